/*
 * Binds a list of article records into feed rows, each with a cleaned title, a category label,
 * type, trending, stories and breaking badges, a square rounded thumbnail chosen by photo ratio,
 * and a relative or absolute publish time. The adapter and its holders share one arrayList. The
 * bookmark tap flips an item's liked flag at once for a signed-in user and sends a like or unlike
 * request through Retrofit; revertLiked undoes the flip if that request fails. A row tap logs a
 * Firebase select-content event, using the instance stored during binding, then opens ReadPage or
 * Stories for the item at the holder's current position.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.ReadPage;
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
 * Every row uses the same layout, so there is one view type; all variation between rows comes from
 * showing and hiding views during binding.
 */
public class RecyclerView_Adapter2_mode extends RecyclerView.Adapter<RecyclerView_Adapter2_mode.RecyclerViewHolder> {

    /**
     * Held by reference as passed in. Bookmark taps and revertLiked change items in this list in
     * place.
     */
    private List<Datum> arrayList;
    boolean category = false;
    private Context context;

    /**
     * Reassigned on every bind; the holder's onClick logs through whichever instance was stored
     * last.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public RecyclerView_Adapter2_mode(Context context, List<Datum> uploadList, boolean category) {
        this.context = context;
        this.arrayList = uploadList;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty feed rather than failing.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Binding expects getType, getTypeName, getPhotos and getTitle to be non-null, because they
     * are dereferenced without checks. The category label is cleared, then set when a name is present.
     */
    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        final Datum model = arrayList.get(position);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Holders are recycled, so the label is cleared first; otherwise a row without a category
        // would keep the previous row's name.
        mainHolder.tv_name_category.setText("");
        if (model != null) {
            if (model.getCategory() != null) {
                if (model.getCategory().getCategoryName() != null) {
                    mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
                }
            }
        }
        // Html.fromHtml decodes entities once. The extra replaces remove backslashes and a second
        // level of "&amp;". For example, "A &amp;amp; B" becomes "A &amp; B" and then "A & B".
        mainHolder.title.setText((Html.fromHtml(model.getTitle()).toString())
                .replace("\\", "")
                .replace("&amp;", "&"));
        // ln_one starts visible on every bind and is hidden only when Glide reports a loaded
        // thumbnail, so a row with no matching photo, or a failed load, keeps it showing.
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        // Only "Photo" and "Video" get a type badge; every other type name, "Stories" included,
        // hides img_type.
        switch (model.getType().getTypeName()) {
            case "Photo":
                mainHolder.img_type.setVisibility(View.VISIBLE);
                mainHolder.img_type.setImageResource(R.drawable.type_photo);
                break;
            case "Video":
                mainHolder.img_type.setVisibility(View.VISIBLE);
                mainHolder.img_type.setImageResource(R.drawable.type_video);
                break;
            default:
                mainHolder.img_type.setVisibility(View.GONE);
                break;
        }

        mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker mTracker = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
                mTracker.enableAdvertisingIdCollection(true);
                mTracker.setScreenName("");
                mTracker.send(new HitBuilders.EventBuilder().setCategory("bookmark")
                        .setAction("click")
                        .setLabel("feed::bookmark")
                        .build());
                Log.e("track bookmark", "Bookmark click bookmark");
                // The position is read at tap time instead of using the bound position, because
                // items may have moved since binding; NO_POSITION means the holder is no longer
                // tied to a list item.
                int pos = mainHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Datum item = arrayList.get(pos);
                // A null liked flag counts as not liked, so the first tap sends a like.
                boolean liked = item.getUserLiked() != null && item.getUserLiked();
                if (liked) {
                    postUnLikeNews(item.getId(), pos);
                } else {
                    postLikeNews(item.getId(), pos);
                }
                // For a signed-in user the bookmark state flips locally and redraws right away,
                // without waiting for the server. A failed like call flips it back.
                if (QTSHelp.getcheckUser(context)) {
                    item.setUserLiked(!liked);
                    RecyclerView_Adapter2_mode.this.notifyItemChanged(pos);
                }
            }
        });
        // The icon is redrawn from the flag on each bind, so notifyItemChanged after a local flip
        // or a revert updates it.
        if (model.getUserLiked() != null && model.getUserLiked()) {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
        } else {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }

        if (model.getTrending() != null) {
            if (model.getTrending()) {
                mainHolder.img_trending.setVisibility(View.VISIBLE);
                // Clears any pending Glide load into this view before restoring the layout's own
                // drawable, so that a stories badge load from an earlier bind of the recycled
                // holder cannot land on a trending row.
                Glide.with(context).clear(mainHolder.img_trending);
                mainHolder.img_trending.setImageDrawable(mainHolder.trendingDrawable);
            } else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        } else mainHolder.img_trending.setVisibility(View.GONE);


        // The stories badge reuses img_trending and appears only when the trending badge is
        // hidden, so a trending Stories item shows the trending badge.
        if (model.getType().getTypeName().equals("Stories") && mainHolder.img_trending.getVisibility() == View.GONE) {

            mainHolder.img_trending.setVisibility(View.VISIBLE);

            Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);

        }
        // Breaking wins over both badges above: it hides img_trending whether it held the trending
        // or the stories image.
        if (model.getBreaking()) {
            mainHolder.img_trending.setVisibility(View.GONE);
            mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
        } else {

            mainHolder.img_breakingnew.setVisibility(View.GONE);

        }
        // Record which ratios exist; preference order is 1:1, 3:2, 2:1, then cover
        boolean box_3_2 = false, box_2_1 = false, box_1_1 = false;
        // First pass only records which ratios exist, so the second pass can skip a
        // lower-preference ratio even when it comes earlier in the list.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                box_3_2 = true;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                box_2_1 = true;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                box_1_1 = true;
            }
        }
        // Both containers become squares of two ninths of QTSConstrains.wwidth, using integer
        // division; for example, a width of 1080 gives 2160 / 9 = 240 px.
        setLayoutView(mainHolder.rl_image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
        setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
        // Example: for photos [cover, 3:2, 1:1], the first pass sets box_3_2 and box_1_1. Here
        // cover is skipped because a ratio box is set, 3:2 is skipped because box_1_1 is set, and
        // the 1:1 photo is loaded. If no photo has one of the four ratios, no load starts.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                // CenterCrop fills the square first and RoundedCorners(30) then rounds the cropped
                // result; starting a new into() on the same view replaces any earlier request for
                // it.
                Glide.with(context)
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks lets Glide go on to set the
                                // image or the error state as usual; the callbacks only toggle
                                // ln_one.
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
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2") && !box_1_1) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                Glide.with(context)
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1") && !box_1_1 && !box_3_2) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                Glide.with(context)
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
            } else if (!box_1_1 && !box_3_2 && !box_2_1 && model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                Glide.with(context)
                        .load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
        try {
            // The current time is formatted and then parsed back with the same pattern, so both
            // dates are compared at whole-second precision with no time zone in the text.
            String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            String dateposted = model.getPublishedAt();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(currentDateTime);
            // publishedAt must match "yyyy-MM-dd HH:mm:ss"; a null or unparsable value throws, and
            // the outer catch then leaves the time blank.
            Date date2 = sdf.parse(dateposted);
            // Whole days, truncated: 30 hours gives 108,000,000 / 86,400,000 = 1, while 23 hours
            // gives 0. Math.abs makes a future timestamp count the same as a past one.
            String difference = Long.toString(Math.abs(date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000));
            Log.e("HERE", "HERE: " + difference + " - " + position);
            // One day or more shows an absolute date such as day, full month name and year;
            // anything under a day goes to checkTime.
            if (Integer.parseInt(difference) >= 1) {
                SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
                Date date = null;
                String dateAsString = "";
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getPublishedAt());
                    dateAsString = format.format(date);
                    mainHolder.tv_time.setText(dateAsString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // This branch is reached only when the gap is under 24 hours, so checkTime's
                // minutes and hours cases cover it.
                String result = checkTime(date2.getTime());
                mainHolder.tv_time.setText(result);
            }
        } catch (Exception e) {
            mainHolder.tv_time.setText("");
            try {
                Log.e("DIDN'T WORK", "exception " + e);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Works in whole seconds from now back to pastDate. Example: 150 s gives mins 2 and "2 menit
     * lalu"; 3700 s gives mins 61, so it falls through to hours 1 and "1 jam lalu". A gap of 60 s
     * or less, including a negative gap for a future time, gives "Baru Saja".
     */
    private String checkTime(long pastDate) {
        String result = "";
        long seconds = pastDate / 1000;
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis() / 1000;
        long diff = now - seconds;

        // 1 minute or less
        if (diff <= 60) {
            return "Baru Saja";
        }

        // up to 1 hour
        int mins = Math.round(diff / 60);
        // The minutes case covers up to 3659 s, since that still truncates to 60 and shows "60
        // menit lalu".
        if (mins <= 60) {
            if (mins == 1) {
                result = "1 menit lalu";
            } else {
                result = mins + " menit lalu";
            }
            return result;
        }

        // up to 24 hours
        int hours = Math.round(diff / 3600);
        long remainingMins = (diff % 3600) / 60;
        if (hours <= 24) {
            if (hours == 1) {
                result = "1 jam lalu";
            } else {
                result = hours + " jam lalu";
            }
            return result;
        }

        // Gaps over 24 hours fall through and return an empty string.
        return result;
    }


    /**
     * The request is sent only when QTSHelp.getcheckUser is true, and the local flag flips only
     * then; a failed call flips it back. like and unlike differ only in the path suffix sent to getLikeNews.
     */
    private void postLikeNews(final int artid, final int pos) {
        if (QTSHelp.getcheckUser(context)) {
            // Sets the shared QTSConstrains.checkReload flag whenever a like request is sent.
            QTSConstrains.checkReload = true;

            // The article id goes into the path and the user's token into a Bearer authorization
            // header; enqueue runs the call off the main thread, and Retrofit delivers the
            // callbacks on the Android main thread.
            Call<JsonObject> dp = APIUtils.getAPIService3().getLikeNews("api/article/" + artid + "/like", "Bearer " + QTSHelp.getToken(context));
            dp.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!response.isSuccessful()) {
                        // A non-2xx reply counts as a failure. The item was optimistically set to
                        // liked, so it is set back to not liked.
                        revertLiked(artid, false);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    revertLiked(artid, false);
                }
            });

        }
    }

    private void postUnLikeNews(final int artid, final int pos) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            // Same endpoint method as the like call, with the "/unlike" suffix.
            Call<JsonObject> dp = APIUtils.getAPIService3().getLikeNews("api/article/" + artid + "/unlike", "Bearer " + QTSHelp.getToken(context));
            dp.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!response.isSuccessful()) {
                        // The unlike failed, so the item is set back to liked.
                        revertLiked(artid, true);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    revertLiked(artid, true);
                }
            });
        }
    }

    /**
     * Items are matched by id, not by the position at tap time, because the list may have changed
     * while the request was pending. Every item with that id is reset and redrawn.
     */
    private void revertLiked(int artid, boolean liked) {
        for (int i = 0; i < arrayList.size(); i++) {
            Datum item = arrayList.get(i);
            if (item != null && item.getId() == artid) {
                item.setUserLiked(liked);
                notifyItemChanged(i);
            }
        }
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_mode, parent, false);
        return new RecyclerViewHolder(v);
    }

    /**
     * The whole row is the click target; the bookmark icon has its own listener, set during
     * binding.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView img_book_mark;
        ImageView image, img_type, img_breakingnew;
        ImageView img_trending;
        /**
         * Captured from the inflated layout before any Glide load can replace it, so trending rows
         * can restore the original badge.
         */
        Drawable trendingDrawable;
        TextView title, tv_time;
        /**
         * This field hides the adapter's context inside the holder, so onClick uses the row view's
         * context. That context must be an Activity for the casts below.
         */
        public Context context;
        AppCompatTextView tv_name_category;
        RelativeLayout rl_image, rl_image2;
        public LinearLayout ln_one;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_book_mark = (AppCompatImageView) view.findViewById(R.id.img_book_mark);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            trendingDrawable = img_trending.getDrawable();
            ln_one = view.findViewById(R.id.ln_one);
            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);
            img_type = view.findViewById(R.id.img_type);
            img_breakingnew = view.findViewById(R.id.img_breakingnew);
            tv_name_category = view.findViewById(R.id.tv_name_category);

            context = view.getContext();
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The title is sent as both the item id and the item name.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, arrayList.get(getAdapterPosition()).getTitle());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, arrayList.get(getAdapterPosition()).getTitle());
            // A missing category is logged as empty and a missing publisher as no brand.
            Datum item = arrayList.get(getAdapterPosition());
            // The category is lowercased and also used to build the item_list label below, for
            // example "feed - " alone when there is no category.
            String categoryName = item.getCategory() != null && item.getCategory().getCategoryName() != null
                    ? item.getCategory().getCategoryName().toLowerCase() : "";
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
            // Lowercased type name, for example "video", sent as the item variant.
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrayList.get(getAdapterPosition()).getType().getTypeName().toLowerCase());
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item.getPublisher() != null ? item.getPublisher().getPublisherName() : null);
            // The Firebase index is one-based, so the top row is logged as 1.
            bundle.putLong(FirebaseAnalytics.Param.INDEX, (long) (getAdapterPosition() + 1));

            Bundle listparameter = new Bundle();
            // The single item bundle is nested under ITEMS, next to a list name built from the
            // category.
            listparameter.putBundle(FirebaseAnalytics.Param.ITEMS, bundle);
            listparameter.putString("item_list", "feed - " + categoryName);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, listparameter);

            // Stories items open Stories with only their id; every other type opens ReadPage with
            // the whole item passed as a Serializable extra.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                // When this list is shown inside ReadPage, that page finishes after starting the
                // new one, so moving between articles replaces the page instead of stacking it.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            } else {
                Intent intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }

        }
    }

    /**
     * Changes the view's existing LayoutParams in place, so the view must already have params, as
     * inflated views do. The new size applies on the next layout pass, since this does not request
     * a layout itself.
     */
    private void setLayoutView(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
    }

}
