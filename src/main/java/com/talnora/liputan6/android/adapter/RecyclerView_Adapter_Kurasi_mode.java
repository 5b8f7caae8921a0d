/*
 * Binds a mixed list of article items and footer rows into a RecyclerView, drawing each article as
 * a row with category, decoded title, type badge, trending, breaking or stories marker, one
 * thumbnail and a publish time. getItemViewType picks the row kind from the item's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A tap on a row
 * goes through RecyclerViewHolder.onClick, which logs to Google Analytics and Firebase and then
 * opens ReadPage or Stories. The bookmark icon flips the item's liked flag at once, then calls the
 * like or unlike endpoint, whose callbacks write the outcome back through setUserLikedById.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

/**
 * Positions index straight into arrayList for view type, binding and clicks, so the list and the
 * positions the RecyclerView knows must stay in step through the adapter's notify calls.
 */
public class RecyclerView_Adapter_Kurasi_mode extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; an item that
     * is neither Footer nor Datum gets the default type 0, for which onCreateViewHolder returns
     * null.
     */
    private static final int FOOTER_ITEM = 1;
    private static final int FOOD_ITEM = 2;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here and
     * setUserLikedById's edits show up in the caller's list.
     */
    private List<RecyclerViewItem> arrayList;
    private Context context;
    /**
     * Assigned on every bind of an article row, not in the constructor; onClick reads it, which
     * works because a row can only be tapped after it has been bound.
     */
    private FirebaseAnalytics firebaseAnalytics;


    public RecyclerView_Adapter_Kurasi_mode(Context context, List<RecyclerViewItem> androidVersions) {
        this.context = context;
        this.arrayList = androidVersions;
    }

    /**
     * Article row holder. Every view is looked up once here; onBindViewHolder fills them and
     * onClick reports and navigates for the row's current position.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Context context;
        public LinearLayout ln_one;
        AppCompatTextView tv_name_category;
        TextView tv_time,title;
        ImageView image, img_trending,img_breakingnew, img_type;
        RelativeLayout rl_image, rl_image2;

        AppCompatImageView img_book_mark;
        Drawable trendingIcon;

        RecyclerViewHolder(View view) {
            super(view);

            // The whole row is the click target; the bookmark icon gets its own listener in
            // onBindViewHolder.
            view.setOnClickListener(this);
            img_book_mark = (AppCompatImageView) view.findViewById(R.id.img_book_mark);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            img_trending = (ImageView) view.findViewById(R.id.img_trending);

            // trendingIcon keeps the drawable the layout ships with, so onBindViewHolder can put
            // it back after a Stories row has loaded another image into this same view.
            img_trending = (ImageView) view.findViewById(R.id.img_trending);
            trendingIcon = img_trending.getDrawable();

            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);
            img_type =  (ImageView) view.findViewById(R.id.img_type);
            img_breakingnew =  (ImageView) view.findViewById(R.id.img_breakingnew);
            tv_name_category =  (AppCompatTextView) view.findViewById(R.id.tv_name_category);

            // The view's context is the hosting activity, which onClick casts to Activity to start
            // screens and reach the application.
            context = view.getContext();
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an item, such as after a removal
            // before the next layout pass; indexing the list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The event labels read the category name from the hosting activity when it is Home.
            AnalyticsApplication application = (AnalyticsApplication) ((Activity) context).getApplication();
            Tracker mTracker = application.getDefaultTracker();
            // Label is 'streamline::' + category + '::' + type name, for example
            // 'streamline::News::Video' when the host is Home showing the category News.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("streamline")
                    .setAction("click")
                    .setLabel("streamline::" + hostCategoryName(context) + "::" + ((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName())
                    .build());
            Log.e("log", "streamline::from::gen-cuan::" + hostCategoryName(context) + "::" + ((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName());

            // One Firebase item bundle: the title serves as both id and name, the host category
            // and type name are lowercased, and index is 1-based, so the first row reports 1.
            Bundle params1 = new Bundle();
            params1.putString(FirebaseAnalytics.Param.ITEM_ID, ((Datum) arrayList.get(getAdapterPosition())).getTitle());
            params1.putString(FirebaseAnalytics.Param.ITEM_NAME, ((Datum) arrayList.get(getAdapterPosition())).getTitle());
            params1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, hostCategoryName(context).toLowerCase());
            params1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName().toLowerCase());
            params1.putString(FirebaseAnalytics.Param.ITEM_BRAND, ((Datum) arrayList.get(getAdapterPosition())).getPublisher().getPublisherName());
            params1.putLong("index", getAdapterPosition() + 1);

            Bundle bundle = new Bundle();
            bundle.putBundle(FirebaseAnalytics.Param.ITEMS, params1);

            // Outside Home the category is empty, so the list name reads just 'feed - '.
            bundle.putString("item_list", "feed - " + hostCategoryName(context).toLowerCase());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // Every type except Stories opens ReadPage with the whole Datum as the 'data' extra;
            // Stories opens the Stories screen with only the id as 'id_stories'.
            if(!((Datum) arrayList.get(getAdapterPosition())).getType().getTypeName().equals("Stories")){
                Intent i = new Intent(context, ReadPage.class);
                i.putExtra("data",(Datum) arrayList.get(getAdapterPosition()));
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(
                        R.anim.anim_left2,
                        R.anim.anim_left3);
            // When the tap comes from a list shown inside ReadPage, that ReadPage is finished
            // after the new one starts, so the back stack holds one reader rather than a chain of
            // them.
            if(context.getClass().getSimpleName().equals("ReadPage")){
                ((Activity) context).finish();

            }

            }else{
                Intent i = new Intent(context, Stories.class);
                i.putExtra("id_stories",((Datum) arrayList.get(getAdapterPosition())).getId());
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(
                        R.anim.anim_left2,
                        R.anim.anim_left3);
            }


        }
    }

    /**
     * Footer rows carry no views to bind; their size is set in onBindViewHolder.
     */
    public class RecyclerViewHolderFooter extends RecyclerView.ViewHolder {

        RecyclerViewHolderFooter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only Home supplies a category name; any other host gives an empty string, so analytics
     * labels then read 'streamline::::' followed by the type name.
     */
    private String hostCategoryName(Context host) {
        return host instanceof Home ? ((Home) host).getCategoryName() : "";
    }

    /**
     * Matches on id rather than position, so the right item is updated even if rows moved while
     * the request was in flight. Every Datum with that id is updated, and an item with no id never
     * matches.
     */
    private void setUserLikedById(int id, boolean liked) {
        for (RecyclerViewItem item : arrayList) {
            if (item instanceof Datum && Integer.valueOf(id).equals(((Datum) item).getId())) {
                ((Datum) item).setUserLiked(liked);
            }
        }
        // A full refresh is used because the matching items can sit at any positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return (arrayList != null ? arrayList.size() : 0);
    }

    /**
     * Runs on every bookmark tap, before the login check, so taps by logged-out users are counted
     * too.
     */
    private void trackBookmark() {
        AnalyticsApplication application = (AnalyticsApplication) ((Activity) context).getApplication();
        Tracker mTracker = application.getDefaultTracker();

        // Advertising id collection is switched on and the screen name cleared on the shared
        // default tracker, so these settings carry over to later hits sent through it.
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
     * Holders are reused across items, so every view an article row shows is reset or rewritten
     * here, including on the branches where an item lacks a value.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof RecyclerViewHolder) {
            final Datum singleItem = (Datum) arrayList.get(i);
            // getInstance hands back the app-wide Firebase instance, so repeating it per bind does
            // not create new ones.
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            final RecyclerViewHolder mainHolder = (RecyclerViewHolder) viewHolder;

            // A missing item, category or category name blanks the label instead of leaving the
            // text of the item this holder showed before.
            if(singleItem != null && singleItem.getCategory() != null && singleItem.getCategory().getCategoryName() != null){
                mainHolder.tv_name_category.setText(singleItem.getCategory().getCategoryName());

            } else {
                mainHolder.tv_name_category.setText("");
            }

            // HTML tags and entities are decoded first, then stray backslashes are dropped and any
            // "&amp;" left over is turned into "&". This handles double-encoded titles: "A
            // &amp;amp; B" decodes to "A &amp; B" and ends as "A & B".
            mainHolder.title.setText(Html.fromHtml(singleItem.getTitle()).toString().replace("\\","").replace("&amp;","&"));

            // Reset to visible on each bind; the image loads below hide it once a thumbnail
            // arrives and show it again when loading fails.
            mainHolder.ln_one.setVisibility(View.VISIBLE);

            // Only Photo and Video get a badge; any other type name, Stories included, hides it.
            switch(singleItem.getType().getTypeName()){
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
            }

            // The pending load is cancelled and the layout's own icon restored first; otherwise a
            // recycled holder that last showed a Stories row could keep, or later receive, the
            // stories image.
            Glide.with(context).clear(mainHolder.img_trending);
            mainHolder.img_trending.setImageDrawable(mainHolder.trendingIcon);

            // A null trending flag counts as not trending.
            if(singleItem.getTrending() != null){
                if(singleItem.getTrending() == true){
                    mainHolder.img_trending.setVisibility(View.VISIBLE);
                }else{
                    mainHolder.img_trending.setVisibility(View.GONE);
                }
            }else{
                mainHolder.img_trending.setVisibility(View.GONE);
            }


            // Breaking wins over trending: the trending view is hidden whenever the breaking badge
            // shows.
            if(singleItem.getBreaking() == true){
                mainHolder.img_trending.setVisibility(View.GONE);
                mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
            }else{
                mainHolder.img_breakingnew.setVisibility(View.GONE);

            }

            // The listener captures the item and its bind-time position i. The flag is flipped and
            // the row redrawn before the request goes out, so the icon changes at once; the
            // request's callbacks then settle the final value through setUserLikedById.
            mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    trackBookmark();

                    // Logged-out taps leave the list untouched; they open SignIn for a result with
                    // request code 140, which Android delivers to the hosting activity's
                    // onActivityResult.
                    if(QTSHelp.getcheckUser(context)) {

                        // A null liked flag counts as not liked, so the first tap likes.
                        if(singleItem.getUserLiked() != null && singleItem.getUserLiked() == true){
                            ((Datum) arrayList.get(i)).setUserLiked(false);
                            notifyItemChanged(i);
                            postUnLikeNews(singleItem.getId(),i);
                        }else{
                            ((Datum) arrayList.get(i)).setUserLiked(true);
                            notifyItemChanged(i);
                            postLikeNews(singleItem.getId(),i);
                        }

                    }else{

                        QTSHelp.setnotLogin(context,true);

                        Intent i = new Intent(context, SignIn.class).putExtra("from", "profile");
                        i.putExtra("splash","like");
                        ((Activity) context).startActivityForResult(i, 140);
                        ((Activity) context).overridePendingTransition(
                                R.anim.anim_left2,
                                R.anim.anim_left2);

                    }

                }
            });

            // The icon follows the flag, with null treated as not liked; because the bookmark
            // handler calls notifyItemChanged, this is the code that redraws the toggled icon.
            if(singleItem.getUserLiked() != null){
                if(singleItem.getUserLiked() == true){
                    mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
                }else{
                    mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);

                }
            }else{
                mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);

            }


            // Stories rows reuse img_trending as a stories badge, but only when it is hidden; a
            // trending Stories row keeps the trending icon, and a breaking Stories row shows both
            // badges, since breaking hid img_trending just above.
            if(singleItem.getType().getTypeName().equals("Stories")){
                if(mainHolder.img_trending.getVisibility() == View.GONE){
                    mainHolder.img_trending.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);

                }
            }


            // Set when the item holds at least one photo of that ratio; the second loop uses them
            // so a photo is loaded only when no better ratio exists.
            boolean square = false;
            boolean threeTwo = false;
            boolean twoOne = false;

            // Note which ratios are available; the best one is picked below (1:1, then 3:2, then 2:1, then cover)
            for(int n = 0;n<=singleItem.getPhotos().size()-1;n++){
                // 9:16 photos are never used: they set no flag here, and the loop below matches
                // none of their ratios either.
                if(!singleItem.getPhotos().get(n).getPhotoRatio().equals("9:16")){
                    if (singleItem.getPhotos().get(n).getPhotoRatio().equals("3:2")){
                        threeTwo = true;
                    }else if (singleItem.getPhotos().get(n).getPhotoRatio().equals("2:1")){
                        twoOne = true;
                    }else if (singleItem.getPhotos().get(n).getPhotoRatio().equals("1:1")){
                        square = true;
                    }else if (singleItem.getPhotos().get(n).getPhotoRatio().equals("cover")){
                    }
                }
            }



            // Both frames become a square of two ninths of QTSConstrains.wwidth in integer math: a
            // width of 1080 gives 2160 / 9 = 240 on each side.
            setLayoutView(mainHolder.rl_image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
            setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);

            // Cleared first so a recycled row whose item has no usable photo shows no image left
            // from its previous item.
            Glide.with(context).clear(mainHolder.image);
            // Every photo that passes its test starts a load into the same ImageView, and a new
            // Glide request on a view replaces the previous one, so the last match wins. With
            // photos [2:1, 3:2, 9:16], the 2:1 photo is skipped because threeTwo is set and the
            // 3:2 one loads; with two 1:1 photos the second is shown.
            for(int x = 0;x<=singleItem.getPhotos().size()-1;x++){

                if(singleItem.getPhotos().get(x).getPhotoRatio().equals("1:1")){


                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);

                    // Rounded corners of 30 pixels are applied after the center crop. Both
                    // listener methods return false, so Glide still sets the image or error
                    // drawable itself; they only toggle ln_one.
                    Glide.with(context)
                            .load(singleItem.getPhotos().get(x).getPhotoUrl())
                            .transform(new CenterCrop(),new RoundedCorners(30))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);
                }else  if(singleItem.getPhotos().get(x).getPhotoRatio().equals("3:2") && !square){
                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);

                    Glide.with(context)
                            .load(singleItem.getPhotos().get(x).getPhotoUrl())
                            .transform(new CenterCrop(),new RoundedCorners(30))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);
                }else  if(singleItem.getPhotos().get(x).getPhotoRatio().equals("2:1") && (!square && !threeTwo) ){

                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);

                    Glide.with(context)
                            .load(singleItem.getPhotos().get(x).getPhotoUrl())
                            .transform(new CenterCrop(),new RoundedCorners(30))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);
                }else if(!square && !threeTwo && !twoOne && singleItem.getPhotos().get(x).getPhotoRatio().equals("cover")){ //cover
                    mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(mainHolder.image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(mainHolder.rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);

                    Glide.with(context)
                            .load(singleItem.getPhotos().get(x).getPhotoUrl())
                            .transform(new CenterCrop(),new RoundedCorners(30))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.VISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    mainHolder.ln_one.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(mainHolder.image);
                }
            }


            try {


                String format = "yyyy-MM-dd HH:mm:ss";
                // Neither this pattern nor publishedAt's carries a zone, so both timestamps are
                // read in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());

                String current = simpleDateFormat.format(new Date());

                String a=singleItem.getPublishedAt();
                String b= current;
                Date d1 = null;
                Date d2 = null;

                // The current time is formatted and parsed back with the same pattern as
                // publishedAt, so both sides lose milliseconds and compare on equal terms. Any
                // parse failure or missing value falls to the outer catch, which clears tv_time.
                SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                d1 = dates.parse(b);
                d2 = dates.parse(a);

                // The difference is absolute, so a publish time ahead of the clock is treated like
                // one the same distance behind. Dividing by 86,400,000 ms truncates: 30 hours
                // gives 1 day and the full date, 23 hours gives 0 and the relative text.
                long diff = Math.abs(d1.getTime() - d2.getTime());
                long diffDays = diff / (24 * 60 * 60 * 1000);


                String da = Long.toString(diffDays);
                if (Integer.parseInt(da) >= 1) {
                    try {
                        String inputPattern = "yyyy-MM-dd HH:mm:ss";
                        // 'MMMM' spells out the month name, in the device's default locale since
                        // no locale is passed.
                        String outputPattern = "dd MMMM yyyy";
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

                        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                        Date date = inputFormat.parse(singleItem.getPublishedAt());
                        String output = outputFormat.format(date);
                        mainHolder.tv_time.setText(output);
                    } catch (ParseException e) {
                        e.printStackTrace();

                    }
                } else {
                    // Under one day the text comes from checkTime, given d2, the parsed publish
                    // time in milliseconds.
                    String output = checkTime(d2.getTime());
                    mainHolder.tv_time.setText(output);

                }
            } catch (Exception e) {
                mainHolder.tv_time.setText("");

                try {
                    Log.e("DIDN'T WORK", "exception " + e);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }


        } else if (viewHolder instanceof RecyclerViewHolderFooter) {
            // Full span stretches the footer across every column of a StaggeredGridLayoutManager;
            // the MATCH_PARENT sizes are then replaced by setLayoutView, for example 1080 by 540
            // for a wwidth of 1080.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(layoutParams);

            setLayoutView(viewHolder.itemView, QTSConstrains.wwidth, QTSConstrains.wwidth / 2);
            Log.e("position", "show error");

        }


    }



    /**
     * Turns a past instant in milliseconds into a short relative phrase, working in whole seconds.
     * Traced: 45 s gives 'Baru Saja'; 61 s gives 1 minute and '1 menit lalu'; 3,600 s gives '60
     * menit lalu'; 3,660 s gives 61 minutes, past the minute band, then 1 hour and '1 jam lalu'.
     * Over 24 hours the result is an empty string, and a future time, with negative elapsed
     * seconds, lands in the first case.
     */
    private String checkTime(long preTime) {
        preTime = preTime / 1000;

        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        long elapsedTime = now - preTime;
        Log.e("tag", "a" + elapsedTime);
        /*elapsed time in seconds*/
        if (elapsedTime <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        }
        Log.e("tag", "2");
        /*elapsed time in minutes*/
        int minutes = Math.round(elapsedTime / 60);
        if (minutes <= 60) {
            if (minutes == 1) {
                Log.e("tag", "3");

                return "1 menit lalu";
            } else {
                Log.e("tag", "4");

                return minutes + " menit lalu";
            }
        }
        /*elapsed time in hours*/
        int hours = Math.round(elapsedTime / 3600);
        elapsedTime = elapsedTime % 3600;
        long minute = elapsedTime / 60;
        Log.e("hours", "-" + hours);
        Log.e("tag", "5" + hours);
        if (hours <= 24) {
            if (hours == 1) {
                return "1 jam lalu";
            } else {
                return hours + " jam lalu";
            }
        }


        return "";
    }

    /**
     * Inflating against the parent with attachToRoot false gives each view the parent's layout
     * params, which setLayoutView writes into; an unknown view type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == FOOTER_ITEM) {
            ViewGroup v = (ViewGroup) layoutInflater.inflate(R.layout.footer_rcv, viewGroup, false);
            return new RecyclerViewHolderFooter(v);

        } else if (viewType == FOOD_ITEM) {
            ViewGroup v1 = (ViewGroup) layoutInflater.inflate(R.layout.line_mode, viewGroup, false);
            return new RecyclerViewHolder(v1);
        }
        return null;
    }

    /**
     * Writes the size straight into the view's existing layout params without calling
     * requestLayout, so the change shows at the row's next layout pass, which for these bind-time
     * calls is the one about to run. The view must already have layout params.
     */
    private void setLayoutView(View im, int wid, int hig) {

        im.getLayoutParams().width = wid;
        im.getLayoutParams().height = hig;

    }


    /**
     * onBindViewHolder and onClick cast on the same basis, treating every article-type row as a
     * Datum.
     */
    @Override
    public int getItemViewType(int position) {

        RecyclerViewItem item = arrayList.get(position);
        if (item instanceof Footer) {
            return FOOTER_ITEM;
        }
        if (item instanceof Datum) {
            return FOOD_ITEM;
        }
        return super.getItemViewType(position);
    }

    /**
     * Sends the like only when a user is logged in. It sets checkReload so other screens know to
     * reload. posi is the position at bind time; the response writes the flag to the item with
     * this id, and a failure restores the previous value.
     */
    private void postLikeNews(int id, final int posi) {

        if (QTSHelp.getcheckUser(context)) {

            QTSConstrains.checkReload = true;
            // The article id goes into the path and the token into a Bearer header; the same
            // getLikeNews call serves both like and unlike, differing only in the path suffix.
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/like",
                    "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // A 2xx reply sets the liked flag to true; any other reply or a network
                    // failure sets it to false. On Android, Retrofit runs these callbacks on the
                    // main thread, so notifying the adapter from them is allowed.
                    if (response.isSuccessful()) {

                        setUserLikedById(id, true);

                    } else {
                        setUserLikedById(id, false);
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    setUserLikedById(id, false);
                }
            });
        }

    }

    /**
     * Mirror of postLikeNews against the unlike path: a 2xx reply settles the flag at false, and
     * any other reply or failure sets it to true. It also sets checkReload, and it sends nothing
     * when no user is logged in.
     */
    private void postUnLikeNews(int id, final int posi) {

        if (QTSHelp.getcheckUser(context)) {

            QTSConstrains.checkReload = true;
            Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/article/" + id + "/unlike",
                    "Bearer " + QTSHelp.getToken(context));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.isSuccessful()) {

                        setUserLikedById(id, false);

                    } else {
                        setUserLikedById(id, true);
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    setUserLikedById(id, true);
                }
            });

        }

    }





}
