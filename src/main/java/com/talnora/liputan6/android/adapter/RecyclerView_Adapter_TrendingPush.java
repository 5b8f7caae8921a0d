/*
 * Binds a list of Datum items to ranked rows. Each row shows its 1-based rank, category name,
 * cleaned title, one square thumbnail and a publish time. onBindViewHolder makes two passes over a
 * row's photos: the first records which ratios exist, and the second loads only photos of the
 * highest-ranked ratio present, in the order 1:1, 3:2, 2:1, cover. The time text comes from
 * comparing publishedAt with now, giving either a full date or a relative phrase from checkTime.
 * The inner holder reads the adapter's list on click to open Stories or ReadPage, then sends an
 * analytics event carrying the rank.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for R.layout.line_mode rows. The list given to the constructor is kept by reference, so
 * callers that change it must notify the adapter themselves.
 */
public class RecyclerView_Adapter_TrendingPush extends RecyclerView.Adapter<RecyclerView_Adapter_TrendingPush.RecyclerViewHolder> {

    private List<Datum> arrayList;
    private Context context;

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (null != arrayList ? arrayList.size() : 0);
    }

    public RecyclerView_Adapter_TrendingPush(Context context,
                                             List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {

        Datum model = arrayList.get(position);

        // Cleared first because holders are recycled; without this, a row whose item has no
        // category would keep the previous row's name.
        mainHolder.tv_name_category.setText("");
        if (model != null) {
            if (model.getCategory() != null) {
                if (model.getCategory().getCategoryName() != null) {
                    mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
                }
            }
        }

        // The bookmark icon and divider are hidden on every row; INVISIBLE keeps the icon's space
        // in the layout, while GONE removes the line's.
        mainHolder.img_book_mark.setVisibility(View.INVISIBLE);
        mainHolder.view_line.setVisibility(View.GONE);

        // Rank is the adapter position plus one, so position 0 shows "1".
        mainHolder.tv_push_trending.setText(""+(position+1));

        mainHolder.rl_push_treding.setVisibility(View.VISIBLE);
        // fromHtml removes markup and decodes entities once. The replace calls then strip
        // backslashes and decode a leftover "&amp;", so a double-escaped "&amp;amp;" ends up as
        // "&".
        mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString()
                .replace("\\", "").replace("&amp;", "&"));
        // Logs the same cleaned title that was just set.
        Log.e("title", Html.fromHtml(model.getTitle()).toString().replace(
                "\\", "").replace("&amp;", "&"));

        // ln_one is shown again on each bind and hidden only when a Glide load succeeds, so a row
        // whose image fails or is never requested keeps it visible.
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        mainHolder.img_type.setVisibility(View.GONE);
        mainHolder.img_trending.setVisibility(View.GONE);
        // Clearing cancels any load still pending from this holder's previous item, so a late
        // result cannot paint an old image into the reused view.
        Glide.with(context).clear(mainHolder.image);

        // First pass: f169 marks a "1:1" photo, f32 a "3:2" and f21 a "2:1". "9:16", "cover" and
        // any other ratio set no flag. The flags let the second pass skip lower-ranked ratios.
        boolean f169 = false ;
        boolean f32 = false;
        boolean f21 = false;
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("9:16")) {

            } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                f32 = true;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                f21 = true;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                f169 = true;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {

            }
        }

        // Both image containers become squares a quarter of QTSConstrains.wwidth wide, whichever
        // photo is chosen; a width of 1080 gives 270 by 270.
        setLayoutView(mainHolder.rl_image,QTSConstrains.wwidth / 4,
                QTSConstrains.wwidth / 4);
        setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth / 4,
                QTSConstrains.wwidth / 4);

        // Second pass: a photo loads only when no higher-ranked ratio exists. For photos [cover,
        // 3:2, 9:16], f32 is true, so cover is skipped, 3:2 loads and 9:16 is ignored. If several
        // photos share the winning ratio, each starts a request into the same ImageView and Glide
        // replaces the earlier request, so the last one is shown. If no photo has a listed ratio,
        // nothing loads and the view stays cleared.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image,QTSConstrains.wwidth / 4,
                        QTSConstrains.wwidth / 4);
                setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth / 4,
                        QTSConstrains.wwidth / 4);

                // CenterCrop runs before RoundedCorners, so the 30 px corners are cut on the
                // cropped square. Both listener methods return false, so Glide still sets the
                // image or error itself; they only toggle ln_one.
                Glide.with(context)
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                mainHolder.ln_one.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mainHolder.ln_one.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mainHolder.image);
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                // Loads only when no "1:1" photo exists.
                if (!f169) {
                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image,QTSConstrains.wwidth / 4,
                            QTSConstrains.wwidth / 4);
                    setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth / 4,
                            QTSConstrains.wwidth / 4);

                    Glide.with(context)
                            .load(model.getPhotos().get(i).getPhotoUrl())
                            .transform(new CenterCrop(), new RoundedCorners(30))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);
                }
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                // Loads only when neither a "3:2" nor a "1:1" photo exists.
                if (!f32) {
                    if (!f169) {
                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image,QTSConstrains.wwidth / 4,
                                QTSConstrains.wwidth / 4);
                        setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth / 4,
                                QTSConstrains.wwidth / 4);

                        Glide.with(context)
                                .load(model.getPhotos().get(i).getPhotoUrl())
                                .transform(new CenterCrop(), new RoundedCorners(30))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        mainHolder.ln_one.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(mainHolder.image);
                    }
                }
            }
            else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                // Loads only when no "2:1", "3:2" or "1:1" photo exists.
                if (!f21) {
                    if (!f32) {
                        if (!f169) {
                            mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            setLayoutView(mainHolder.image,QTSConstrains.wwidth / 4,
                                    QTSConstrains.wwidth / 4);
                            setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth / 4,
                                    QTSConstrains.wwidth / 4);

                            Glide.with(context)
                                    .load(model.getPhotos().get(i).getPhotoUrl())
                                    .transform(new CenterCrop(), new RoundedCorners(30))
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            mainHolder.ln_one.setVisibility(View.VISIBLE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            mainHolder.ln_one.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(mainHolder.image);
                        }
                    }
                }
            }
        }

        // The current time is formatted and parsed back, which drops its milliseconds. Any failure
        // here, including a null or unparsable publishedAt, is only logged and tv_time is cleared.
        try {
            String yourCurrentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            // publishedAt must follow the same "yyyy-MM-dd HH:mm:ss" pattern; any other form
            // throws ParseException into the outer catch.
            String eventDate = model.getPublishedAt();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both dates are parsed with the same pattern, so they share the default time zone and
            // whole-second precision before they are subtracted.
            Date currentDate = formatter.parse(yourCurrentDate);

            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date eDate = formatter2.parse(eventDate);

            // The difference is absolute, so a publish time in the future is measured the same way
            // as one in the past.
            long duration = Math.abs(currentDate.getTime() - eDate.getTime()); //in millisecond
            // Whole days come from integer division: 30 hours gives 1, while 23 hours 59 minutes
            // gives 0.
            long days = duration / (1000 * 60 * 60 * 24);
            String dayss = Long.toString(days);
            int day = Integer.parseInt(dayss);

            // A gap of a day or more shows the full date as day, month name and year. No locale is
            // passed, so the month name follows the device's default locale. Under a day, the text
            // comes from checkTime.
            if (day >= 1) {
                try {
                    String inputString2 = model.getPublishedAt();

                    SimpleDateFormat inputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat outputFormat2 = new SimpleDateFormat("dd MMMM yyyy");
                    Date dates2 = inputFormat2.parse(inputString2);
                    String outputString2 = outputFormat2.format(dates2);
                    mainHolder.tv_time.setText(outputString2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Passes epoch milliseconds; checkTime converts them to seconds itself.
                long yourmilliseconds = eDate.getTime();
                String x = checkTime(yourmilliseconds);
                mainHolder.tv_time.setText(x);
            }
        } catch (Exception h) {
            // Cleared so that a recycled row never shows the previous item's time when this item's
            // time fails.
            mainHolder.tv_time.setText("");
            try {
                Log.e("DIDN'T WORK", "exception " + h);
            }

            catch (Exception q) {
                q.printStackTrace();
            }
        }

    }

    /**
     * Turns an epoch-millisecond timestamp into a relative phrase from the whole seconds elapsed.
     * Sixty or fewer seconds gives "Baru Saja", up to 60 minutes gives minutes, up to 24 hours
     * gives hours, and anything longer returns an empty string. A future timestamp gives a
     * negative difference and lands in the first branch.
     */
    private String checkTime(long timeStamp) {

        String timeString = "";

        long unix_seconds = timeStamp;
        long now_unix_seconds = Calendar.getInstance().getTimeInMillis()/1000;

        long difference = now_unix_seconds - (unix_seconds /1000) ;

        Log.e("tag", "a" + difference);
        if(difference <= 60){
            Log.e("tag", "1");
            timeString = "Baru Saja";
        }else{
            Log.e("tag", "2");
            // difference/60 is already integer division, so Math.round cannot round up: 119 s
            // gives 1 minute and 150 s gives "2 menit lalu". min reaches 60 for 3600 to 3659 s,
            // which still shows "60 menit lalu".
            int min = Math.round(difference/60);
            if (min <= 60){
                if (min == 1){
                    Log.e("tag", "3");
                    timeString = "1 menit lalu";
                }else{
                    Log.e("tag", "4");
                    timeString = min + " menit lalu";
                }

            }else{
                // Hours are truncated the same way: 3700 s gives jam 1 and "1 jam lalu". From
                // onBindViewHolder the gap is under one day, so jam stays at 23 or less.
                int jam = Math.round(difference/3600);
                int min2 = Math.round((difference % 3600)/60);
                Log.e("hours", "-"+jam);
                Log.e("tag", "5"+jam);
                if (jam <= 24){
                    if (jam == 1){
                        timeString = "1 jam lalu";
                    }else{
                        timeString = jam  + " jam lalu";
                    }
                }

            }

        }
        return timeString;
    }

    /**
     * Writes directly into the view's existing LayoutParams, so the view must already have them,
     * as inflated children do. The new size applies on the next layout pass.
     */
    private void setLayoutView(View view, int i, int j) {


        view.getLayoutParams().width = i;
        view.getLayoutParams().height = j;

    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's
        // LayoutParams, which setLayoutView later edits; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_mode, viewGroup, false);

        return new RecyclerViewHolder(view);
    }


    /**
     * The holder is inner and non-static so onClick can read the adapter's arrayList at the
     * clicked position. The whole row is its click target.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * Taken from the row view and later cast to Activity, so the RecyclerView must live in an
         * Activity context.
         */
        public Context context;
        TextView tv_time, title;
        ImageView image, img_trending, img_type;

        AppCompatTextView tv_name_category;
        public LinearLayout ln_one;
        RelativeLayout rl_image, rl_image2,rl_push_treding;

        TextView tv_push_trending;

        AppCompatImageView img_book_mark;

        View view_line;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            img_book_mark = (AppCompatImageView) view.findViewById(R.id.img_book_mark);

            view_line = view.findViewById(R.id.view_line);

            tv_time = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);

            img_type = (ImageView) view.findViewById(R.id.img_type);

            tv_push_trending = (TextView) view.findViewById(R.id.tv_push_trending);
            rl_push_treding = (RelativeLayout) view.findViewById(R.id.rl_push_treding);

            tv_name_category = (AppCompatTextView) view.findViewById(R.id.tv_name_category);

            context = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the item was removed or the adapter is mid-update, so the click is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Items whose type name is exactly "Stories" open Stories with only their id. All
            // others open ReadPage with the whole Datum as a Serializable and a "pushNoti" extra.
            if (arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                Intent intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            } else {
                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                intent.putExtra("pushNoti", "pushNoti");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                // When the list is shown inside ReadPage, that page finishes after starting the
                // new one, so article pages replace each other instead of stacking.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            }

            //clicked trending

            int p = getAdapterPosition() + 1;
            // The event label carries the 1-based rank; the third row sends
            // "trending::::article::3". The application must be an AnalyticsApplication or the
            // cast throws.
            Tracker __t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
            __t.send(new HitBuilders.EventBuilder()
                    .setCategory("trending")
                    .setAction("click")
                    .setLabel("trending::::article::"+p)
                    .build());

            Log.e("log", "trending::::article::"+p);
        }
    }

}
