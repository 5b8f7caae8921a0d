/*
 * Shows a feed of article rows and footer rows. Each article row gets its category, cleaned title,
 * type badge, trending, breaking or stories badge, a like button, a thumbnail chosen by photo
 * ratio, and a publish time shown as relative or as a date. A like tap flips the flag in the
 * shared list and redraws the row before the request goes out, and a failed request restores the
 * flag. Tapping a row sends an analytics event and opens either the article reader or the stories
 * screen. The adapter context is cast to Activity in several places, and row sizes come from the
 * shared screen width in QTSConstrains.wwidth.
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
import com.talnora.liputan6.android.activity.NewCategory;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.Footer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerView_Adapter_Ramadhan_mode extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns. Footer rows get type 1 and article (Datum)
     * rows get type 2, and onCreateViewHolder inflates a different layout for each.
     */
    private static final int FOOTER_ITEM = 1;
    private static final int FOOD_ITEM = 2;
    /**
     * The list passed to the constructor is stored as is, not copied. Like taps and revertLike
     * change Datum flags inside it, so the caller's list sees those changes.
     */
    private List<RecyclerViewItem> arrayList;
    /**
     * Must be an Activity. The analytics, sign-in and transition calls all cast it with
     * (Activity).
     */
    private Context context;

    public RecyclerView_Adapter_Ramadhan_mode(Context context, List<RecyclerViewItem> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty feed rather than an exception.
        if (arrayList != null)
            return arrayList.size();
        else
            return 0;
    }

    /**
     * Runs on every bookmark tap, before the login check, so guests who tap the button are counted
     * too.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only article rows are bound. Footer rows have nothing set here.
        if (holder instanceof RecyclerViewHolder) {
            // The cast holds because getItemViewType gives type 2, and so this holder, only to
            // Datum items.
            final Datum model = (Datum) arrayList.get(position);
            RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;

            // Holders are recycled, so the category is cleared first. Without this, a row with no
            // category would show the previous row's category.
            mainHolder.tv_name_category.setText("");
            if (model != null
                    && model.getCategory() != null
                    && model.getCategory().getCategoryName() != null) {
                mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
            }

            // Html.fromHtml strips tags and decodes one level of entities. The replace calls then
            // drop backslashes and a second level of "&amp;". For example, "A &amp;amp; B" becomes
            // "A & B".
            mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));


            // ln_one starts visible on every bind. The Glide listeners below hide it only when a
            // thumbnail loads, so it stays up while loading and after a failed load.
            mainHolder.ln_one.setVisibility(View.VISIBLE);

            // Photo and Video rows get a badge icon. Every other type name hides the badge, so a
            // recycled view does not keep an old icon.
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

        // A null or false trending flag hides the icon. For true, any Glide load still pending on
        // this view is cleared first, because a recycled stories row may have loaded its badge
        // into the same view. Then the drawable captured when the holder was created is put back.
        if(model.getTrending()!=null){
            if (model.getTrending()) {
                Glide.with(context).clear(mainHolder.img_trending);
                mainHolder.img_trending.setImageDrawable(mainHolder.trendingIcon);
                mainHolder.img_trending.setVisibility(View.VISIBLE);
            } else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        }else{

            mainHolder.img_trending.setVisibility(View.GONE);

        }


            // Breaking wins over trending: both true shows only the breaking icon.
            if (model.getBreaking()) {
                mainHolder.img_trending.setVisibility(View.GONE);
                mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
            } else {
                mainHolder.img_breakingnew.setVisibility(View.GONE);
            }

            // The stories badge reuses the trending view, and only while that view is hidden. For
            // example, a Stories row that is also breaking shows the breaking icon and the stories
            // badge together, while a trending Stories row keeps the trending icon.
            if (model.getType().getTypeName().equals("Stories") && mainHolder.img_trending.getVisibility() == View.GONE) {
                mainHolder.img_trending.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);
            }

            // A new listener is made on each bind. It captures this bind's position and model, so
            // the flag it flips and the request it sends belong to the row as it was at bind time.
            mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackBookmark();
                    if (QTSHelp.getcheckUser(context)) {
                        // The like flag in the list is flipped and the row redrawn before the
                        // request is sent. The icon follows this local flag, and the request
                        // callbacks restore it if the request fails.
                        if (model.getUserLiked() != null && model.getUserLiked()) {

                            ((Datum) arrayList.get(position)).setUserLiked(false);
                            notifyItemChanged(position);

                            postUnLikeNews(model.getId(), position);

                        } else {
                            ((Datum) arrayList.get(position)).setUserLiked(true);
                            notifyItemChanged(position);

                            postLikeNews(model.getId(), position);

                        }
                    } else {
                        // Guests are sent to sign-in with request code 140. The not-login flag is
                        // set so the rest of the app can see that sign-in was triggered from a
                        // like.
                        QTSHelp.setnotLogin(context, true);
                        Intent i = new Intent(context, SignIn.class).putExtra("from", "profile");
                        i.putExtra("splash", "like");
                        ((Activity) context).startActivityForResult(i, 140);
                        ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                    }
                }
            });
            // The icon shows the local flag, which the tap handler has already flipped. A tap
            // therefore changes the icon at once through notifyItemChanged, before the server
            // answers.
            if (model.getUserLiked() != null && model.getUserLiked()) {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);


            } else {
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
            }


            // Record which photo ratios the article offers; they decide which photo becomes the thumbnail
            boolean isPort = false;
            boolean isLanscape = false;
            boolean isWide = false;
            // This pass only records which ratios exist. 9:16 and cover photos set no flag, so a
            // cover is used only when the article has no 1:1, 3:2 or 2:1 photo.
            for (int i = 0; i <= model.getPhotos().size() - 1; i++) {

                if (model.getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                    // 9:16 photos are not used for the thumbnail
                } else {
                    if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                        isLanscape = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                        isWide = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                        isPort = true;
                    } else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {


                    }
                }

            }
            // set height image view
            setLayoutView(mainHolder.rl_image, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
            // Both containers are square, with a side of two ninths of the stored width. For
            // example, a width of 1080 gives (1080 * 2) / 9 = 240 pixels.
            setLayoutView(mainHolder.rl_image2, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));

            // Thumbnail priority is 1:1, then 3:2, then 2:1, then cover. A 1:1 photo always loads,
            // and each lower ratio loads only when no higher one exists. Each qualifying photo
            // starts a Glide load into the same ImageView, and a new into() on a view replaces its
            // earlier request, so among photos of the winning ratio the last one in the list is
            // shown. For example, photos [3:2, 1:1] set isPort, so the 3:2 is skipped and the 1:1
            // loads.
            for (int i = 0; i <= model.getPhotos().size() - 1; i++) {

                if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")) {

                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
                    setLayoutView(mainHolder.rl_image2, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
                    // The image is cropped to fill the square first, then its corners are rounded
                    // with a radius of 30 pixels.
                    Glide.with(context)
                            .load(model.getPhotos().get(i).getPhotoUrl())
                            .transform(new CenterCrop(), new RoundedCorners(30))


                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its own failure
                                    // handling. The placeholder layer stays visible over the empty
                                    // image.
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide set the drawable on the view
                                    // itself. The listener only hides the placeholder layer.
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);


                }
                else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                    // A 3:2 photo is used only when the article has no 1:1 photo.
                    if (!isPort) {

                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
                        setLayoutView(mainHolder.rl_image2, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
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


//Wide

                } else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")) {

                    // A 2:1 photo is used only when the article has neither a 1:1 nor a 3:2 photo.
                    if (!isLanscape && !isPort) {

                        mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        setLayoutView(mainHolder.image, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
                        setLayoutView(mainHolder.rl_image2, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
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


                } else {
                    // This branch is reached for 9:16 and cover photos and for any other ratio.
                    // Only a cover loads, and only when none of the three ranked ratios exists.
                    if (!isWide && !isPort && !isLanscape) {

                        if (model.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                            mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            setLayoutView(mainHolder.image, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
                            setLayoutView(mainHolder.rl_image2, ((QTSConstrains.wwidth * 2) / 9), ((QTSConstrains.wwidth * 2) / 9));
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
            // The current time is formatted and then parsed back with the same pattern. This drops
            // milliseconds, so both times compare at whole-second precision.
            try {
                SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String date = timestampFormat.format(new Date());
                String time = model.getPublishedAt();
                SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date fromDate;
                Date latestDate;
                fromDate = date_format.parse(date);
                // The published time must match the same pattern. A null value or another format
                // throws, and the catch below blanks the time text.
                latestDate = date_format.parse(time);

                // time between now and publishing (in milliseconds)
                long timeSince = Math.abs(fromDate.getTime() - latestDate.getTime());

                String msg;
                // Integer division gives whole days. For example, 30 hours is 108,000,000 ms /
                // 86,400,000 = 1 day, which shows a date, while 23 hours gives 0, which shows
                // relative text. Because the gap went through Math.abs, a publish time in the
                // future is measured the same way.
                msg = Long.toString(timeSince / (24 * 60 * 60 * 1000)); // Days
                int dys = Integer.parseInt(msg);

                if (dys >= 1) {
                    try {

                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The date appears as a two-digit day, the full month name in the default
                        // locale, and a four-digit year.
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

                        String inputDateStr = model.getPublishedAt();
                        Date dated = inputFormat.parse(inputDateStr);
                        String outputDateStr = outputFormat.format(dated);
                        mainHolder.tv_time.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Under one day the time is shown as relative text, computed from the publish
                    // time against the current clock.
                    mainHolder.tv_time.setText(checkTime(latestDate.getTime()));
                }
            } catch (Exception e) {
                Log.e("DIDN'T WORK", "exception " + e);
                mainHolder.tv_time.setText("");
            }

        } else if (holder instanceof RecyclerViewHolderFooter) {
        }
    }

    /**
     * Works in seconds. The gap is current time minus the publish time, so a publish time slightly
     * in the future gives a negative gap and shows "Baru Saja". Traces: a 150 s gap gives minutes
     * = 2, "2 menit lalu". A 3,630 s gap gives minutes = 60, which still shows minutes. A 3,700 s
     * gap gives minutes = 61, then hours = 1, "1 jam lalu".
     */
    private String checkTime(long time_ago) {

        time_ago = time_ago / 1000;

        long time_now = Calendar.getInstance().getTimeInMillis() / 1000;
        long diff = time_now - time_ago;
        Log.e("tag", "a" + diff);
        if (diff <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        } else {
            Log.e("tag", "2");

            // diff / 60 is already long integer division, so the value is truncated before
            // Math.round sees it. 119 s gives 1 minute.
            int minutes = Math.round(diff / 60);
            if (minutes <= 60) {
                if (minutes == 1) {
                    Log.e("tag", "3");
                    return "1 menit lalu";
                } else {
                    Log.e("tag", "4");


                    return minutes + " menit lalu";
                }
            } else {
                int hours = Math.round(diff / (60 * 60));
                long mins = (diff % (60 * 60)) / 60;
                Log.e("hours", "-" + hours);

                Log.e("tag", "5" + hours);
                if (hours <= 24) {
                    if (hours == 1) {
                        return "1 jam lalu";
                    } else {


                        return hours + " jam lalu";
                    }
                } else {
                    // Gaps over 24 hours return empty text. onBindViewHolder calls this only when
                    // the gap is under one day.
                    return "";
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == FOOTER_ITEM) {
            // Footer rows use their own layout, which holds a web view, and onBindViewHolder fills
            // nothing in them.
            ViewGroup v = (ViewGroup) inflater.inflate(R.layout.footer_rcv, viewGroup, false);
            holder = new RecyclerViewHolderFooter(v);
        } else if (viewType == FOOD_ITEM) {
            ViewGroup v = (ViewGroup) inflater.inflate(R.layout.line_mode, viewGroup, false);
            holder = new RecyclerViewHolder(v);
        }

        return holder;
    }

    /**
     * Sends the like request for an article id with the stored token as a Bearer header. The login
     * check is repeated here, and the shared reload flag is set before the call. The posi argument
     * locates the row whose flag is restored when the request fails.
     */
    private void postLikeNews(int id, int posi) {

        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            // The article id goes into the request path, and the same service method is used for
            // both like and unlike.
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/like", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // An unsuccessful response restores the flag that was flipped before the call.
                    if (!response.isSuccessful()) {
                        revertLike(posi, id, false);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure also sets the row back to not liked.
                    revertLike(posi, id, false);
                }
            });
        } else {
            QTSHelp.setnotLogin(context, true);
            Intent i = new Intent(context, SignIn.class).putExtra("from", "profile");
            i.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(i, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }

    }

    /**
     * Mirrors postLikeNews using the unlike path. Here a failure restores the flag to liked,
     * because the tap had cleared it.
     */
    private void postUnLikeNews(int id, int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/unlike", "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        revertLike(posi, id, true);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    revertLike(posi, id, true);
                }
            });
        } else {
            QTSHelp.setnotLogin(context, true);
            Intent i = new Intent(context, SignIn.class).putExtra("from", "profile");
            i.putExtra("splash", "like");
            ((Activity) context).startActivityForResult(i, 140);
            ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }

    }

    /**
     * The list may have changed between the tap and the callback, so the flag is restored only if
     * the position still exists and still holds the same article id. For example, if a refresh
     * moved article 42 away from position 3, nothing is changed, and the flag stays wrong until
     * the next reload.
     */
    private void revertLike(int posi, int id, boolean liked) {
        if (posi < arrayList.size() && arrayList.get(posi) instanceof Datum
                && ((Datum) arrayList.get(posi)).getId() == id) {
            ((Datum) arrayList.get(posi)).setUserLiked(liked);
            notifyItemChanged(posi);
        }
    }

    /**
     * Caches the row's views once per inflation, and handles taps on the whole row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;
        public LinearLayout ln_one;
        AppCompatImageView img_book_mark;
        TextView tv_time, title;
        ImageView image, img_trending, img_type, img_breakingnew;
        Drawable trendingIcon;
        AppCompatTextView tv_name_category;
        RelativeLayout rl_image, rl_image2;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            img_book_mark = itemView.findViewById(R.id.img_book_mark);
            tv_time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            rl_image = itemView.findViewById(R.id.rl_image);
            img_trending = itemView.findViewById(R.id.img_trending);
            img_trending = itemView.findViewById(R.id.img_trending);
            // Keeps the layout's own trending drawable, so a bind can restore it after a stories
            // badge was loaded into the same view.
            trendingIcon = img_trending.getDrawable();
            ln_one = itemView.findViewById(R.id.ln_one);
            rl_image2 = itemView.findViewById(R.id.rl_image2);
            img_type = itemView.findViewById(R.id.img_type);
            img_breakingnew = itemView.findViewById(R.id.img_breakingnew);
            tv_name_category = itemView.findViewById(R.id.tv_name_category);
            // The parent view's context. onClick uses this field, not the adapter's context, for
            // analytics and navigation.
            this.context = itemView.getContext();

        }

        /**
         * The host context must be an Activity. The event label reads the category name when the
         * host is NewCategory.
         */
        @Override
        public void onClick(View view) {
            // A row that was removed, or whose position is pending layout, has no valid index into
            // the list, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Tracker mTracker1 = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();

            mTracker1.send(new HitBuilders.EventBuilder()
                    .setCategory("streamline")
                    .setAction("click")
                    .setLabel("streamline::" + (context instanceof NewCategory ? ((NewCategory) context).getCategoryName() : "") + "::" + ((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName())
                    .build());
            Log.e("log", "streamline::" + (context instanceof NewCategory ? ((NewCategory) context).getCategoryName() : "") + "::" + ((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName());

            // Non-Stories rows open the reader and pass the whole Datum. Stories rows open the
            // stories screen and pass only the article id.
            if (!((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName().equals("Stories")) {
                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", (Datum) arrayList.get(getAdapterPosition()));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                // When the feed sits inside a reader screen, that reader closes after starting the
                // new one, so readers do not stack up on the back stack.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }

            } else {
                Intent intent;
                intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories", ((Datum) arrayList.get(getAdapterPosition())).getId());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }
    }

    /**
     * Holds the footer's web view. Nothing is loaded into it in this adapter.
     */
    public class RecyclerViewHolderFooter extends RecyclerView.ViewHolder {
        VideoEnabledWebView webview;

        RecyclerViewHolderFooter(View view) {
            super(view);
            webview = view.findViewById(R.id.webview);


        }
    }

    /**
     * Changes the view's existing LayoutParams object in place, so the view must already have
     * params from its layout. The new size applies when the row is next laid out.
     */
    private void setLayoutView(View view, int w, int h) {
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }


    @Override
    public int getItemViewType(int position) {
        // Types are chosen by item class. Footer maps to the footer row and Datum to the article
        // row. Any other item gets the default type from RecyclerView.Adapter, for which
        // onCreateViewHolder inflates no layout.
        RecyclerViewItem recyclerViewItem = arrayList.get(position);
        if (recyclerViewItem instanceof Footer) {
            return FOOTER_ITEM;
        } else if (recyclerViewItem instanceof Datum) {
            return FOOD_ITEM;
        }
        return super.getItemViewType(position);
    }
}
