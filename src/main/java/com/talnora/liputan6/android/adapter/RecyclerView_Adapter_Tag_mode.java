/*
 * Binds a list of article records into rows of one list layout. Each row shows the category, a
 * decoded title, a video or photo badge, trending, stories or breaking markers, a thumbnail chosen
 * by photo ratio, and a relative or full publish time. Tapping the bookmark icon either sends a
 * signed-out user to sign-in or flips the record's liked flag at once and sends a like or unlike
 * request, whose result confirms or reverts it. Tapping a row opens the reading screen with the
 * whole record, or the stories screen with only its id. The adapter keeps the caller's list by
 * reference and writes liked flags straight into it.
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
import androidx.annotation.Nullable;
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
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over article records; every row uses the same line_mode layout and the same holder type.
 */
public class RecyclerView_Adapter_Tag_mode extends RecyclerView.Adapter<RecyclerView_Adapter_Tag_mode.RecyclerViewHolder> {

    /**
     * Row positions index straight into this list, and the like callbacks change its items in
     * place, so the caller sees those flag changes.
     */
    private List<Datum> arrayList;
    boolean category = false;
    /**
     * Later code casts this to Activity, so the adapter must be built with an Activity context.
     */
    private Context context;

    public RecyclerView_Adapter_Tag_mode(Context context, List<Datum> listdata, boolean type) {
        this.context = context;
        this.arrayList = listdata;
        this.category = type;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return (null != arrayList ? arrayList.size() : 0);
    }

    /**
     * Casts the context to Activity and its Application to AnalyticsApplication, so any other host
     * throws ClassCastException. It is called on every bookmark tap before the sign-in check, so
     * signed-out taps are counted too.
     */
    private void trackBookmark() {
        Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
        t.enableAdvertisingIdCollection(true);
        t.setScreenName("");
        t.send(new HitBuilders.EventBuilder().setCategory("bookmark").setAction("click").setLabel("feed::bookmark").build());
        Log.e("track bookmark", "bookmark" + " click" + " feed::bookmark");
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mainHolder, int i) {
        final int position = i;
        final Datum model = arrayList.get(position);

        // Holders are recycled, so the category is cleared first; without this a row whose record
        // has no category would keep the previous row's text.
        mainHolder.tv_name_category.setText("");
        if (model != null) {
            if (model.getCategory() != null) {
                if (model.getCategory().getCategoryName() != null) {

                    mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
                }
            }
        }

        // fromHtml decodes entities once. The replace then turns a leftover "&amp;" into "&" and
        // strips backslashes, e.g. "A &amp;amp; B" becomes "A &amp; B" and then "A & B".
        mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
        Log.e("title", Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));

        // ln_one is shown as the placeholder on every bind; only a successful thumbnail load below
        // hides it again.
        mainHolder.ln_one.setVisibility(View.VISIBLE);

        // The type and its name must be non-null, since a switch on a null String throws
        // NullPointerException.
        String typeN = model.getType().getTypeName();
        switch (typeN) {
            case "Video": {
                mainHolder.img_type.setVisibility(View.VISIBLE);
                mainHolder.img_type.setImageResource(R.drawable.type_video);
            }
            break;
            case "Photo": {
                mainHolder.img_type.setVisibility(View.VISIBLE);
                mainHolder.img_type.setImageResource(R.drawable.type_photo);

            }
            break;
            // Any other type, such as "Stories", hides the badge.
            default:
                mainHolder.img_type.setVisibility(View.GONE);
                break;
        }

