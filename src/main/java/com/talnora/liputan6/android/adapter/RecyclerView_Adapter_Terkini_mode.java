/*
 * Binds a list of article records into feed rows that show a title, category, relative or full
 * publish time, a thumbnail picked by photo ratio, badge icons and a like button, and turns row
 * taps into navigation and analytics events. onCreateViewHolder inflates one row layout for every
 * position. onBindViewHolder then switches between the article part and a sign-in panel by
 * visibility, and the holder's click handler reads that visibility to know which part was tapped.
 * The like button changes the list entry at once and redraws the row, then sends the like or
 * unlike request, whose failure callback puts the flag back. Several paths cast the context to
 * Activity to reach the analytics tracker and to start the sign-in, reader or stories screens.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.talnora.liputan6.android.activities.Home;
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

public class  RecyclerView_Adapter_Terkini_mode extends RecyclerView.Adapter<RecyclerView_Adapter_Terkini_mode.RecyclerViewHolder> {
    /**
     * Backing list, read and written in place: like taps and failure callbacks change the liked
     * flag of entries directly, and the stored reference is the one passed to the constructor.
     */
    private List<Datum> arrayList;
    private Context context;
    Typeface Bold, SemiBold;
    /**
     * Fetched on each article bind rather than in the constructor; the row click handler relies on
     * it, and an article row has always been bound before it can be tapped.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Typefaces load only for a non-null context, so a null context leaves them null. Later paths
     * cast context to Activity and its application to AnalyticsApplication, so bookmark taps,
     * campaign rows and sign-in redirects need an Activity of that application here.
     */
    public RecyclerView_Adapter_Terkini_mode(Context context, List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        if (context != null) {
            Bold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Bold.ttf");
            SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        }
    }

    /**
     * A null list counts as empty, so the adapter can be created before any data arrives.
     */
    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Each view touched here is set on both sides of its condition, because holders are recycled
     * and would otherwise keep badges, text or visibility from the row they showed before.
     * Position matters in two places: only position 1 can show the campaign badge, and the like
     * handler keeps this bind-time position.
     */
    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        final Datum model = arrayList.get(position);
        // A record with id -100 becomes the sign-in panel only for a guest; for a signed-in user
        // the same record falls through and is drawn as an article.
        if (model.getId() == -100 && QTSHelp.getcheckUser(context) == false) {
            mainHolder.rl_acticler.setVisibility(View.GONE);
            mainHolder.rl_select_category.setVisibility(View.VISIBLE);
        } else {
            mainHolder.rl_acticler.setVisibility(View.VISIBLE);
            mainHolder.rl_select_category.setVisibility(View.GONE);
            // Cleared first so a row without a category name does not keep the name from a
            // recycled row.
            mainHolder.tv_name_category.setText("");
            if (model != null) {
                if (model.getCategory() != null) {
                    if (model.getCategory().getCategoryName() != null) {
                        mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
                    }
                }

            }

            // Firebase Analytics
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            // Html.fromHtml decodes one level of entities. Stripping backslashes and a leftover
            // "&amp;" handles titles escaped twice, e.g. "A &amp;amp; B" becomes "A &amp; B" and
            // then "A & B".
            mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));

            // ln_one is shown as a placeholder at each bind; the Glide listeners below hide it
            // once a thumbnail is ready and show it again when a load fails.
            mainHolder.ln_one.setVisibility(View.VISIBLE);

            if (model.getType() != null) {
                if (model.getType().getTypeName() != null) {

                    // Only the type names Video and Photo get an icon; any other name, a null name
                    // or a null type hides img_type.
                    switch (model.getType().getTypeName()) {
                        case "Video":
                            mainHolder.img_type.setVisibility(View.VISIBLE);
                            mainHolder.img_type.setImageResource(R.drawable.type_video);
                            break;
                        case "Photo":
                            mainHolder.img_type.setVisibility(View.VISIBLE);
                            mainHolder.img_type.setImageResource(R.drawable.type_photo);
                            break;
                        default:
                            mainHolder.img_type.setVisibility(View.GONE);
                            break;
                    }
                }else{
                    mainHolder.img_type.setVisibility(View.GONE);
                }
            } else {
                mainHolder.img_type.setVisibility(View.GONE);
            }
            // Tracking is sent on every tap, before the login check. For a signed-in user the flag
            // is flipped in the list and the row redrawn before the request is sent, so the icon
            // changes at once.
            mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Start Tracking
                    trackBookmark();

                    // A guest goes to the sign-in screen for a result and the liked flag stays
                    // unchanged.
                    if (QTSHelp.getcheckUser(context) == false) {
                        QTSHelp.setnotLogin(context, true);
                        Intent intent = new Intent(context, SignIn.class).putExtra("from", "profile");
                        intent.putExtra("splash", "like");
                        ((Activity) context).startActivityForResult(intent, 140);

                        ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                    } else {
                        if (model.getUserLiked() != null && model.getUserLiked() == true) {
                            arrayList.get(position).setUserLiked(false);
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
            // The icon follows the flag, so the notifyItemChanged calls in the tap handler and in
            // the failure callbacks redraw the right icon through this check.
            if (model.getUserLiked() != null && model.getUserLiked() == true) {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
            } else {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
            }
            // Any Glide load on img_trending is cleared before the layout's own drawable is put
            // back, because a recycled holder may have had the stories icon loaded into this same
            // view below, and that load could otherwise replace the badge.
            if (model.getTrending() != null) {
                if (model.getTrending()) {
                    Glide.with(context).clear(mainHolder.img_trending);
                    mainHolder.img_trending.setImageDrawable(mainHolder.trendingDrawable);
                    mainHolder.img_trending.setVisibility(View.VISIBLE);
                } else {
                    mainHolder.img_trending.setVisibility(View.GONE);
                }
            } else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
            // A Stories article reuses img_trending for the stories icon, but only when the row is
            // not trending, so the trending badge takes precedence.
            if (model.getType() != null) {
                if (model.getType().getTypeName() != null) {
                    if (model.getType().getTypeName().equals("Stories")) {
                        if (mainHolder.img_trending.getVisibility() == View.GONE) {
                            mainHolder.img_trending.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);
                        }
                    }
                }
            }
            // At position 1 a campaign record hides the trending and breaking badges and shows the
            // campaign badge; at other positions only breaking is checked. Breaking also hides
            // img_trending, overriding the trending or stories icon set above.
            if (position == 1) {
                mainHolder.img_campaign.setVisibility(View.GONE);
                if (model.getCampaign() != null && model.getCampaign() == true) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.GONE);
                    mainHolder.img_campaign.setVisibility(View.VISIBLE);
                    // An impression hit is sent each time this row is bound, so scrolling it away
                    // and back sends another one.
                    Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

                    // Enable Advertising Features.
                    t.enableAdvertisingIdCollection(true);

                    t.setScreenName("campaign");
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory("article list")
                            .setAction("impression")
                            .setLabel("campaign::" + model.getTitle())
                            .build());
                    Log.e("track", "article list - impression - campaign::" + model.getTitle());
                } else if (model.getBreaking() != null && model.getBreaking() == true) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
                } else {
                    mainHolder.img_breakingnew.setVisibility(View.GONE);
                }
            } else {
                mainHolder.img_campaign.setVisibility(View.GONE);
                if (model.getBreaking() != null && model.getBreaking() == true) {
                    mainHolder.img_trending.setVisibility(View.GONE);
                    mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
                } else {
                    mainHolder.img_breakingnew.setVisibility(View.GONE);
                }
            }
            // Flags for which ratios the record has, gathered in a first pass so the second pass
            // can prefer 1:1, then 3:2, then 2:1, then cover. For example, photos with ratios 2:1
            // and 3:2 set B21 and B32; in the second pass the 2:1 photo is skipped because B32 is
            // true, and the 3:2 photo is loaded. 9:16 and cover set no flag.
            boolean B11 = false;
            boolean B32 = false;
            boolean B21 = false;

            // A null photo list or a null ratio throws in these loops and is caught below. The
            // thumbnail then stays as the recycled holder had it, and with a null list the frame
            // sizing is skipped too.
            try {
                // find which photo ratios are available
                for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
                    if (model.getPhotos().get(i).getPhotoRatio().equals("9:16")) {

                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                        B32 = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                        B21 = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                        B11 = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {

                    }
                }

                // Both frames become squares of two ninths of QTSConstrains.wwidth with integer
                // division; a width of 1080 gives 2160 / 9 = 240 pixels.
                setLayoutView(mainHolder.rl_image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);

                // Each photo whose ratio wins under the flags starts its own Glide load into the
                // same image view. A new load into a view replaces the earlier request, so with
                // two 1:1 photos the later one in the list is shown.
                for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
                    if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);

                        // Center-cropped, then rounded with a corner radius of 30 pixels. Both
                        // listener methods return false, so Glide still sets the drawable or its
                        // error state itself; they only toggle the ln_one placeholder.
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
                    } else {
                        // 3:2 is used only when the record has no 1:1 photo.
                        if (model.getPhotos().get(i).getPhotoRatio().equals("3:2") && B11 == false) {
                            mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                            setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);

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

                        } else {
                            // 2:1 is used only when the record has neither a 1:1 nor a 3:2 photo.
                            if (model.getPhotos().get(i).getPhotoRatio().equals("2:1") && B11 == false && B32 == false) {
                                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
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
                            } else {
                                // Cover is the last choice, taken only when none of 1:1, 3:2 or
                                // 2:1 exists; a record with only 9:16 photos starts no load.
                                if (B11 == false && B32 == false && B21 == false) {
                                    if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        setLayoutView(mainHolder.image, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
                                        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth * 2 / 9, QTSConstrains.wwidth * 2 / 9);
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
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The current time is formatted and parsed back with the same pattern as the
                // publish time, so both are compared at whole-second precision in the device's
                // default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String date = dateFormat.format(new Date());
                String publishedAt = model.getPublishedAt();

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = formatter.parse(date);
                Date date2 = formatter.parse(publishedAt);
                long diff = date1.getTime() - date2.getTime();
                // Whole days between now and publishing, truncated and made positive. For 30 hours
                // the difference is 108,000,000 ms, divided by 86,400,000 gives 1, so the full
                // date is shown; 5 hours gives 0 and the relative label is used. Because of
                // Math.abs, a publish time more than a day in the future also shows a full date.
                String days = Long.toString(Math.abs(diff / (24 * 60 * 60 * 1000)));
                if (Integer.parseInt(days) >= 1) {
                    try {
                        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The month is written out in full in the device's default locale.
                        SimpleDateFormat spf = new SimpleDateFormat("dd MMMM yyyy");
                        Date
                                newDate = dt.parse(model.getPublishedAt());
                        String timee = spf.format(newDate);

                        mainHolder.tv_time.setText(timee);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {

                    // Any parse failure, including a null getPublishedAt, falls into the catch
                    // below, which clears tv_time.
                    mainHolder.tv_time.setText(checkTime(date2.getTime()));
                }
            } catch (Exception e) {
                mainHolder.tv_time.setText("");
            }

        }
    }

    /**
     * Called on every bookmark tap, signed in or not, so the event counts taps rather than
     * completed likes.
     */
    private void trackBookmark() {
        Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

        // Enable Advertising Features.
        t.enableAdvertisingIdCollection(true);

        t.setScreenName("");
        t.send(new HitBuilders.EventBuilder()
                .setCategory("bookmark")
                .setAction("click")
                .setLabel("feed::bookmark")
                .build());
        Log.e("track bookmark", "bookmark click feed::bookmark");
    }

    /**
     * Sends a like for an article id. checkReload is set before the request. The response is not
     * acted on; a failure restores the state from before the call. A guest is sent to Splash
     * instead.
     */
    private void postLikeNews(int id_red, final int posi) {

        // Login is checked again here, although the tap handler only calls this for a signed-in
        // user.
        if (QTSHelp.getcheckUser(context) == true) {
            QTSConstrains.checkReload = true;
            // The article id goes into the path and the stored token into a Bearer header.
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id_red + "/like", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // posi is the bind-time position. The callback can run after the list has
                    // changed, so the size check prevents an IndexOutOfBoundsException before the
                    // flag is reset and the row redrawn.
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(false);
                        notifyItemChanged(posi);
                    }
                }
            });

        } else {
            // Same redirect as in the guest branch of the tap handler, with the same extras and
            // request code.
            QTSHelp.setnotLogin(context, true);
            Intent intent = new Intent(context, SignIn.class).putExtra("from", "profile");
            intent.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(intent, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }


    }

    /**
     * Mirror of postLikeNews for the unlike path: the tap handler has already cleared the flag,
     * checkReload is set, and only a failed call sets the flag back to true and redraws the row. A
     * response with any status leaves the cleared flag in place.
     */
    private void postUnLikeNews(int id_red, final int posi) {
        if (QTSHelp.getcheckUser(context) == true) {
            QTSConstrains.checkReload = true;
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id_red + "/unlike", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(true);
                        notifyItemChanged(posi);
                    }
                }
            });

        } else {
            QTSHelp.setnotLogin(context, true);
            Intent intent = new Intent(context, SignIn.class).putExtra("from", "profile");
            intent.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(intent, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }

    }

    /**
     * Turns a millisecond timestamp into a short relative label by comparing whole seconds with
     * the current time. The caller only gets here when the difference is under a day. A future
     * publish time gives a negative difference, which is at most 60, so it also reads Baru Saja.
     */
    private String checkTime(long time_crated) {
        long current_time = Calendar.getInstance().getTimeInMillis() / 1000L;
        time_crated = time_crated / 1000L;
        long time = current_time - time_crated;
        long sec_in_minute = 60;
        long min_in_hour = 60;
        long hour_in_day = 24;

        if (time <= sec_in_minute) {
            return "Baru Saja";
        } else {

            // getting time value in MINUTES
            int minutes = Math.round(time / sec_in_minute);

            if (minutes <= min_in_hour) {
                if( minutes == 1) {
                    return "1 menit lalu";
                }
                else{
                    return minutes + " menit lalu";
                }
            } else {
                // getting time value in HOURS
                int hours = Math.round(time / (sec_in_minute * min_in_hour));
                if (hours <= hour_in_day) {
                    if(hours == 1) {
                        return "1 jam lalu";
                    } else{
                        return hours + " jam lalu";
                    }
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * One layout serves every row, whatever the view type; the article part and the sign-in panel
     * are both in it, and bind chooses between them by visibility. Inflating with the parent but
     * not attaching gives the views layout params, which setLayoutView edits.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_mode, parent, false);

        RecyclerViewHolder rcv = new RecyclerViewHolder(layoutView);
        return rcv;
    }

    /**
     * Writes into the view's existing LayoutParams without requesting a layout; because this runs
     * during bind, the next layout pass picks up the sizes. A view with no LayoutParams throws
     * here, inside the caller's catch.
     */
    private void setLayoutView(View layout, int width, int heigth) {
        layout.getLayoutParams().width = width;
        layout.getLayoutParams().height = heigth;
    }

    /**
     * Holds the row's views, looked up once per holder, and handles taps on the whole row. Its own
     * context field, taken from the item view, is the one the click handler uses, not the
     * adapter's.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;
        TextView tv_time, title;
        ImageView image, img_trending, img_type, img_campaign, img_breakingnew;
        Drawable trendingDrawable;
        AppCompatTextView tv_name_category;
        AppCompatImageView img_book_mark;
        public LinearLayout ln_one;
        RelativeLayout rl_image, rl_image2, rl_select_category, rl_acticler;

        RecyclerViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            img_campaign = itemView.findViewById(R.id.img_campaign);
            rl_select_category = itemView.findViewById(R.id.rl_select_category);
            rl_acticler = itemView.findViewById(R.id.rl_acticler);
            img_book_mark = itemView.findViewById(R.id.img_book_mark);
            tv_time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            rl_image = itemView.findViewById(R.id.rl_image);
            img_trending = itemView.findViewById(R.id.img_trending);
            img_trending = itemView.findViewById(R.id.img_trending);
            // Saved before any bind so the trending badge can be put back after the stories icon
            // has been loaded into the same view.
            trendingDrawable = img_trending.getDrawable();
            ln_one = itemView.findViewById(R.id.ln_one);
            rl_image2 = itemView.findViewById(R.id.rl_image2);
            img_type = itemView.findViewById(R.id.img_type);
            img_breakingnew = itemView.findViewById(R.id.img_breakingnew);
            tv_name_category = itemView.findViewById(R.id.tv_name_category);
            context = itemView.getContext();
        }

        /**
         * The adapter position is read at tap time and can be NO_POSITION (-1) while the row is
         * being removed; the list lookup then throws, and the outer catch ends the tap with a
         * stack trace.
         */
        @Override
        public void onClick(View view) {

            try{
                // A campaign record at position 1 sends a click hit, whichever branch below then
                // runs.
                if (getAdapterPosition() == 1) {
                    if (arrayList.get(getAdapterPosition()).getCampaign() != null && arrayList.get(getAdapterPosition()).getCampaign() == true) {
                        Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

                        // Enable Advertising Features.
                        t.enableAdvertisingIdCollection(true);

                        t.setScreenName("campaign");
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("article list")
                                .setAction("click")
                                .setLabel("campaign::" + arrayList.get(getAdapterPosition()).getTitle())
                                .build());
                        Log.e("track", "article list - impression - campaign::" + arrayList.get(getAdapterPosition()).getTitle());
                    }
                }
                // The panel's visibility, set in bind, decides which part was tapped. A signed-in
                // user tapping a panel that is still visible gets no action, since only the guest
                // case is handled.
                if (rl_select_category.getVisibility() == View.VISIBLE) {
                    if (QTSHelp.getcheckUser(context) == false) {
                        QTSHelp.setnotLogin(context, true);
                        Intent intent = new Intent(context, SignIn.class).putExtra("from", "profile");
                        intent.putExtra("splash", "like");
                        ((Activity) context).startActivityForResult(intent, 140);

                        ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                        // The gateway-login event is sent after the sign-in screen starts, and a
                        // tracking failure is caught here so it never reaches the outer catch.
                        try {
                            Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

                            t.send(new HitBuilders.EventBuilder()
                                    .setCategory("gateway-login")
                                    .setAction("click")
                                    .setLabel("personalization::gatewaylogin")
                                    .build());
                            Log.e("track 26/05: ", "gateway-login --- click --- personalization::gatewaylogin");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (arrayList.get(getAdapterPosition()) != null) {
                        if (arrayList.get(getAdapterPosition()).getType() != null) {
                            if (arrayList.get(getAdapterPosition()).getType().getTypeName() != null) {
                                // The context is cast to Home for the category name. From any
                                // other Activity the cast throws, tracking is skipped, and
                                // navigation still happens.
                                try {
                                // The Analytics event is sent before the Firebase bundle is built,
                                // so a null publisher in the bundle step leaves the Analytics hit
                                // sent but skips the Firebase event.
                                Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

                                // Build and send an Event.
                                t.send(new HitBuilders.EventBuilder()
                                        .setCategory("streamline")
                                        .setAction("click")
                                        .setLabel("streamline::" + ((Home) context).getCategoryName() + "::" + arrayList.get(getAdapterPosition()).getType().getTypeName())
                                        .build());
                                // log
                                Log.e("log", "streamline::" + ((Home) context).getCategoryName() + "::" + arrayList.get(getAdapterPosition()).getType().getTypeName() + "::yes");

                                // Firebase Data
                                Bundle item = new Bundle();
                                item.putString(FirebaseAnalytics.Param.ITEM_ID, arrayList.get(getAdapterPosition()).getTitle());
                                item.putString(FirebaseAnalytics.Param.ITEM_NAME, arrayList.get(getAdapterPosition()).getTitle());
                                item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, ((Home) context).getCategoryName().toLowerCase());
                                item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrayList.get(getAdapterPosition()).getType().getTypeName().toLowerCase());
                                item.putString(FirebaseAnalytics.Param.ITEM_BRAND, arrayList.get(getAdapterPosition()).getPublisher().getPublisherName());
                                // INDEX is one-based: the row at adapter position 1 reports 2.
                                item.putLong(FirebaseAnalytics.Param.INDEX, getAdapterPosition() + 1);

                                // The item bundle is nested under ITEMS, and the list name is the
                                // word feed plus the lower-cased category, so a category of News
                                // gives feed - news.
                                Bundle bundle = new Bundle();
                                bundle.putBundle(FirebaseAnalytics.Param.ITEMS, item);
                                bundle.putString("item_list", "feed - " + ((Home) context).getCategoryName().toLowerCase());

                                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Only the exact type name Stories opens the stories screen with
                                // the record id. Every other type opens the reader with the whole
                                // record as an extra, and that cast requires Datum to implement
                                // Serializable.
                                if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                                    Intent intent = new Intent(context, ReadPage.class);
                                    intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                    // When the list is itself shown inside the reader, the current
                                    // reader finishes, so the new article replaces it instead of
                                    // stacking another reader on the back stack.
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

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
