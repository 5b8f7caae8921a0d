/*
 * Binds a list of `Datum` items into rows inflated from `line_location` and handles taps on those
 * rows. Binding sets the decoded title and sizes the row from `QTSConstrains.wwidth`. For photos
 * marked "3:2" or "cover" it loads the image with Picasso and hides the `ln_one` overlay once a
 * load succeeds. A tap logs a `select_content` event to Firebase Analytics, then opens `Stories`
 * or `ReadPage` depending on the item's type name. `firebaseAnalytics` is assigned during binding
 * and read in `onClick`, and taps cast the context to `Activity`.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.custom.CustomImage2;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.Serializable;
import java.util.ArrayList;

public class RecyclerView_Adapter_Location extends RecyclerView.Adapter<RecyclerView_Adapter_Location.RecyclerViewHolder> {

    private ArrayList<Datum> arrayList;
    private Context context;
    boolean check_Click = false;

    /**
     * Loaded once in the constructor and left null when the context is null; the holder
     * constructor reads `Bold` when each row is created.
     */
    Typeface Bold;
    Typeface SemiBold;

    /**
     * Reassigned on every bind and used by row clicks, so a click depends on at least one bind
     * having run, which any visible row has.
     */
    FirebaseAnalytics firebaseAnalytics;

    public RecyclerView_Adapter_Location(Context context, ArrayList<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        if (context != null) {
            Bold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Bold.ttf");
            SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        final Datum getDataAdapter = arrayList.get(position);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mainHolder.title2.setVisibility(View.VISIBLE);
        // The title is decoded from HTML, then backslashes and any "&amp;" left over are removed.
        mainHolder.title2.setText(Html.fromHtml(getDataAdapter.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
        mainHolder.tv_one.setTypeface(Bold);
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        mainHolder.imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // With no photos, any pending Picasso load still aimed at this recycled view is cancelled
        // so an earlier row's image cannot land here, and a flat colour fills the slot.
        if (getDataAdapter.getPhotos().size() == 0) {
            Picasso.get().cancelRequest(mainHolder.imageview);
            mainHolder.imageview.setImageResource(R.color.bg_locaiton_image);
            mainHolder.imageview.setRatio("2:1");
            // Row width is the screen width minus 10 and height is half of it minus 10; for
            // example, with `wwidth` 1080 this gives 1070 by 530.
            setLayoutView(mainHolder.linear_item, QTSConstrains.wwidth - 10, (QTSConstrains.wwidth / 2) - 10);
            setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth - 10, (QTSConstrains.wwidth / 2) - 10);

        } else {
            mainHolder.imageview.setRatio("2:1");
            setLayoutView(mainHolder.linear_item, QTSConstrains.wwidth - 10, (QTSConstrains.wwidth / 2) - 10);
            setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth - 10, (QTSConstrains.wwidth / 2) - 10);
            // Every photo whose ratio is "3:2" or "cover" starts a load into the same view.
            // Picasso cancels the earlier request for a target when a new one starts, so the last
            // matching photo is the one shown. Other ratios start no load and leave `ln_one`
            // visible.
            for (int i = 0; i <= getDataAdapter.getPhotos().size() - 1; i++) {

                if (getDataAdapter.getPhotos().get(i).getPhotoRatio().equals("3:2")) {

                    // Skips both the memory and network caches so each bind fetches again, and
                    // decodes to RGB_565 to halve bitmap memory. Only success hides the overlay;
                    // an error leaves it showing.
                    Picasso.get().load(getDataAdapter.getPhotos().get(i).getPhotoUrl()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).into(mainHolder.imageview, new Callback() {
                        @Override
                        public void onSuccess() {
                            mainHolder.ln_one.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });

                } else if (getDataAdapter.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                    Picasso.get().load(getDataAdapter.getPhotos().get(i).getPhotoUrl()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).into(mainHolder.imageview, new Callback() {
                        @Override
                        public void onSuccess() {
                            mainHolder.ln_one.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
                }
            }
        }
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row already has `LayoutParams`
        // that `setLayoutView` can edit.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_location, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        return recyclerViewHolder;
    }

    /**
     * Changes the view's existing `LayoutParams` in place rather than replacing them, so the view
     * must already have params.
     */
    private void setLayoutView(View view, int wwidth, int wHeight) {
        view.getLayoutParams().width = wwidth;
        view.getLayoutParams().height = wHeight;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title2;
        public CustomImage2 imageview;
        RelativeLayout linear_item, rl_image2;
        public Context context;
        public LinearLayout ln_one;
        TextView tv_one;

        RecyclerViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            title2 = (TextView) v.findViewById(R.id.title2);
            imageview = v.findViewById(R.id.image);
            linear_item = v.findViewById(R.id.rl_image);
            rl_image2 = v.findViewById(R.id.rl_image2);
            context = v.getContext();
            ln_one = (LinearLayout) v.findViewById(R.id.ln_one);
            tv_one = (TextView) v.findViewById(R.id.tv_one);

            // The title font is set once per holder, not on each bind.
            title2.setTypeface(Bold);
        }


        @Override
        public void onClick(View v) {
            // A row being removed or awaiting layout reports `NO_POSITION`; returning early avoids
            // an out-of-range lookup in the list.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            String valueType = arrayList.get(getAdapterPosition()).getType().getTypeName();
            Bundle bundle = new Bundle();
            // The title fills both the id and the name fields.
            bundle.putString("item_id", arrayList.get(getAdapterPosition()).getTitle());
            bundle.putString("item_name", arrayList.get(getAdapterPosition()).getTitle());
            bundle.putString("item_variant", arrayList.get(getAdapterPosition()).getType().getTypeName().toLowerCase());
            bundle.putString("item_brand", arrayList.get(getAdapterPosition()).getPublisher().getPublisherName());
            // The analytics index is one-based, so position 0 is sent as 1.
            bundle.putLong("index", (long) getAdapterPosition()+1);

            // Item details are nested under "items" next to a fixed list name, and the outer
            // bundle is what gets logged.
            Bundle bundle1 = new Bundle();
            bundle1.putBundle("items",bundle);
            bundle1.putString("item_list","trending terpopuler");


            firebaseAnalytics.logEvent("select_content",bundle1);



            // Any type name other than exactly "Stories" opens the article reader.
            if (!valueType.equals("Stories")) {
                Intent intent = new Intent(context, ReadPage.class);
                // The whole item is passed as a `Serializable` extra, and the activity is started
                // for a result with request code 25.
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                ((Activity) context).startActivityForResult(intent, 25);

                // When the host is itself a `ReadPage`, it is finished, so opening a related
                // article replaces the current page instead of stacking another on top.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }

            } else {
                // Stories receive only the item id, start without a result, and use a custom slide
                // transition.
                Intent intent1 = new Intent(context, Stories.class);
                intent1.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent1);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }

    }
}
