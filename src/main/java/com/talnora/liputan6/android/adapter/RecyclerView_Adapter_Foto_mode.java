/*
 * Binds a list of Datum news items to rows inflated from line_mode. Each row shows the category,
 * the decoded title, type and trending or breaking badges, a square thumbnail chosen by photo
 * ratio, a relative or absolute publish time, and a bookmark toggle. A bookmark tap needs a
 * signed-in user; it flips the item's liked flag in the shared list, redraws the row, and then
 * sends a like or unlike request whose failure callbacks call restoreLike to undo the flip. A row
 * tap logs a Firebase SELECT_CONTENT event and opens ReadPage or Stories. The firebaseAnalytics
 * field is assigned only in onBindViewHolder, and the row click handler reads it.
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

public class RecyclerView_Adapter_Foto_mode extends RecyclerView.Adapter<RecyclerView_Adapter_Foto_mode.RecyclerViewHolder> {

    boolean category = false;

    /**
     * Held by reference, not copied. The bookmark path and restoreLike change its elements in
     * place, so the caller's list sees the liked flags change.
     */
    private List<Datum> arrayList;

    private Context context;
    /**
     * Reassigned on every bind and read by RecyclerViewHolder.onClick, so a click is always
     * preceded by at least one bind of some row.
     */
    private FirebaseAnalytics firebaseAnalytics;


    public RecyclerView_Adapter_Foto_mode(Context context, List<Datum> arrayList, boolean category) {
        super();
        this.context = context;
        this.arrayList = arrayList;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and onBindViewHolder never
        // touches the list.
        return (arrayList != null ? arrayList.size() : 0);
    }


    /**
     * Sends a "bookmark / click / feed::bookmark" event through the application's tracker. The
     * casts require the context to be an Activity whose Application is AnalyticsApplication. It
     * runs before the login check, so taps from signed-out users are also counted.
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
        Log.e("track bookmark", "bookmark click feed::bookmark");
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mainHolder, final int p) {

        // p is the position at bind time. The bookmark listener below captures both p and this
        // model, so they stay fixed until the row is bound again.
        final Datum model = arrayList.get(p);

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The category text is only written when the whole chain is present. Otherwise the
        // text is cleared.
        if(model != null && model.getCategory() != null && model.getCategory().getCategoryName() != null){
            mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
        } else {
            mainHolder.tv_name_category.setText("");
        }

        // The title is reduced from HTML to plain text. Backslashes are then removed, and any
        // "&amp;" still left after decoding becomes "&".
        mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\","").replace("&amp;","&"));
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        // Only types other than Video and Photo hide img_type. Video and Photo show it.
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

        // A null trending flag is handled like false, so the badge is hidden rather than left in
        // its recycled state.
        if (model.getTrending() != null){
            if (model.getTrending()) {
                mainHolder.img_trending.setVisibility(View.VISIBLE);
            }else{
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        }else{
            mainHolder.img_trending.setVisibility(View.GONE);
        }
        // Breaking is checked after trending and overrides it. For example, trending=true and
        // breaking=true shows only img_breakingnew.
        if (model.getBreaking()) {
            mainHolder.img_trending.setVisibility(View.GONE);
            mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
        }else{
            mainHolder.img_breakingnew.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled view never keeps the listener of the
        // item it showed before.
        mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackBookmark();
                // A signed-out user is sent to SignIn for result code 140 with from=profile and
                // splash=like. The liked flag is not touched, so there is nothing to undo.
                if (!QTSHelp.getcheckUser(context)) {
                    QTSHelp.setnotLogin(context,true);
                    Intent in = new Intent(context, SignIn.class).putExtra("from", "profile");
                    in.putExtra("splash","like");
                    ((Activity) context).startActivityForResult(in,140);
                    ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                    return;
                }
                // A null liked flag counts as not liked. The flag flips and the row redraws before
                // the request is sent; the callbacks flip it back if the request fails.
                if (model.getUserLiked() != null && model.getUserLiked()) {
                    // Writes through the list at p and calls notifyItemChanged, which rebinds the
                    // row so the lines below swap the icon at once. postUnLikeNews checks the
                    // login state again before it sends anything.
                    arrayList.get(p).setUserLiked(false);
                        notifyItemChanged(p);
                        postUnLikeNews(model.getId(),p);
                }else{
                    arrayList.get(p).setUserLiked(true);
                        notifyItemChanged(p);
                        postLikeNews(model.getId(),p);
                }
            }
        });

        // The icon follows the flag. A null flag shows the unliked icon, the same rule the click
        // handler uses.
        if ( model.getUserLiked() != null && model.getUserLiked()) {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
        } else {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }

        // The first pass only records which ratios exist, skipping 9:16 and doing nothing for
        // "cover". The second pass uses these flags to load one ratio in priority order: 1:1, then
        // 3:2, then 2:1, then cover.
        boolean has1x1 = false;
        boolean has3x2 = false;
        boolean has2x1 = false;
        for(int i = 0 ; i <= (model.getPhotos().size() - 1) ; i++){
            if (!model.getPhotos().get(i).getPhotoRatio().equals("9:16")){
                if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")){
                    has3x2 = true;
                }else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")){
                    has2x1 = true;
                }else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
                    has1x1 = true;
                }else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")){

                }
            }
        }

        // Both image containers are set to a square with a side of two ninths of
        // QTSConstrains.wwidth, in pixels. For example, a width of 1080 gives 2160 / 9 = 240 px.
        setLayoutView(mainHolder.rl_image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
        setLayoutView(mainHolder.rl_image2,  (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
        // For example, photos [cover, 3:2] set has3x2, so the cover branch is skipped and the 3:2
        // photo loads. If no photo has a matching ratio (empty list or only 9:16), no load starts
        // and ln_one stays visible as set above. If several photos share the winning ratio, each
        // starts a load into the same ImageView; Glide clears the earlier request on that target,
        // so the last one is shown.
        for(int i = 0 ; i <= (model.getPhotos().size() - 1) ; i++){
            if(model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2,  (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("3:2") && !has1x1){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2,  (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("2:1") && !has1x1 && !has3x2){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2,  (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            }else if(!has1x1 && !has3x2 && !has2x1 && model.getPhotos().get(i).getPhotoRatio().equals("cover")){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);
                setLayoutView(mainHolder.rl_image2,  (QTSConstrains.wwidth * 2) / 9, (QTSConstrains.wwidth * 2) / 9);

                Glide.with(context).load(model.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        mainHolder.ln_one.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mainHolder.image);
            }
        }


        // The current time is formatted and then re-parsed with the same pattern, which drops
        // milliseconds so both dates compare at second precision. Both are read in the default
        // time zone. A null or unparsable publishedAt lands in the outer catch and clears
        // tv_time.
        try {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            String d1 = date;
            String d2 = model.getPublishedAt();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);
            long difference = Math.abs(date1.getTime() - date2.getTime());
            // Integer division gives whole days. For example, 30 hours is 108,000,000 ms /
            // 86,400,000 = 1 day, so the absolute date is shown. Because of abs, a publish time in
            // the future is measured the same way.
            long differenceDates = difference / (24 * 60 * 60 * 1000);
            String dayDifference = Long.toString(differenceDates);
            String dayDifference1 = Integer.parseInt(dayDifference) + "";

            int day = Integer.parseInt(dayDifference1);
            // One day or more shows "dd MMMM yyyy". The month name comes from the default locale,
            // because the formatter is built without an explicit locale.
            if (day >= 1) {
                String inputPattern = "yyyy-MM-dd HH:mm:ss";
                String outputPattern = "dd MMMM yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                try {
                    Date date100 = inputFormat.parse(model.getPublishedAt());
                    String str = outputFormat.format(date100);
                    mainHolder.tv_time.setText(str);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Under one day, the label is relative. For a future publish time within a day,
                // checkTime gets a negative elapsed value and returns "Baru Saja".
                String str = String.valueOf(checkTime(date2.getTime()));
                    mainHolder.tv_time.setText(str);
            }
        } catch (Exception e) {
            mainHolder.tv_time.setText("");
            try {
                Log.e("DIDN\'T WORK", "exception " + e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Converts both times to whole seconds and picks a label. Up to 60 s gives "Baru Saja", up to
     * 60 minutes gives "N menit lalu", up to 24 hours gives "N jam lalu", and anything longer
     * gives an empty string. The divisions are integer divisions, so they truncate before
     * Math.round sees them. For example, 119 s gives minutes = 1 and "1 menit lalu", and 3,660 s
     * gives minutes = 61, then hours = 1 and "1 jam lalu".
     */
    private String checkTime(long time_ago) {
        long current_time = Calendar.getInstance().getTimeInMillis() / 1000;
        time_ago = time_ago / 1000;

        long time_elapsed = current_time - time_ago;
        Log.e("tag", "a" + time_elapsed + "");

        long seconds = time_elapsed;
        long minutes = Math.round(time_elapsed / 60);
        long hours = Math.round(time_elapsed / 3600);

        if (seconds <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        } else {
            Log.e("tag", "2");
            if (minutes <= 60) {
                if (minutes == 1) {
                    Log.e("tag", "3");
                    return "1 menit lalu";
                } else {
                    Log.e("tag", "4");
                    return minutes + " menit lalu";
                }
            } else {
                hours = Math.round(time_elapsed / 3600);
                minutes = time_elapsed % 3600 / 60;

                Log.e("hours", "-" + hours);
                Log.e("tag", "5" + hours);
                if (hours <= 24) {//jam
                    if (hours == 1) {
                        return "1 jam lalu";
                    } else {
                        return hours + " jam lalu";
                    }
                } else {
                    return "";
                }
            }
        }

    }


    /**
     * The viewType argument is ignored, so every row uses line_mode. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_mode, viewGroup, false);
        RecyclerViewHolder vh = new RecyclerViewHolder(view);


        return vh;
    }

    /**
     * A non-static inner class, so onClick can read the adapter's arrayList and firebaseAnalytics.
     * The whole row view is the click target.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Context context;
        TextView tv_time;
        TextView title;
        ImageView image;

        RelativeLayout rl_image;
        ImageView img_trending;
        public LinearLayout ln_one;
        RelativeLayout rl_image2;
        ImageView img_type;
        ImageView img_breakingnew;
        AppCompatImageView img_book_mark;
        AppCompatTextView tv_name_category;

        RecyclerViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);

            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);

            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);
            img_type = (ImageView) view.findViewById(R.id.img_type);

            img_breakingnew = (ImageView) view.findViewById(R.id.img_breakingnew);
            img_book_mark = (AppCompatImageView) view.findViewById(R.id.img_book_mark);
            tv_name_category = (AppCompatTextView) view.findViewById(R.id.tv_name_category);



            // Taken from the row view. onClick casts it to Activity, so the RecyclerView must be
            // inflated within an Activity context.
            context = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or before
            // layout. Indexing the list with that value would throw, so the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            Bundle items = new Bundle();
            // ITEM_ID and ITEM_NAME both carry the title.
            items.putString(FirebaseAnalytics.Param.ITEM_ID, arrayList.get(getAdapterPosition()).getTitle());
            items.putString(FirebaseAnalytics.Param.ITEM_NAME, arrayList.get(getAdapterPosition()).getTitle());
            // The category is the host Home's category name, or an empty string for any other
            // host, lowercased.
            items.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, (context instanceof Home ? (context instanceof Home ? ((Home) context).getCategoryName() : "") : "").toLowerCase());
            items.putString(FirebaseAnalytics.Param.ITEM_VARIANT,  arrayList.get(getAdapterPosition()).getType().getTypeName().toLowerCase());

            items.putString(FirebaseAnalytics.Param.ITEM_BRAND,arrayList.get(getAdapterPosition()).getPublisher().getPublisherName());
            // INDEX is 1-based, so the first row reports 1.
            items.putLong(FirebaseAnalytics.Param.INDEX, getAdapterPosition()+1);

            Bundle params = new Bundle();
            params.putBundle(FirebaseAnalytics.Param.ITEMS,items);
            // The list name is "feed - " followed by the lowercased Home category, or just "feed -
            // " outside Home.
            params.putString("item_list","feed - "+(context instanceof Home ? ((Home) context).getCategoryName() : "").toLowerCase());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);

            // "Stories" items open Stories with only their id. All other types open ReadPage with
            // the whole Datum as a Serializable extra; the cast throws if Datum does not implement
            // Serializable.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                Intent i = new Intent(context, ReadPage.class);
                i.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                // When the row is tapped inside ReadPage, the current page is finished, so
                // ReadPage instances do not pile up on the back stack.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            } else {
                Intent i = new Intent(context, Stories.class);
                i.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }
    }


    /**
     * Calls the like endpoint for article id with the user's bearer token and sets
     * QTSConstrains.checkReload before the request, whatever its result. A success needs no work
     * because the row already shows the new state. An error response or a network failure calls
     * restoreLike(posi, false). Retrofit delivers these callbacks on the Android main thread,
     * which notifyItemChanged requires.
     */
    private void postLikeNews(int id, final int posi) {

        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;

            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/like", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                    } else {
                        restoreLike(posi, false);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    restoreLike(posi, false);
                }
            });


        } else {
            // This branch repeats the signed-out redirect of the click handler for when the login
            // state has changed since that check.
            QTSHelp.setnotLogin(context,true);
            Intent in = new Intent(context, SignIn.class).putExtra("from", "profile");
            in.putExtra("splash","like");
            ((Activity) context).startActivityForResult(in,140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }

    }


    /**
     * Uses the same service method as postLikeNews with the unlike path. A failure puts the flag
     * back to true, the state before the tap.
     */
    private void postUnLikeNews(int id, final int posi) {

        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;

            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/unlike", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                    } else {
                        restoreLike(posi, true);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    restoreLike(posi, true);
                }
            });

        } else {
            QTSHelp.setnotLogin(context,true);
            Intent in = new Intent(context, SignIn.class).putExtra("from", "profile");
            in.putExtra("splash","like");
            ((Activity) context).startActivityForResult(in,140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }

    }

    /**
     * The bounds check skips the undo if the list has shrunk below posi between the tap and the
     * response, which would otherwise throw IndexOutOfBoundsException. It acts on whatever item is
     * at posi now.
     */
    private void restoreLike(int posi, boolean liked) {
        if (arrayList != null && posi >= 0 && posi < arrayList.size()) {
            arrayList.get(posi).setUserLiked(liked);
            notifyItemChanged(posi);
        }
    }

    /**
     * Changes the existing LayoutParams in place without calling requestLayout. During a bind, the
     * new size applies when the row is next laid out. The view must already have LayoutParams,
     * which views inflated into a parent do.
     */
    private void setLayoutView(View v, int width, int height) {
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }
}
