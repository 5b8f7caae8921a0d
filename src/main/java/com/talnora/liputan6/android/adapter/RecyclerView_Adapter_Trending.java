/*
 * Binds a list of news articles to rows of a RecyclerView. Each row gets its category, decoded
 * title, type icon, like button, badge, thumbnail and publish time. The thumbnail comes from a
 * two-pass scan of the article's photos that picks one aspect ratio by priority. Tapping the like
 * icon flips the item's liked flag at once and then calls the like or unlike endpoint, which
 * reverts the flag if the request fails. Tapping the row opens either the article reader or the
 * stories screen. The adapter and its callers share the list reference, and the like methods also
 * set the static QTSConstrains.checkReload flag.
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
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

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
 * The constructor stores the caller's list reference directly, so setUserLiked calls here change
 * the same Datum objects the caller holds. The context is cast to Activity in the click handlers,
 * so it must be an Activity.
 */
public class RecyclerView_Adapter_Trending extends RecyclerView.Adapter<RecyclerView_Adapter_Trending.RecyclerViewHolder> {
    private Context context;
    private List<Datum> arrayList;

    public RecyclerView_Adapter_Trending(Context context, List<Datum> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return arrayList != null ? arrayList.size() : 0;

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mainHolder, final int position) {

        // Only the category check tests model for null. Later steps call its getters directly, so
        // each item needs a non-null type, type name, photo list and breaking flag.
        final Datum model = arrayList.get(position);

        // The category text is set only when the category and its name are both present, and is
        // cleared otherwise.
        if(model != null && model.getCategory() != null && model.getCategory().getCategoryName() != null){
            mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
        }else {
            mainHolder.tv_name_category.setText("");
        }

        // Html.fromHtml decodes entities once. The replace calls then remove backslashes and any
        // "&amp;" left over from double encoding. Example: "&amp;amp;" becomes "&amp;" and then
        // "&".
        mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\","").replace("&amp;","&"));

        // Each bind shows ln_one again, so a recycled row does not keep a hidden state from its
        // previous item. The Glide listeners below hide it once an image loads.
        mainHolder.ln_one.setVisibility(View.VISIBLE);

        // Switching on a null String throws NullPointerException, so getTypeName must return a
        // value. Only "Photo" and "Video" show a type icon.
        switch (model.getType().getTypeName()){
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

        //like
        mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to SignIn with request code 140 instead of
                // liking. The context must be an Activity for these casts.
                if (!QTSHelp.getcheckUser(context)) {
                    QTSHelp.setnotLogin(context, true);
                    Intent intent = new Intent(context, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash","like");
                    ((Activity) context).startActivityForResult(intent,140);
                    ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }else {
                    // The flag is flipped and the row redrawn before the request is sent, so the
                    // icon changes at once. The request callbacks then confirm the change or undo
                    // it.
                    if(model.getUserLiked() != null && model.getUserLiked()){
                        arrayList.get(position).setUserLiked(false);
                        notifyItemChanged(position);
                        postUnLikeNews(model.getId(),position);
                    }else {
                        arrayList.get(position).setUserLiked(true);
                        notifyItemChanged(position);
                        postLikeNews(model.getId(),position);
                    }

                }
            }
        });

        //set default like
        if(model.getUserLiked() != null && model.getUserLiked()){
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
        }else {
            mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }

