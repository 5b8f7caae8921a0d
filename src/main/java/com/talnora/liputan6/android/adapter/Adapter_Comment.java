/*
 * Builds one list row for each Comment, showing the post title, up to two commenter avatars, a
 * reader count, the latest commenter's name, one thumbnail chosen by photo ratio, and how long ago
 * the latest comment was posted. getView reads all of this through getDataUpdate() on the item at
 * the given position. Avatars load through Picasso and the thumbnail through Glide. checkTime
 * builds the relative label for comments less than a day old. The list and context come from the
 * constructor and are read on every call, and nothing is kept from one row to the next.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.comment.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Adapter_Comment extends BaseAdapter {


    /**
     * Keeps the given list itself rather than a copy, so getCount and getView always read its
     * current contents.
     */
    public Adapter_Comment(List<Comment> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

    List<com.talnora.liputan6.android.model.comment.Comment>postList;
    Context context;

    @Override
    public int getCount(){return postList.size();}

    @Override
    public Object getItem(int i){
        return postList.get(i);
    }

    @Override
    public long getItemId(int i){
        // The position is used as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is ignored, so a holder never
        // carries images or visibility from another row.
        view = LayoutInflater.from(context).inflate(R.layout.line_listcomment, null, false);
        final ViewHoler holder = new ViewHoler(view);

        // Sets the thumbnail to a square of wwidth / 4 + 20 pixels on each side; for example, a
        // wwidth of 1080 gives 290.
        setLayoutView(holder.image, (QTSConstrains.wwidth / 4) + 20,(QTSConstrains.wwidth / 4) + 20);

        holder.tv_title.setText(postList.get(i).getDataUpdate().getTitle());

        // The block runs only when there is at least one last comment, so get(0) cannot go out of
        // range.
        if(!(postList.get(i).getDataUpdate().getLastComments().isEmpty() == true || postList.get(i).getDataUpdate().getLastComments().size() == 0)){

        // When the avatar is null, no load starts and the view keeps the image from the layout.
        if(postList.get(i).getDataUpdate().getLastComments().get(0).getCommentUser().getAvatar() != null){
            Picasso.get().load(postList.get(i).getDataUpdate().getLastComments().get(0).getCommentUser().getAvatar())
                    .config(Bitmap.Config.RGB_565).into(holder.img_avatar, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // A failed download puts the bundled default avatar in place of the broken
                    // image.
                    holder.img_avatar.setImageResource(R.drawable.avatar);
                }
            });
        }
        }

        // The block runs only when there are two or more last comments, which is what makes get(1)
        // in range.
        if(!(postList.get(i).getDataUpdate().getLastComments().isEmpty() == true || postList.get(i).getDataUpdate().getLastComments().size() == 1)) {

            if(postList.get(i).getDataUpdate().getLastComments().get(1).getCommentUser().getAvatar() != null){
                Picasso.get().load(postList.get(i).getDataUpdate().getLastComments().get(1).getCommentUser().getAvatar())
                        .config(Bitmap.Config.RGB_565).into(holder.img_avatar2, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        holder.img_avatar2.setImageResource(R.drawable.avatar);
                    }
                });
            }
        }

        // The 99+ cap is checked against getComments(), but the number shown otherwise comes from
        // getTotalUserComment().
        if(postList.get(i).getDataUpdate().getComments() > 99){
            holder.tv_comment.setText("dibicarakan 99+ pembaca");
        }else{
            holder.tv_comment.setText("dibicarakan "+ postList.get(i).getDataUpdate().getTotalUserComment() +" pembaca");
        }

        // With no last comments, tv_comment2 keeps whatever text the layout gives it.
        if(!(postList.get(i).getDataUpdate().getLastComments().isEmpty() == true || postList.get(i).getDataUpdate().getLastComments().size() == 0)) {
            holder.tv_comment2.setText(postList.get(i).getDataUpdate().getLastComments().get(0).getCommentUser().getUsername()+" berkomentar");
        }

        // These flags record which ratios occur among the photos before any load starts, so the
        // choice in the next loop does not depend on photo order.
        boolean ada_11 = false;
        boolean ada_21 = false;
        boolean ada_32 = false;

        // Ratios other than the three listed, "cover" included, set no flag. Switching on a null
        // ratio string throws a NullPointerException.
        for(int a=0;a<=(postList.get(i).getDataUpdate().getPhotos().size()-1);a++){
            switch (postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoRatio()) {
                case "1:1":
                    ada_11 = true;
                    break;
                case "3:2":
                    ada_32 = true;
                    break;
                case "2:1":
                    ada_21 = true;
                    break;
            }
        }

        // Image preference by ratio: 1:1, then 3:2, then 2:1, then cover
        for(int a=0;a<=postList.get(i).getDataUpdate().getPhotos().size()-1;a++){
            // Every 1:1 photo starts a load into the same ImageView. Glide drops the earlier
            // request for that target, so the last matching photo is the one shown.
            if(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoRatio().equals("1:1")) {
                Glide.with(context).load(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.VISIBLE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.GONE);

                        return false;
                    }
                }).into(holder.image);
            }else if(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoRatio().equals("3:2")
                    && !ada_11) {
                Glide.with(context).load(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.VISIBLE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.GONE);

                        return false;
                    }
                }).into(holder.image);
            }else if(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoRatio().equals("2:1")
                    && !ada_11 && !ada_32) {
                Glide.with(context).load(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.VISIBLE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        holder.ln_one.setVisibility(View.GONE);

                        return false;
                    }
                }).into(holder.image);
            }else if(!ada_11 && !ada_21 && !ada_32) {
                if(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoRatio().equals("cover")) {
                    Glide.with(context).load(postList.get(i).getDataUpdate().getPhotos().get(a).getPhotoUrl())
                            .transform(new CenterCrop(),new RoundedCorners(30)).listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            holder.ln_one.setVisibility(View.VISIBLE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            holder.ln_one.setVisibility(View.GONE);

                            return false;
                        }
                    }).into(holder.image);
                }
            }
        }


        // The time label depends on the newest comment. Without one, the label is hidden in the
        // else branch.
        if(!(postList.get(i).getDataUpdate().getLastComments().isEmpty() == true || postList.get(i).getDataUpdate().getLastComments().size() == 0)) {

            try {

                // Now is formatted and then parsed back with the same pattern, which drops the
                // milliseconds. Both dates are then compared at second precision in the default
                // time zone.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String strDate =  simpleDateFormat.format(new Date());

                String getNowDate = strDate;
                String getPostDate = postList.get(i).getDataUpdate().getLastComments().get(0).getCommentCreatedAt().getDate();

                SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date nowDate = data.parse(getNowDate);
                Date postDate = data.parse(getPostDate);
                long nowInMisec = nowDate.getTime();
                long postMisec = postDate.getTime();

                // The absolute difference treats a comment time in the future like one in the
                // past. toDays truncates, so 30 hours gives 1 day and 23 hours 59 minutes gives 0.
                long ms = Math.abs(nowInMisec - postMisec);
                long day = TimeUnit.MILLISECONDS.toDays(ms);
                String hariTua = Long.toString(day);
                int hari = Integer.parseInt(hariTua);

                // Comments a day or older show a calendar date, with the month name taken from the
                // default locale. Newer ones get a relative label from checkTime.
                if(hari >= 1){
                    try {
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date d = fmt.parse(postList.get(i).getDataUpdate().getLastComments().get(0).getCommentCreatedAt().getDate());

                        String dateStr = "dd MMMM yyyy";

                        SimpleDateFormat dateFormat = new SimpleDateFormat(dateStr);
                        String date = dateFormat.format(d);

                        holder.tv_menit_lalu.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    // postMisec is the parsed comment time in epoch milliseconds, which is the
                    // unit checkTime expects.
                    holder.tv_menit_lalu.setText(checkTime(postMisec));

                }

            } catch (Exception e) {
                // Any exception in the block above, such as a parse failure or a null field, is
                // only logged, and tv_menit_lalu keeps its layout text.
                try {
                    Log.e("DIDN'T WORK", "exception " + e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        } else {
            // With no last comment there is no time to show, so the label takes up no space.
            holder.tv_menit_lalu.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Turns an epoch-millisecond time into a label relative to now. Up to 60 seconds gives "Baru
     * Saja", up to 60 minutes gives "N menit lalu", up to 24 hours gives "N jam lalu", and
     * anything longer gives an empty string. The divisions are integer divisions, so results
     * truncate: 150 s gives 2 minutes, 3659 s gives "60 menit lalu", and 3660 s gives "1 jam
     * lalu". A negative difference, from a time in the future, falls into the first branch.
     */
    private String checkTime(long time_ago){
        time_ago = time_ago / 1000;
        long time_now = Calendar.getInstance().getTimeInMillis() / 1000;

        long time_diff = time_now - time_ago;
        Log.e("tag", "a" + time_diff);
        if (time_diff <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        } else {
            Log.e("tag", "2");

            // Dividing a long by 60 truncates first, so Math.round gets a whole number and does
            // not change it.
            int minutes = Math.round(time_diff / 60);

            if (minutes <= 60) {
                if (minutes == 1) {
                    Log.e("tag", "3");
                    return "1 menit lalu";
                } else {
                    Log.e("tag", "4");
                    return minutes + " menit lalu";
                }
            } else {

                int hours1 = Math.round(time_diff / 3600);
                long minutes1 = (time_diff % 3600) / 60;

                Log.e("hours", "-" + hours1);
                Log.e("tag", "5" + hours1);

                // getView calls this only for times under one day apart, so the empty-string
                // branch is reached only near that boundary.
                if (hours1 <= 24) {
                    if (hours1 == 1) {
                        return "1 jam lalu";
                    } else {
                        return hours1 + " jam lalu";
                    }
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Durations in milliseconds. DAY_MILLIS is 86,400,000, which still fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Holds views looked up by id in one inflated row. A new holder is made on every getView call,
     * and any id missing from the layout leaves its field null.
     */
    public static class ViewHoler{
        TextView tv_view,tv_title,tv_name,tv_comment,tv_menit_lalu,tv_comment2;
        CircleImageView img_avatar,img_avatar2;
        RelativeLayout rl_comment;
        ImageView image;
        LinearLayout ln_one;

        ViewHoler(View v){
            tv_view = v.findViewById(R.id.tv_view);
            tv_title = v.findViewById(R.id.tv_title);
            tv_name = v.findViewById(R.id.tv_name);
            tv_comment = v.findViewById(R.id.tv_comment);
            img_avatar = v.findViewById(R.id.img_avatar);
            rl_comment = v.findViewById(R.id.rl_comment);
            img_avatar2 = v.findViewById(R.id.img_avatar2);
            image = v.findViewById(R.id.img);
            ln_one = v.findViewById(R.id.ln_one);
            tv_menit_lalu = v.findViewById(R.id.tv_menit_lalu);
            tv_comment2 = v.findViewById(R.id.tv_comment2);
        }
    }

    /**
     * Writes the size into the view's existing layout params. getView calls this before the row is
     * returned and laid out, so the first layout already uses the new size.
     */
    private void setLayoutView(View v, int width, int height){
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }

}
