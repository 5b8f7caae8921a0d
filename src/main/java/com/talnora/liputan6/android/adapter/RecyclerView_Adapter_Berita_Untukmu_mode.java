/*
 * Binds a list of Datum articles to rows inflated from R.layout.line_mode, each showing a title,
 * category, a type icon, one badge slot, a thumbnail and a publication time. If no user is signed
 * in, an item with id -100 becomes a category prompt row instead of an article. A bookmark tap
 * flips the item's liked flag in the shared list at once, redraws the row and sends a like or
 * unlike request. A failed request restores the flag through revertLiked, which finds the item by
 * id. The holder's row click opens SignIn, Stories or ReadPage depending on what the bind left
 * visible and on the item's type. Binding reads QTSConstrains.wwidth to size the images, and the
 * like requests set QTSConstrains.checkReload.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
 * The context must be an Activity whose Application is an AnalyticsApplication, because the
 * tracking, sign-in and navigation code casts it to both without checking.
 */
public class RecyclerView_Adapter_Berita_Untukmu_mode extends RecyclerView.Adapter<RecyclerView_Adapter_Berita_Untukmu_mode.RecyclerViewHolder> {

    /**
     * Held by reference, not copied, so like toggles and reverts change the caller's Datum objects
     * in place.
     */
    private List<Datum> arrayList;
    private Context context;
    /**
     * Fetched again on every bind of an article row.
     */
    private FirebaseAnalytics firebaseAnalytics;
    Typeface Bold;
    Typeface SemiBold;