        //trending
        if(model.getTrending() != null){
            if(model.getTrending()){
                mainHolder.img_trending.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.img_trending_badge).into(mainHolder.img_trending);
            }else {
                mainHolder.img_trending.setVisibility(View.GONE);
            }
        }else {
            mainHolder.img_trending.setVisibility(View.GONE);
        }

        //stories
        if(model.getType().getTypeName().equals("Stories")){
            if(mainHolder.img_trending.getVisibility() == View.GONE){
                mainHolder.img_trending.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.img_type_stories).into(mainHolder.img_trending);
            }
        }

        // This check runs after the trending and stories steps, so a breaking item always hides
        // img_trending, whichever badge was set. Comparing the Boolean with == true unboxes it, so
        // a null value would throw.
        if(model.getBreaking() == true){
            mainHolder.img_trending.setVisibility(View.GONE);
            mainHolder.img_breakingnew.setVisibility(View.VISIBLE);
        }else {
            mainHolder.img_breakingnew.setVisibility(View.GONE);
        }

        //get display image
        boolean oneoneficon = false;
        boolean threetwoicon = false;
        boolean onetwoicon = false;
        for(int i=0; i<= model.getPhotos().size()-1;i++){
            if(model.getPhotos().get(i).getPhotoRatio().equals("9:16")){

            }else if(model.getPhotos().get(i).getPhotoRatio().equals("3:2")){
                threetwoicon = true;
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("2:1")){
                onetwoicon = true;
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
                oneoneficon = true;
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("cover")){

            }
        }

        // Both image containers become squares two ninths of wwidth wide. The multiplication
        // happens first in integer arithmetic: 1080*2 = 2160, and 2160/9 = 240 px.
        setLayoutView(mainHolder.rl_image,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
        setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);

        // Each photo whose ratio is the chosen one starts a load into the same ImageView, and
        // Glide replaces an earlier request on a target with the later one. If no photo matches
        // any of the four ratios, nothing is loaded and ln_one stays visible.
        for(int i=0; i<= model.getPhotos().size()-1;i++){
            if(model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                // The image is center-cropped first and then given 30 px rounded corners. Both
                // listener methods return false, so Glide still puts the result or error into the
                // view itself. The listener only toggles ln_one.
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
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("3:2") && !oneoneficon){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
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
            }else if(model.getPhotos().get(i).getPhotoRatio().equals("2:1") && !oneoneficon && !threetwoicon){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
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
            }else if(!oneoneficon && !threetwoicon && !onetwoicon && model.getPhotos().get(i).getPhotoRatio().equals("cover")){
                mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(mainHolder.image,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(mainHolder.rl_image2,QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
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

        // The current time and publishedAt are parsed with the same pattern and the default time
        // zone. Whole days are then taken by integer division of the absolute difference by
        // 86,400,000 ms. Example: 30 hours apart gives 108,000,000 / 86,400,000 = 1, so the date
        // is shown. 20 hours apart gives 0, so relative text is shown.
        try {

            // Formatting the current time and parsing it back drops the milliseconds, so both
            // values have whole-second precision.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            String getdate = model.getPublishedAt();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = formatter.parse(date);
            Date date2 = formatter.parse(getdate);
            // Math.abs makes a publish time in the future count by its distance as well.
            long diff = Math.abs(date1.getTime() - date2.getTime());
            long diffDays = diff / (24 * 60 * 60 * 1000);

            String dataclean = Long.toString(diffDays);

            // One day or more shows the date as "dd MMMM yyyy", with the month name in the default
            // locale.
            if (Integer.parseInt(dataclean) >= 1) {
                try {
                    String dateStr = model.getPublishedAt();
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dateObj = curFormater.parse(dateStr);
                    SimpleDateFormat postFormater = new SimpleDateFormat("dd MMMM yyyy");

                    String newDateStr = postFormater.format(dateObj);

                    mainHolder.tv_time.setText("" + newDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Under one day, the relative text comes from checkTime using the parsed publish
                // time in milliseconds.
                mainHolder.tv_time.setText(checkTime(date2.getTime()));
            }

        } catch (Exception e) {
            // Any exception in the block, such as a publishedAt that does not match the pattern or
            // is null, clears the time text so a recycled row shows no stale value.
            mainHolder.tv_time.setText("");
            try {
                Log.e("DIDN'T WORK", "exception " + e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * The request is sent only for a logged-in user, with the stored token as a Bearer header. The
     * shared checkReload flag is set before the request goes out.
     */
    private void postLikeNews(int id,final int posi){
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            // Like and unlike share the getLikeNews call and differ only in the path. A successful
            // response writes the same value again and refreshes the whole list. onFailure restores
            // the previous state.
            APIUtils.getAPIService3().getLikeNews("api/article/"+id+"/like","Bearer "+QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        arrayList.get(posi).setUserLiked(true);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The list is shared and may have shrunk while the request was in flight, so
                    // the position is checked against its size before reverting. A response that
                    // arrives but is not successful reverts nothing, and the optimistic flag
                    // stays.
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(false);
                        notifyItemChanged(posi);
                    }
                }
            });

        }
    }

    /**
     * Mirrors postLikeNews with the "unlike" path. Success writes false, and failure restores
     * true.
     */
    private void postUnLikeNews(int id,final int posi){
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            APIUtils.getAPIService3().getLikeNews("api/article/"+id+"/unlike","Bearer "+QTSHelp.getToken(context)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        arrayList.get(posi).setUserLiked(false);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The same bounds check as in postLikeNews guards the revert against a list
                    // that has shrunk.
                    if (posi < arrayList.size()) {
                        arrayList.get(posi).setUserLiked(true);
                        notifyItemChanged(posi);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_mode, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    /**
     * Turns a publish time in milliseconds into relative text from the seconds elapsed until now.
     * Up to 60 s gives "Baru Saja". Minutes use truncating division: delta 150 gives 2. Minute
     * text is used while minutes ≤ 60, that is delta below 3660 s. Hours also truncate: delta 3700
     * gives 1. More than 24 hours gives an empty string. A future time gives a negative delta and
     * so "Baru Saja".
     */
    private String checkTime(long checkdate){
        long seconds = checkdate/1000;
        long currentSeconds = Calendar.getInstance().getTimeInMillis()/1000;
        long delta = currentSeconds - seconds;

        Log.e("tag","a"+delta);
        if(delta<=60){
            Log.e("tag","1");
            return "Baru Saja";
        }else{
            Log.e("tag","2");
            // delta/60 is already a truncated long, so the rounding changes nothing. 119 s yields
            // 1 and "1 menit lalu".
            int minutes = Math.round(delta/60);

            if(minutes<=60){
                if(minutes==1){
                    Log.e("tag","3");
                    return  "1 menit lalu";
                }else{
                    Log.e("tag","4");
                    return minutes +" menit lalu";
                }
            }else{
                // Only values of delta from 3660 s up reach this point, so hours is always at
                // least 1.
                int hours = Math.round(delta/3600);
                long minutever = delta%3600/60;
                Log.e("hours","-"+hours);
                Log.e("tag","5"+hours);
                if(hours<=24){
                    if(hours==1){
                        return "1 jam lalu";
                    }else{
                        return hours+" jam lalu";
                    }
                }else{
                    return "";
                }
            }
        }
    }



    /**
     * The view's existing LayoutParams are changed in place without setLayoutParams, so the view
     * must already have params from inflation. The new size takes effect at the next layout pass,
     * which binding comes before.
     */
    private void setLayoutView(View v, int width, int height){
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        params.height = height;
    }


    /**
     * Views are looked up once per holder and reused across binds. The row's own context, taken
     * from the inflated view, is the one used for navigation here.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;
        public LinearLayout ln_one;

        RelativeLayout rl_image, rl_image2;
        ImageView image;
        ImageView img_breakingnew;
        AppCompatImageView img_book_mark;
        TextView title;
        TextView tv_time;
        ImageView img_trending,img_type;
        AppCompatTextView tv_name_category;

        RecyclerViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            img_book_mark = v.findViewById(R.id.img_book_mark);
            tv_time = v.findViewById(R.id.tv_time);
            title = v.findViewById(R.id.title);
            image = v.findViewById(R.id.image);
            rl_image= v.findViewById(R.id.rl_image);
            img_trending = v.findViewById(R.id.img_trending);
            img_trending = v.findViewById(R.id.img_trending);
            ln_one = v.findViewById(R.id.ln_one);
            rl_image2 = v.findViewById(R.id.rl_image2);
            img_type = v.findViewById(R.id.img_type);
            img_breakingnew = v.findViewById(R.id.img_breakingnew);
            tv_name_category = v.findViewById(R.id.tv_name_category);
            context = v.getContext();
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while the item is being removed or an update is pending, and a
            // click then is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Articles that are not stories open ReadPage with the whole Datum as an extra, so
            // Datum must be Serializable or Parcelable. The request code is 333. When the current
            // screen is already ReadPage it finishes, so reader screens replace each other instead
            // of stacking.
            if(!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                Intent main = new Intent(context, ReadPage.class);
                main.putExtra("data", arrayList.get(getAdapterPosition()));
                ((Activity) context).startActivityForResult(main,333);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                if(context.getClass().getSimpleName().equals("ReadPage")){
                    ((Activity) context).finish();
                }
            }else {
                // Stories are opened with only the article id and without a result request.
                Intent main = new Intent(context, Stories.class);
                main.putExtra("id_stories",arrayList.get(getAdapterPosition()).getId());
                context.startActivity(main);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }

    }
}