        // The listener captures the bound position; notifyItemChanged rebinds the row, so the next
        // listener gets a fresh position.
        mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackBookmark();
                // Signed-out users are sent to sign-in, and the result comes back to the host
                // activity under request code 140.
                if (!QTSHelp.getcheckUser(context)) {
                    QTSHelp.setnotLogin(context, true);
                    Intent masuk = new Intent(context, SignIn.class).putExtra("from", "profile");
                    masuk.putExtra("splash", "like");
                    ((Activity) context).startActivityForResult(masuk, 140);
                    ((Activity) context).overridePendingTransition(R.anim.anim_left2,
                            R.anim.anim_left2);

                } else {
                    // The flag is flipped locally and the row redrawn before the request is sent;
                    // the callbacks then confirm or roll it back. A null flag counts as not liked,
                    // so the first tap likes.
                    if (model.getUserLiked() != null) {
                        if (model.getUserLiked()) {
                            arrayList.get(position).setUserLiked(false);
                            notifyItemChanged(position);
                            postUnLikeNews(model.getId(), position);
                        } else {
                            arrayList.get(position).setUserLiked(true);
                            notifyItemChanged(position);
                            postLikeNews(model.getId(), position);
                        }
                    } else {
                        arrayList.get(position).setUserLiked(true);
                        notifyItemChanged(position);
                        postLikeNews(model.getId(), position);
                    }
                }
            }
        });

        // The icon follows the flag, and null shows the unliked icon.
        if (model.getUserLiked() != null) {
            if (model.getUserLiked()) {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
            } else {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
            }
        } else {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }

        // The trending marker shows only when the flag is true; false or null hide it.
        if (model.getTrending() != null) {
            if (model.getTrending()) {
                mainHolder.img_trending.setVisibility(View.VISIBLE);
            } else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        } else {
            mainHolder.img_trending.setVisibility(View.GONE);
        }

        if (model.getTrending() != null) {
            if (model.getTrending()) {
                mainHolder.img_trending.setVisibility(View.VISIBLE);
            } else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        } else {
            mainHolder.img_trending.setVisibility(View.GONE);
        }

        // Cancels any earlier load into this view and restores the drawable the layout gave it.
        // Without this, a recycled row could keep the stories image from a previous bind.
        Glide.with(context).clear(mainHolder.img_trending);
        mainHolder.img_trending.setImageDrawable(mainHolder.trendingDrawable);

        // A Stories record with no trending marker reuses the trending slot for the stories image;
        // if trending is already visible, the trending drawable stays.
        if (model.getType().getTypeName().equals("Stories")) {
            if(mainHolder.img_trending.getVisibility()==View.GONE){
                mainHolder.img_trending.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);
            }
        }

        // Breaking news hides the whole trending slot, including any stories image just loaded,
        // and shows the breaking badge instead.
        if (model.getBreaking()) {
            mainHolder.img_trending.setVisibility(View.GONE);
            mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
        } else {
            mainHolder.img_breakingnew.setVisibility(View.GONE);
        }

        //List rasio check
        boolean rasio11 = false;
        // The first pass only records which ratios exist. "9:16" and "cover" set no flag, which
        // gives the priority 1:1, then 3:2, then 2:1, then cover used below.
        boolean rasio32 = false;
        boolean rasio21 = false;

        for (int p = 0; p <= model.getPhotos().size() - 1; p++) {
            if (!model.getPhotos().get(p).getPhotoRatio().equals("9:16")) {
                if (model.getPhotos().get(p).getPhotoRatio().equals("3:2")) {
                    rasio32 = true;
                } else if (model.getPhotos().get(p).getPhotoRatio().equals("2:1")) {
                    rasio21 = true;
                } else if (model.getPhotos().get(p).getPhotoRatio().equals("1:1")) {
                    rasio11 = true;
                } else if (model.getPhotos().get(p).getPhotoRatio().equals("cover")) {
                }
            }
        }

        // Both image containers become squares of two ninths of wwidth, with integer division; for
        // example, 1080 gives 240 and 1000 gives 222.
        setLayoutView(mainHolder.rl_image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
        setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

        // The second pass loads only photos of the best ratio present. For photos ["3:2", "1:1"],
        // rasio11 is true, so the 3:2 photo is skipped and the 1:1 photo loads. If several photos
        // share that ratio, each starts a load into the same view, and Glide cancels the earlier
        // request on that target. If none match, no load starts and ln_one stays visible.
        for (int p = 0; p <= model.getPhotos().size() - 1; p++) {
            if (model.getPhotos().get(p).getPhotoRatio().equals("1:1")) {

                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Every branch sizes the image the same way: a square of two ninths of wwidth,
                // center-cropped, with corners rounded by a 30 pixel radius.
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                // Both callbacks return false, so Glide still applies the result to the view.
                // Success hides the ln_one placeholder and failure shows it.
                Glide.with(context).load(model.getPhotos().get(p).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {

                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            } else if (model.getPhotos().get(p).getPhotoRatio().equals("3:2") && !rasio11) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(p).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            } else if (model.getPhotos().get(p).getPhotoRatio().equals("2:1") && !rasio11 && !rasio32) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(p).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            } else if (!rasio11 && !rasio32 && !rasio21 && model.getPhotos().get(p).getPhotoRatio().equals("cover")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(p).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            }
        }

        // Any parse or null failure is logged, and tv_time is cleared for this bind.
        try {
            // The current time is formatted and parsed back with the same pattern, which drops
            // milliseconds, so both dates are compared in whole seconds.
            String datetimeR = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            String timeTest = model.getPublishedAt();
            // publishedAt must match "yyyy-MM-dd HH:mm:ss", and it is read in the device's default
            // time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = null;
            Date d2 = null;

            d1 = simpleDateFormat.parse(datetimeR);
            d2 = simpleDateFormat.parse(timeTest);

            // Get msec from each, and subtract.
            long diff = Math.abs(d1.getTime() - d2.getTime());
            // Whole days come from integer division of the absolute gap. For example, 30 hours is
            // 108,000,000 ms, which gives 1 day; 23 hours gives 0.
            long diffDays = diff / (24 * 60 * 60 * 1000);

            String timeberes = Long.toString(diffDays);
            // Because the gap is absolute, dates a day or more in the past or in the future both
            // show as day, full month name and year.
            if (Integer.parseInt(timeberes) >= 1) {
                try {

                    Log.e("Time2", timeberes + " - " + position + " - " + model.getPublishedAt());
                    SimpleDateFormat dateFormat222 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date datez1 = dateFormat222.parse(model.getPublishedAt());
                    String strDate = new SimpleDateFormat("dd MMMM yyyy").format(datez1);
                    mainHolder.tv_time.setText(strDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Under one day, the text comes from checkTime; here the gap stays below 86,400
                // seconds, so its hour branch never goes past 23.
                mainHolder.tv_time.setText(checkTime(d2.getTime()));
                Log.e("Time22", checkTime(d2.getTime()) + " - " + position);

            }
        } catch (Exception e) {
            // If parsing fails or a value is null, the time text is cleared so the recycled row
            // doesn't keep an old time.
            mainHolder.tv_time.setText("");
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The sign-in state is checked again and checkReload is set before the request. The path is
     * "api/article/{id}/like", sent with a Bearer token. A successful response writes true and
     * redraws every row. A failed call reverts the flag to false. A response that is not
     * successful leaves the optimistic flag as it is.
     */
    private void postLikeNews(final int id, final int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            String setLike = "api/article/" + id + "/like";
            String setAuth = "Bearer " + QTSHelp.getToken(context);
            // Retrofit on Android delivers these callbacks on the main thread, so they may touch
            // the list and notify the adapter.
            APIUtils.getAPIService3().getLikeNews(setLike, setAuth).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        arrayList.get(posi).setUserLiked(true);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The bounds check covers a list that has shrunk while the request was in
                    // flight.
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(false);
                        notifyItemChanged(posi);
                    }
                }
            });
        }
    }

    /**
     * Mirrors postLikeNews, using the "/unlike" path through the same service method. Success
     * confirms false, and a failed call restores true.
     */
    private void postUnLikeNews(final int id, final int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            String setLike = "api/article/" + id + "/unlike";
            String setAuth = "Bearer " + QTSHelp.getToken(context);
            APIUtils.getAPIService3().getLikeNews(setLike, setAuth).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        arrayList.get(posi).setUserLiked(false);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(true);
                        notifyItemChanged(posi);
                    }
                }
            });
        }
    }


    /**
     * Takes a time in milliseconds and compares it with now in whole seconds. For example, a
     * 59-second gap gives "Baru Saja" and 150 gives "2 menit lalu". A gap of 3700 gives 61
     * minutes, so it moves to hours: "1 jam lalu". Beyond 24 hours it returns an empty string.
     * Gaps of 60 seconds or less, including negative gaps from future times, give "Baru Saja".
     */
    private String checkTime(long time_ago) {
        long time = time_ago / 1000;
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        long diff = now - time;
        Log.e("time33", diff + " - ");
        if (diff <= 60) {
            return "Baru Saja";
        } else {

            // diff / 60 is long division, so it floors before Math.round, and round changes
            // nothing. For example, 119 seconds gives 1.
            int mn = Math.round(diff / 60);
            if (mn <= 60) {
                if (mn == 1) {
                    return "1 menit lalu";
                } else {
                    return mn + " menit lalu";
                }
            } else {
                // Hours floor the same way; for example, 7199 seconds gives 1 hour.
                int hh = Math.round(diff / 3600);
                long diffH = diff % 3600 / 60;

                if (hh <= 24) {
                    if (hh == 1) {
                        return "1 jam lalu";
                    } else {
                        return hh + " jam lalu";
                    }

                } else return "";
            }
        }
    }

    /**
     * The view type is ignored; every row inflates line_mode with its parent, so its child views
     * get layout params.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = null;

        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_mode, viewGroup, false);

        RecyclerViewHolder Holder = new RecyclerViewHolder(v);
        return Holder;
    }

    /**
     * Writes into the view's existing layout params in place, so the view must already have
     * params, as views inflated from line_mode do.
     */
    private void setLayoutView(View back_view, int width, int height) {
        back_view.getLayoutParams().width = width;
        back_view.getLayoutParams().height = height;
    }

    /**
     * Looks up each row view once and handles taps on the whole row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected AppCompatTextView tv_name_category;
        protected AppCompatImageView img_book_mark;

        protected TextView tv_time;
        protected TextView title;
        protected ImageView image, img_trending, img_breakingnew;
        protected ImageView img_type;
        protected RelativeLayout rl_image;
        public LinearLayout ln_one;
        RelativeLayout rl_image2;
        Drawable trendingDrawable;
        /**
         * This context comes from the row view and shadows the adapter's field; onClick uses it
         * and casts it to Activity.
         */
        public Context context;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_book_mark = (AppCompatImageView) itemView.findViewById(R.id.img_book_mark);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            rl_image = (RelativeLayout) itemView.findViewById(R.id.rl_image);
            img_trending = (ImageView) itemView.findViewById(R.id.img_trending);
            img_trending = (ImageView) itemView.findViewById(R.id.img_trending);
            ln_one = (LinearLayout) itemView.findViewById(R.id.ln_one);
            // The layout's own trending drawable is saved so that each bind can restore it after a
            // stories image has been loaded into the same view.
            trendingDrawable = img_trending.getDrawable();
            rl_image2 = (RelativeLayout) itemView.findViewById(R.id.rl_image2);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);
            img_breakingnew = (ImageView) itemView.findViewById(R.id.img_breakingnew);
            tv_name_category = (AppCompatTextView) itemView.findViewById(R.id.tv_name_category);
            context = itemView.getContext();

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or hasn't been laid out yet, so the tap
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Every type except "Stories" opens the reading screen.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {

                Intent i = new Intent(context, ReadPage.class);
                // The record is cast to Serializable; a Datum that doesn't implement it would
                // throw ClassCastException here.
                i.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2,
                        R.anim.anim_left3);
                // When this list is shown inside ReadPage, that screen is finished so the new
                // article replaces it instead of stacking.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            } else {
                // Stories get only the record id, not the whole record.
                Intent i = new Intent(context, Stories.class);
                i.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2,
                        R.anim.anim_left3);
            }

        }
    }
}
