/*
 * Lists comments on a detail page, showing the commenter's name, the comment text, how long ago it
 * was posted, and the avatar. getView parses each comment's creation time and passes it to the
 * static getTimeAgo, which returns a short Indonesian label for the elapsed time. A row is
 * inflated and bound from scratch on every call.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Adapter_Komentar extends BaseAdapter {

    public Adapter_Komentar(List<Comment> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

    List<com.talnora.liputan6.android.model.APINew.showdetails.Comment> postList;
    Context context;

    @Override
    public int getCount(){return postList.size();}

    @Override
    public Object getItem(int i){
        return postList.get(i);
    }

    @Override
    public long getItemId(int i){
        return i;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.line_listview_komentar, null, false);
        final ViewHoler holder = new ViewHoler(view);

        holder.tv_name.setText(postList.get(i).getCommentUser().getUsername());
        holder.tv_comment.setText(postList.get(i).getCommentComment());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        // A timestamp that does not match yyyy-MM-dd HH:mm:ss is only printed, and tv_date then
        // keeps its layout text.
        try {
            String strDate = postList.get(i).getCommentCreatedAt().getDate();
            Date d = simpleDateFormat.parse(strDate);
            long mSec = d.getTime();

            holder.tv_date.setText(getTimeAgo(mSec));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The avatar skips both Picasso's memory cache and the HTTP cache, so it is fetched again
        // every time a row is built. The placeholder shows while it loads, and a null URL or a
        // failed load falls back to the default avatar.
        if(postList.get(i).getCommentUser().getAvatar() != null){

            Picasso.get().load(postList.get(i).getCommentUser().getAvatar())
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .into(holder.img_avatar, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            holder.img_avatar.setImageResource(R.drawable.avatar);
                        }
                    });
        }else{
            holder.img_avatar.setImageResource(R.drawable.avatar);
        }
        return view;
    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Converts epoch milliseconds into an elapsed-time label: seconds, minutes up to 60, hours up
     * to 24, days up to 7, whole weeks up to 4, months of 4.3 weeks up to 12, and years after
     * that. Each division is an integer division, so values truncate before Math.round sees them.
     * A time in the future gives "Baru Saja".
     */
    static String getTimeAgo(long time_ago) {

        long time = time_ago / 1000;
        long time_now = Calendar.getInstance().getTimeInMillis() / 1000;

        long time_diff = time_now - time;
        if (time_diff <= 60) { // within the last minute
            return "Baru Saja";
        } else {

            int minutes = Math.round(time_diff / 60);

            if (minutes <= 60) {
                if (minutes == 1) {
                    return "1 menit";
                } else {
                    return minutes + " menit";
                }
            } else {

                // 25 hours does not pass this check and moves to days, where it gives "1 hari".
                long hours = Math.round(time_diff / 60 / 60);

                if (hours <= 24) {
                    if (hours == 1) {
                        return "1 jam";
                    } else {
                        return hours + " jam";
                    }
                } else {

                    long days = Math.round(time_diff / 60 / 60 / 24);

                    if (days <= 7) {
                        if (days == 1) {
                            return "1 hari";
                        } else {
                            return days + " hari";
                        }
                    } else {

                        long weeks = Math.round(time_diff / 60 / 60 / 24 / 7);

                        // weeks is a whole number, so this passes only for 0 to 4 weeks. For
                        // example, 8 days gives "1 minggu" and 35 days moves on to months.
                        if (weeks <= 4.3) {
                            if (weeks == 1) {
                                return "1 minggu";
                            } else {
                                return weeks + " minggu";
                            }
                        } else {

                            // a month counted as 4.3 weeks
                            long months = Math.round(time_diff / 2600640);

                            // 2600640 is 4.3 weeks in seconds. For example, 40 days is 3,456,000
                            // s, which divides to 1, giving "1 bulan".
                            if (months <= 12) {
                                if (months == 1) {
                                    return "1 bulan";
                                } else {
                                    return months + " bulan";
                                }
                            } else {

                                // 31207680 is twelve of those 4.3-week months in seconds, so
                                // anything past 12 months is counted in these years.
                                long years = Math.round(time_diff / 31207680);
                                if (years == 1) {
                                    return "1 tahun";
                                } else {
                                    return years + " tahun";
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds views looked up by id in one inflated row. img_avatar is looked up twice, and both
     * lookups give the same view.
     */
    public static class ViewHoler{
        TextView tv_date,tv_name,tv_comment;
        CircleImageView img_avatar;
        RelativeLayout rl_comment;

        ViewHoler(View v){
            tv_date = v.findViewById(R.id.tv_date);
            tv_name = v.findViewById(R.id.tv_name);
            tv_comment = v.findViewById(R.id.tv_comment);
            img_avatar = v.findViewById(R.id.img_avatar);
            rl_comment = v.findViewById(R.id.rl_comment);
            img_avatar = v.findViewById(R.id.img_avatar);
        }
    }

}
