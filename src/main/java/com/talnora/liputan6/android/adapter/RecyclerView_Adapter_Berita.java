/*
 * Binds a list of Datum news items into RecyclerView rows, each showing a title, a category, a
 * thumbnail and a publish time. onBindViewHolder fills each row. It picks one photo by ratio for
 * Glide and builds the time label with checkTime. It also wires a bookmark button: a tap flips the
 * item's liked flag in the shared list, rebinds the row and calls postLikeNews or postUnLikeNews.
 * Tapping a row opens ReadPage or Stories through the holder's onClick, which also logs Firebase
 * and Google Analytics events. Several paths cast the context, so it must be an Activity whose
 * application is an AnalyticsApplication.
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

public class RecyclerView_Adapter_Berita extends RecyclerView.Adapter<RecyclerView_Adapter_Berita.RecyclerViewHolder> {

    /**
     * The caller's list is kept by reference, so the liked flag written on a bookmark tap is also
     * seen by whoever owns the list.
     */
    private List<Datum> arrayList;
    private Context context;
    /**
     * When true, onBindViewHolder hides rl_acticler on the leading rows, and page decides how
     * many; when false, this adapter never touches that view's visibility.
     */
    boolean type = false;
    int page = 0;
    /**
     * Assigned on every bind and read by the holder's onClick, which can only fire on a row that
     * has already been bound.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public RecyclerView_Adapter_Berita(Context context, List<Datum> arrayList, boolean type, int page) {
        this.context = context;
        this.arrayList = arrayList;
        this.type = type;
        this.page = page;
    }

    @Override
    public int getItemCount() {
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder mainHolder, final int position) {
        final Datum model = arrayList.get(position);

        // Counts the leading rows whose rl_acticler is hidden: page 4 or more hides positions 0 to
        // 2, page 3 hides 0 and 1, and any other page hides only 0. For example, page 3 with
        // position 2 stays visible.
        if (type == true) {
            if (page >= 4) {
                if (position == 1 || position == 2 || position == 0) {
                    mainHolder.rl_acticler.setVisibility(View.GONE);
                } else {
                    mainHolder.rl_acticler.setVisibility(View.VISIBLE);
                }
            } else if (page == 3) {
                if (position == 1 || position == 0) {
                    mainHolder.rl_acticler.setVisibility(View.GONE);
                } else {
                    mainHolder.rl_acticler.setVisibility(View.VISIBLE);
                }
            } else if (position == 0) {
                mainHolder.rl_acticler.setVisibility(View.GONE);
            } else {
                mainHolder.rl_acticler.setVisibility(View.VISIBLE);
            }
        }


        // The category label is only written when the whole chain is non-null; otherwise the
        // label is cleared.
        if (model != null && model.getCategory() != null && model.getCategory().getCategoryName() != null)
            mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
        else
            mainHolder.tv_name_category.setText("");

        mainHolder.view_line.setVisibility(View.GONE);
        mainHolder.rl_push_treding.setVisibility(View.GONE);
        // Backslashes are stripped, and any "&amp;" left after HTML decoding is turned into "&".
        // For example, "&amp;amp;" decodes to "&amp;" and then becomes "&".
        mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
        mainHolder.ln_one.setVisibility(View.VISIBLE);
        mainHolder.img_type.setVisibility(View.GONE);
        mainHolder.img_trending.setVisibility(View.GONE);
        // The listener captures position and model at bind time, and the next bind after
        // notifyItemChanged installs a fresh one.
        mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackBookmark();
                // A user who is not logged in goes to SignIn with request code 140 and the extra
                // "like", so the caller's onActivityResult can tell where the login came from.
                if (!QTSHelp.getcheckUser(context)) {
                    QTSHelp.setnotLogin(context, true);
                    Intent intet = new Intent(context, SignIn.class).putExtra("from", "profile");
                    intet.putExtra("splash", "like");
                    ((Activity) context).startActivityForResult(intet, 140);
                    ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                } else {
                    // The flag is flipped locally first, and notifyItemChanged rebinds this row
                    // with the new icon before the request goes out; the network response never
                    // changes the flag back.
                    if (model.getUserLiked() != null && model.getUserLiked()) {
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
        if (model.getUserLiked() != null && model.getUserLiked()) {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
        } else {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }
        // The icon is chosen above, but the button is then hidden; INVISIBLE still keeps its space
        // in the row.
        mainHolder.img_book_mark.setVisibility(View.INVISIBLE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);


        // note which ratios are available; the image below prefers 1:1, then 3:2, then 2:1, then cover
        int potrait = 0, landscape = 0, squre = 0;
        // Each flag only records that a ratio is present, so two 3:2 photos still give landscape
        // 1. 9:16 and cover are matched but set no flag, and any other ratio is ignored.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("9:16")) {

            } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                landscape = 1;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                potrait = 1;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                squre = 1;
            } else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {

            }
        }
        // Both image containers become a square a quarter of QTSConstrains.wwidth wide; for
        // example, wwidth 1080 gives 270 by 270.
        setLayoutView(mainHolder.rl_image, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
        setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);

        // Each photo is tested against the flags from the first loop, so only photos of the best
        // ratio present pass. When several pass, each starts a Glide request on the same
        // ImageView, and Glide replaces the earlier one, so the last passing photo is the one
        // shown.
        for (int i = 0; i <= model.getPhotos().size() - 1; i++) {
            if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);

                // ln_one stays visible until the image is ready and is hidden then; on failure it
                // stays shown. Returning false lets Glide still set the drawable or error state
                // itself.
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

            } else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2") && squre == 0) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);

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

            } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1") && squre == 0 && landscape == 0) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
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

            } else if (squre == 0 && landscape == 0 && potrait == 0 && model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
                setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth / 4, QTSConstrains.wwidth / 4);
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


        // Any exception, such as a null or malformed publishedAt, is logged and clears tv_time.
        try {
            String format = "yyyy-MM-dd HH:mm:ss";

            SimpleDateFormat sdfTime = new SimpleDateFormat(format, Locale.getDefault());


            // Now is formatted and parsed back with the same pattern, which drops milliseconds so
            // both dates are compared at the one-second resolution of publishedAt.
            String dateNowStr = sdfTime.format(new Date());
            String dateString = model.getPublishedAt();

            SimpleDateFormat formatter = new SimpleDateFormat(format);

            Date dateNow = formatter.parse(dateNowStr);
            Date startDate = formatter.parse(dateString);

            long different = dateNow.getTime() - startDate.getTime();
            long diff = Math.abs(different);
            // Whole days between the two times with the sign dropped. For example, 30 hours is
            // 108,000,000 ms, which divides to 1 and takes the full-date branch, while 23 hours
            // gives 0 and the relative label.
            long getDiff = (diff / (1000 * 60 * 60 * 24));

            String days = Long.toString(getDiff);
            int convert = Integer.parseInt(days);

            if (convert >= 1) {
                // A parse failure here is only printed, and tv_time keeps whatever text it already
                // held.
                try {
                    SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = format3.parse(model.getPublishedAt());

                    SimpleDateFormat outFormat = new SimpleDateFormat("dd MMMM yyyy");
                    String goal = outFormat.format(date);
                    mainHolder.tv_time.setText(goal);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // startDate comes from the publishedAt parse above, so checkTime measures from
                // publishedAt to the current clock.
                String timenow = checkTime(startDate.getTime());
                mainHolder.tv_time.setText(timenow);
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
     * Sends a Google Analytics event with category bookmark, action click and label
     * feed::bookmark; the casts need an Activity context whose application is an
     * AnalyticsApplication.
     */
    private void trackBookmark() {
        AnalyticsApplication application = (AnalyticsApplication) ((Activity) context).getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("bookmark")
                .setAction("click")
                .setLabel("feed::bookmark")
                .build());
        Log.e("track bookmark", "bookmark click feed::bookmark");
    }

    /**
     * Turns an epoch-millisecond time into an Indonesian relative label, working in whole seconds.
     */
    private String checkTime(long time_ago) {

        time_ago /= 1000;
        long cur_time = (Calendar.getInstance().getTimeInMillis() / 1000);
        // A publish time in the future gives a negative elapsed value and so lands in the first
        // branch.
        long time_elapsed = cur_time - time_ago;
        long seconds = time_elapsed;

        // calculate
        int minutes = Math.round(time_elapsed / 60);

        if (seconds <= 60) {
            return "Baru Saja";
        } else if (minutes <= 60) {
            if (minutes == 1) {
                return "1 menit lalu";
            } else {
                return (minutes) + " menit lalu";
            }
        } else {


            int mined = (int) ((time_elapsed % 3600) / 60);

            // 3660 seconds gives 1 hour, and up to 89,999 seconds stays within 24 hours. Longer
            // gaps fall through to the empty string, though onBindViewHolder only calls this for
            // times less than a whole day apart.
            int getHour = Math.round(time_elapsed / 3600);
            if (getHour <= 24) {
                if (getHour == 1) {
                    return "1 jam lalu";
                } else {
                    return (getHour) + " jam lalu";
                }
            }
        }

        return "";
    }

    /**
     * When logged in, sets QTSConstrains.checkReload and enqueues a Bearer-token call to
     * api/article/{id}/like; the result is not used to change the row. Otherwise it opens SignIn
     * exactly as the bookmark listener does.
     */
    private void postLikeNews(int id, int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/like", "Bearer " + QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });

        } else {
            QTSHelp.setnotLogin(context, true);
            Intent intet = new Intent(context, SignIn.class).putExtra("from", "profile");
            intet.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(intet, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
    }

    /**
     * Mirrors postLikeNews but uses the unlike path, sent through the same getLikeNews service
     * method.
     */
    private void postUnLikeNews(int id, int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/unlike", "Bearer " + QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        } else {
            QTSHelp.setnotLogin(context, true);
            Intent intet = new Intent(context, SignIn.class).putExtra("from", "profile");
            intet.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(intet, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_mode, viewGroup, false);

        return new RecyclerViewHolder(view);
    }

    /**
     * Writes the width and height in pixels into the view's existing layout params, so the view
     * must already have them.
     */
    private void setLayoutView(View view, int w, int h) {
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }

    /**
     * Caches the row's views once per inflated layout and handles taps on the whole row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView img_book_mark;
        TextView tv_time;
        TextView title;
        ImageView image;
        ImageView img_trending, img_type;
        TextView tv_push_trending;
        RelativeLayout rl_image;
        RelativeLayout rl_image2;
        RelativeLayout rl_push_treding;
        public LinearLayout ln_one;
        AppCompatTextView tv_name_category;
        /**
         * Shadows the adapter's context; onClick uses this one, taken from the item view.
         */
        public Context context;
        View view_line;
        RelativeLayout rl_acticler;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_book_mark = (AppCompatImageView) itemView.findViewById(R.id.img_book_mark);
            view_line = itemView.findViewById(R.id.view_line);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            rl_image = (RelativeLayout) itemView.findViewById(R.id.rl_image);
            img_trending = (ImageView) itemView.findViewById(R.id.img_trending);
            img_trending = (ImageView) itemView.findViewById(R.id.img_trending);
            ln_one = (LinearLayout) itemView.findViewById(R.id.ln_one);
            rl_image2 = (RelativeLayout) itemView.findViewById(R.id.rl_image2);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);
            tv_push_trending = (TextView) itemView.findViewById(R.id.tv_push_trending);
            rl_push_treding = (RelativeLayout) itemView.findViewById(R.id.rl_push_treding);
            tv_name_category = (AppCompatTextView) itemView.findViewById(R.id.tv_name_category);
            rl_acticler = (RelativeLayout) itemView.findViewById(R.id.rl_acticler);
            context = itemView.getContext();

        }

        @Override
        public void onClick(View v) {
            // A row that is being removed or not yet laid out has no position, so the tap is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Stories-type items open Stories by id. Every other type opens ReadPage with the
            // whole Datum as a Serializable extra, so the cast fails unless the Datum is
            // Serializable at runtime.
            if (!(arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories"))) {
                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                Log.d("related::", "judul::" + arrayList.get(getAdapterPosition()).getTitle());

                try {
                    // The analytics bundle nests the item under ITEMS with a 1-based index. The
                    // publisher brand is added only when present, and any exception is printed so
                    // the navigation above is unaffected.
                    Bundle MainBundle = new Bundle();

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, arrayList.get(getAdapterPosition()).getTitle());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, arrayList.get(getAdapterPosition()).getTitle());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrayList.get(getAdapterPosition()).getType().getTypeName());

                    if (arrayList.get(getAdapterPosition()) != null && arrayList.get(getAdapterPosition()).getPublisher() != null && arrayList.get(getAdapterPosition()).getPublisher().getPublisherName() != null) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, arrayList.get(getAdapterPosition()).getPublisher().getPublisherName());
                    }
                    bundle.putString("index", String.valueOf(getAdapterPosition() + 1));

                    MainBundle.putBundle(FirebaseAnalytics.Param.ITEMS, bundle);
                    MainBundle.putString("item_list", "feed - berita terkait");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, MainBundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // When this list lives inside a ReadPage, that page is finished so the newly
                // opened article replaces it.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }

            } else {
                Intent intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

            }
            // Sent in both branches; pos is 1-based, so the first row logs related::::article::1.
            int pos = getAdapterPosition() + 1;
            AnalyticsApplication application = (AnalyticsApplication) ((Activity) context).getApplication();
            Tracker mTracker = application.getDefaultTracker();
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("related")
                    .setAction("click")
                    .setLabel("related::::article::" + pos)
                    .build());
            Log.e("log", "related::::article::" + pos);
        }
    }
}