    public RecyclerView_Adapter_Berita_Untukmu_mode(Context context, List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // With a null context the two typefaces stay null.
        if (context != null) {
            // open fonts
            Bold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Bold.ttf");
            SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup itemLayoutView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.line_mode, parent, false);
        RecyclerViewHolder vh;
        vh = new RecyclerViewHolder(itemLayoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, @SuppressLint("RecyclerView") final int position) {

        // The bookmark listener below keeps this bind-time position and reads arrayList at that
        // index when tapped.
        final Datum model = arrayList.get(position);

        // When no user is signed in, an item whose id is -100 shows only rl_select_category and
        // skips the rest of the binding. For a signed-in user the same item binds like any
        // article.
        if (model.getId() == -100 && !QTSHelp.getcheckUser(context)) {
            mainHolder.rl_acticler.setVisibility(View.GONE);
            mainHolder.rl_select_category.setVisibility(View.VISIBLE);
        } else {
            mainHolder.rl_acticler.setVisibility(View.VISIBLE);
            mainHolder.rl_select_category.setVisibility(View.GONE);

            // Sets empty text when the category or its name is missing, so a recycled row does not
            // keep the previous item's category.
            if (model != null && model.getCategory() != null && model.getCategory().getCategoryName() != null)
                mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
            else mainHolder.tv_name_category.setText("");

            firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            // Decoding the HTML can leave a literal "&amp;" when the source text was escaped
            // twice. For example, "A &amp;amp; B" decodes to "A &amp; B", and the replace turns
            // that into "A & B". Backslashes are stripped too.
            mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "")
                    .replace("&amp;", "&"));
            // Shown before any image load. The Glide listeners hide it when a thumbnail arrives
            // and show it again if the load fails.
            mainHolder.ln_one.setVisibility(View.VISIBLE);

            // The match is exact and case-sensitive. Only "Photo" and "Video" show an icon, and
            // any other or missing type hides it.
            if (model.getType() != null && model.getType().getTypeName() != null)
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
            else mainHolder.img_type.setVisibility(View.GONE);

            // Set on every bind, replacing the listener left by the item this holder showed
            // before.
            mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The bookmark click is tracked on every tap, whether or not a user is signed
                    // in.
                    trackBookmark();
                    // A signed-out user is sent to SignIn with request code 140, and the liked
                    // flag is not touched.
                    if (!QTSHelp.getcheckUser(context)) {
                        QTSHelp.setnotLogin(context, true);
                        Intent mIntent = new Intent(context, SignIn.class).putExtra("from", "profile");
                        mIntent.putExtra("splash", "like");
                        ((Activity) context).startActivityForResult(mIntent, 140);
                        ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left2);

                    } else {
                        // The liked flag flips and the row redraws before the request is sent. A
                        // failed request flips it back.
                        if (model.getUserLiked() != null && model.getUserLiked()) {
                            arrayList.get(position).setUserLiked(false);
                            // notifyItemChanged rebinds this row, so the icon check below redraws
                            // the bookmark from the new flag.
                            notifyItemChanged(position);
                            postUnLikeNews(model.getId(), position);
                        } else {
                            arrayList.get(position).setUserLiked(true);
                            notifyItemChanged(position);
                            postLikeNews(model.getId(), position);
                        }
                    }
                }
            });

            // A null flag counts as not liked.
            if (model.getUserLiked() != null && model.getUserLiked())
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
            else
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);

            // Clearing Glide first cancels a stories-icon load that an earlier bind may have
            // started into the same view. Otherwise it could land later and replace the trending
            // badge.
            if (model.getTrending() != null) {
                if (model.getTrending()) {
                    // The badge restored here is the drawable the layout gave img_trending, saved
                    // when the holder was built.
                    Glide.with(context).clear(mainHolder.img_trending);
                    mainHolder.img_trending.setImageDrawable(mainHolder.trendingDrawable);
                    mainHolder.img_trending.setVisibility(View.VISIBLE);
                } else mainHolder.img_trending.setVisibility(View.GONE);
            } else mainHolder.img_trending.setVisibility(View.GONE);

            // Stories items reuse img_trending for their icon only when no trending badge is
            // showing. This must run after the trending branch: a trending Stories item keeps the
            // trending badge.
            if (model.getType() != null && model.getType().getTypeName() != null) {
                if (model.getType().getTypeName().equals("Stories")
                        && mainHolder.img_trending.getVisibility() == View.GONE) {
                    mainHolder.img_trending.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);
                }
            }

            // Only the item at adapter position 1 can show the campaign badge. For example, with
            // campaign and breaking both true at position 1, the campaign badge shows and both the
            // trending slot and the breaking badge are hidden.
            if (position == 1) {
                mainHolder.img_campaign.setVisibility(View.GONE);
                if (model.getCampaign() != null && model.getCampaign()) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.GONE);
                    mainHolder.img_campaign.setVisibility(View.VISIBLE);

                    // Every bind of a campaign item at position 1 sends a new impression hit, so
                    // scrolling it off screen and back sends another.
                    Tracker mTracker = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
                    mTracker.enableAdvertisingIdCollection(true);
                    mTracker.setScreenName("campaign");
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("article list")
                            .setAction("impression")
                            .setLabel("campaign::" + model.getTitle())
                            .build());

                    Log.e("track", "article list" + " - " + "impression" + " - " + "campaign::" + model.getTitle());

                } else if (model.getBreaking() != null && model.getBreaking()) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.VISIBLE);

                } else mainHolder.img_breakingnew.setVisibility(View.GONE);
            } else {
                mainHolder.img_campaign.setVisibility(View.GONE);

                // On any other row a breaking item hides img_trending, which covers both the
                // trending badge and the stories icon.
                if (model.getBreaking() != null && model.getBreaking()) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.VISIBLE);

                } else mainHolder.img_breakingnew.setVisibility(View.GONE);
            }

            // which photo ratios exist; the image prefers 1:1, then 3:2, then 2:1, then cover
            boolean one = false, two = false, three = false;
            // A null photo list or a null ratio throws here and is only printed. The image is
            // cleared first, so it then shows nothing.
            Glide.with(context).clear(mainHolder.image);
            try {

                // The first pass only records which of 1:1, 3:2 and 2:1 exist. 9:16 photos set no
                // flag.
                for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
                    if (!model.getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                        if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                            two = true;
                        } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                            three = true;
                        } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                            one = true;
                        }
                    }

                }


                // Both containers become squares of 2/9 of QTSConstrains.wwidth. Multiplying
                // before dividing keeps precision: 1080 gives 2160 / 9 = 240 px, and 1000 gives
                // 2000 / 9 = 222 px.
                setLayoutView(mainHolder.rl_image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);

                // The second pass starts a load for every photo whose guard passes. Each new
                // into() on the same ImageView cancels the previous request, so the last
                // qualifying photo in list order is shown. For example, [1:1 A, 3:2 B, 1:1 C]
                // skips B because a 1:1 exists, then loads A and replaces it with C.
                for (int i = 0; i <= model.getPhotos().size() - 1; i++) {

                    if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        // Every 1:1 photo is loaded. The transform crops to fill and rounds the
                        // corners with a 30 px radius. Inside the listener, the parameter named
                        // model is Glide's load source and hides the Datum.
                        Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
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
                        }).into(mainHolder.image);

                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2") && !one) {
                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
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
                        }).into(mainHolder.image);

                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1") && (!two) && (!one)) {

                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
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
                        }).into(mainHolder.image);

                    } else if ((!one) && (!two) && (!three) && model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl()).transform(new CenterCrop(), new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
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
                        }).into(mainHolder.image);


                    }

                }

            } catch (Exception i2) {
                // Sizes set before the exception stay in place.
                i2.printStackTrace();
            }

            // publishedAt is read as device-local time in "yyyy-MM-dd HH:mm:ss". Any other shape
            // throws, and the catch below clears tv_time.
            try {
                String myFormat = "yyyy-MM-dd HH:mm:ss";
                String myFormat2 = "yyyy-MM-dd HH:mm:ss";
                // The current time is formatted and parsed back, which drops milliseconds, so both
                // dates compare at whole-second precision.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                Date date = new Date();
                String cdate = sdf.format(date);
                String b = model.getPublishedAt();

                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);

                Date d1 = dateFormat.parse(cdate);
                Date d2 = dateFormat.parse(b);


                // The difference is positive for past publication times. Math.abs below makes a
                // future time a day or more ahead also show as a full date.
                long diff = d1.getTime() - d2.getTime();

                // Whole days, truncated. For example, 90,000,000 ms / 86,400,000 = 1, so that item
                // gets the full-date format. A day count beyond int range makes parseInt throw,
                // and the outer catch clears the text.
                int days = Integer.parseInt(Long.toString(Math.abs(diff)
                        / 86400000L));
                if (days >= 1) {
                    try {

                        SimpleDateFormat inputFormat = new SimpleDateFormat(myFormat2);
                        // Uses the default locale's full month name, a two-digit day and a
                        // four-digit year.
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

                        String date2 = model.getPublishedAt();
                        Date date1 = inputFormat.parse(date2);
                        String outputDateStr = outputFormat.format(date1);
                        mainHolder.tv_time.setText(outputDateStr);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Under one day apart, the relative wording from checkTime is used.
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat(myFormat2);
                    Date d3 = dateFormat2.parse(b);
                    long timeInmillisecond = d3.getTime();
                    mainHolder.tv_time.setText(checkTime(timeInmillisecond));
                }

            } catch (Exception e1) {
                // Covers a null or malformed publishedAt as well, since parsing null throws.
                mainHolder.tv_time.setText("");
            }
        }
    }

    /**
     * Sends a bookmark click event through the application's default Tracker with an empty screen
     * name.
     */
    private void trackBookmark() {
        Tracker mTracker = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("bookmark")
                .setAction("click")
                .setLabel("feed::bookmark")
                .build());
        Log.e("track bookmark", "bookmark" + " " + "click" + " " + "feed::bookmark");
    }

    /**
     * This sets QTSConstrains.checkReload before sending the request. A failed request flips the
     * liked flag back.
     */
    private void postLikeNews(int model, final int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            // The article id goes into the request path and the stored token is sent as a Bearer
            // authorization header. The response body is ignored.
            APIUtils.getAPIService3().getLikeNews("api/article/" + model + "/like", "Bearer " + QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any non-2xx status restores the not-liked flag. The revert goes by article
                    // id, so it still finds the item if the list order changed while the request
                    // was in flight.
                    if (!response.isSuccessful()) revertLiked(model, false);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network or conversion failure also restores the not-liked flag.
                    revertLiked(model, false);
                }
            });
        } else {
            QTSHelp.setnotLogin(context, true);
            Intent mIntent = new Intent(context, SignIn.class).putExtra("from", "profile");
            mIntent.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(mIntent, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left2);
        }
    }

    /**
     * Sends the unlike request through the same service method as postLikeNews, using the unlike
     * path. A failure restores the liked flag.
     */
    private void postUnLikeNews(int model, final int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            // The request is the same as for a like except for the path ending.
            APIUtils.getAPIService3().getLikeNews("api/article/" + model + "/unlike", "Bearer " + QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any non-2xx response puts the liked flag back to true.
                    if (!response.isSuccessful()) revertLiked(model, true);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    revertLiked(model, true);
                }
            });
        } else {
            QTSHelp.setnotLogin(context, true);
            Intent mIntent = new Intent(context, SignIn.class).putExtra("from", "profile");
            mIntent.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(mIntent, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left2);
        }
    }

    /**
     * Scans the whole list and updates and rebinds every item with this id, so duplicate items
     * stay in step. Null items are skipped. On Android, Retrofit delivers callbacks on the main
     * thread, so notifyItemChanged runs on the UI thread.
     */
    private void revertLiked(int id, boolean liked) {
        for (int i = 0; i < arrayList.size(); i++) {
            Datum item = arrayList.get(i);
            if (item != null && item.getId() == id) {
                item.setUserLiked(liked);
                notifyItemChanged(i);
            }
        }
    }

    // time_ago is in milliseconds; compared in seconds
    private String checkTime(long time_ago) {
        // Both times are cut to whole seconds before subtracting.
        long cur_time = (Calendar.getInstance().getTimeInMillis()) / 1000;
        long time_elapsed = cur_time - time_ago / 1000;
        long seconds = time_elapsed;
        // Integer division truncates before Math.round sees the value, so 119 s gives 1 minute.
        int minutes = Math.round(time_elapsed / 60);
        int hours = Math.round(time_elapsed / 3600);


        // Thresholds trace as follows: 60 s or less, including a negative result for a future
        // time, gives "Baru Saja"; 90 s gives "1 menit lalu"; 3,659 s gives "60 menit lalu"; 3,660
        // s gives "1 jam lalu"; 86,400 s gives "24 jam lalu"; anything longer gives an empty
        // string.
        if (seconds <= 60) {
            return "Baru Saja";
        } else if (minutes <= 60) {
            if (minutes == 1) {
                return "1 menit lalu";
            } else {
                return minutes + " menit lalu";
            }
        } else if (hours <= 24) {
            if (hours == 1) {
                return "1 jam lalu";
            } else {
                return hours + " jam lalu";
            }
        } else {
            return "";

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called.
        return (arrayList != null ? arrayList.size() : 0);
    }

    /**
     * Finds its views once and acts as the click listener for the whole row. Its own context
     * field, taken from the item view, hides the adapter's context inside this class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title, tv_time;
        public Context context;
        ImageView img_trending, img_campaign, img_breakingnew, image, img_type;
        /**
         * Saved before any Glide load, so the trending badge can be restored after a stories icon
         * was loaded into the same view.
         */
        Drawable trendingDrawable;
        public LinearLayout ln_one;
        RelativeLayout rl_image, rl_image2;
        AppCompatImageView img_book_mark;
        RelativeLayout rl_select_category, rl_acticler;

        AppCompatTextView tv_name_category;


        RecyclerViewHolder(View view) {
            super(view);
            // The row click is handled by onClick below, separately from the bookmark listener set
            // during binding.
            view.setOnClickListener(this);
            img_campaign = (ImageView) view.findViewById(R.id.img_campaign);
            rl_select_category = (RelativeLayout) view.findViewById(R.id.rl_select_category);
            rl_acticler = (RelativeLayout) view.findViewById(R.id.rl_acticler);
            img_book_mark = (AppCompatImageView) view.findViewById(R.id.img_book_mark);


            tv_time = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);


            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            // Read here, while the view still holds the drawable from the layout file.
            trendingDrawable = img_trending.getDrawable();

            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);


            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);

            img_type = (ImageView) view.findViewById(R.id.img_type);

            img_breakingnew = (ImageView) view.findViewById(R.id.img_breakingnew);

            tv_name_category = (AppCompatTextView) view.findViewById(R.id.tv_name_category);


            context = view.getContext();

        }

        @Override
        public void onClick(View v) {

            try {
                // getAdapterPosition can return -1 while the list is changing. The list lookup
                // then throws, and the catch below only prints it.
                if (getAdapterPosition() == 1) {
                    // A campaign item at position 1 sends a click hit to the analytics tracker
                    // before navigation.
                    if (arrayList.get(getAdapterPosition()).getCampaign() != null
                            && arrayList.get(getAdapterPosition()).getCampaign()) {

                        Tracker mTracker = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
                        mTracker.enableAdvertisingIdCollection(true);
                        mTracker.setScreenName("campaign");
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("article list")
                                .setAction("click")
                                .setLabel("campaign::" + arrayList.get(getAdapterPosition()).getTitle())
                                .build());

                        Log.e("track", "article list" + " - " + "impression" + " - " + "campaign::" + arrayList.get(getAdapterPosition()).getTitle());

                    }
                }
                // Decided from the visibility the last bind set, not from the item. If the user
                // signed in after that bind, tapping the prompt row does nothing until the row is
                // rebound.
                if (rl_select_category.getVisibility() == View.VISIBLE) {
                    if (!QTSHelp.getcheckUser(context)) {
                        QTSHelp.setnotLogin(context, true);
                        Intent mIntent = new Intent(context, SignIn.class).putExtra("from", "profile");
                        mIntent.putExtra("splash", "like");
                        ((Activity) context).startActivityForResult(mIntent, 140);
                        ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left2);
                    }
                } else {
                    if (arrayList.get(getAdapterPosition()) != null
                            && arrayList.get(getAdapterPosition()).getType() != null
                            && arrayList.get(getAdapterPosition()).getType().getTypeName() != null) {
                        // A Stories item opens Stories with only its id. Every other type opens
                        // ReadPage with the whole Datum; the cast requires Datum to be
                        // Serializable.
                        if (arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                            Intent mIntent = new Intent(context, Stories.class);
                            mIntent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                            context.startActivity(mIntent);
                            ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);

                        } else {
                            Intent mIntent = new Intent(context, ReadPage.class);
                            mIntent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                            context.startActivity(mIntent);
                            ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);

                            // When this list is shown inside ReadPage, checked by simple class
                            // name, the current page is finished so the new article replaces it
                            // instead of stacking on top.
                            if (context.getClass().getSimpleName().equals("ReadPage"))
                                ((Activity) context).finish();
                        }
                    }

                }
            } catch (Exception exe) {

                exe.printStackTrace();
            }


        }

    }

    /**
     * Writes into the view's existing LayoutParams without calling setLayoutParams, so it depends
     * on a layout pass following the bind. A view with no params makes it throw, which the
     * caller's try block catches.
     */
    private void setLayoutView(View v, int width, int height) {
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }

}
