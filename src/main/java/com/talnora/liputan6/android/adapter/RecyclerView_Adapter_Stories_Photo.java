/*
 * Shows visual stories as portrait cards and opens the Stories screen for the tapped card. Each
 * bind sizes the card from QTSConstrains.wwidth and resets it to the default drawable with the
 * loading overlay shown. It then loads the story's 9:16 photo with rounded corners. A tap starts
 * Stories for that id and forwards a push marker when the current screen came from one. It then
 * finishes the current activity and sends an analytics click event.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.custom.CustomImage2;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.util.List;

public class RecyclerView_Adapter_Stories_Photo extends RecyclerView.Adapter<RecyclerView_Adapter_Stories_Photo.RecyclerViewHolder> {

    private List<Datum> arrayList;
    private Context context;

    public RecyclerView_Adapter_Stories_Photo(Context context, List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        Datum model = arrayList.get(position);

        // Card size uses integer math from left to right, e.g. wwidth 1080 gives width 540-70 =
        // 470 and height 540*16/9-170 = 960-170 = 790.
        QTSHelp.setLayoutView(mainHolder.rl_background, QTSConstrains.wwidth / 2 -70, QTSConstrains.wwidth / 2 * 16 / 9 -170);

        mainHolder.imageView.setRatio("9:16");
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        // Recycled holders may still show another story's photo, so the default drawable is
        // restored before any load.
        mainHolder.imageView.setImageResource(R.drawable.background_image_photo_stories);

        // Only photos whose ratio is exactly "9:16" are loaded; if several match, each into call
        // targets the same view and Picasso cancels the earlier request, so the last match wins.
        // With no match, the default drawable and the overlay stay.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if(model.getPhotos().get(i).getPhotoRatio().equals("9:16")){

                // The overlay is hidden as soon as a matching photo exists; onError shows it again
                // if the load fails.
                mainHolder.ln_one.setVisibility(View.GONE);

                Transformation transformation = new RoundedTransformationBuilder()
                        .borderColor(Color.parseColor("#00ffffff"))
                        .borderWidthDp(0)
                        .cornerRadiusDp(5)
                        .oval(false)
                        .build();
                Picasso.get()
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .fit()
                        .transform(transformation)
                        .config(Bitmap.Config.RGB_565)
                        .into(mainHolder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                mainHolder.ln_one.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError(Exception e) {
                                mainHolder.ln_one.setVisibility(View.VISIBLE);
                            }
                        });

            }
        }

        mainHolder.tv_title.setText(model.getTitle());
        Log.e("tititi", model.getTitle());

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerViewHolder((ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_list_stories, viewGroup, false));
    }

    private void setLayoutView(View cardView, int width, int height) {
        cardView.getLayoutParams().width = width;
        cardView.getLayoutParams().height = height;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        CustomImage2 imageView;
        RelativeLayout rl_background;
        public TextView tv_title;
        LinearLayout ln_one;

        public RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            imageView = (CustomImage2) view.findViewById(R.id.imageView);
            rl_background = (RelativeLayout) view.findViewById(R.id.rl_background);
            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
            // Overwrites the adapter's context with the row's context; onClick casts it to
            // Activity.
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a row that was removed or whose data is pending layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, Stories.class);
            intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
            // Forwards "pushNoti" only when the current screen's intent has a non-empty pushNoti
            // extra and no pushNotiApp extra.
            if(((Activity)context).getIntent() != null && ((Activity)context).getIntent().getStringExtra("pushNotiApp") == null && ((Activity)context).getIntent().getStringExtra("pushNoti") != null && ((Activity)context).getIntent().getStringExtra("pushNoti").length()>0){
                intent.putExtra("pushNoti", "pushNoti");
            }
            // The new Stories screen is started before this activity finishes, so the current
            // story is replaced rather than kept behind it.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            ((Activity) context).finish();

            AnalyticsApplication application = new AnalyticsApplication(this);
            Tracker trackerApplication = application.getDefaultTracker();
            // Records the click as category visual-story, action click, label
            // visual-story::related after navigation has started.
            trackerApplication.send(new HitBuilders.EventBuilder()
                    .setCategory("visual-story")
                    .setAction("click")
                    .setLabel("visual-story::related")
                    .build());
            Log.e("08/1 track", "visual-story click visual-story::related");
        }
    }

}
