/*
 * Shows Comment objects as rows with a username, the comment text, a relative age label and an
 * avatar. onBindViewHolder parses each comment's creation date string into epoch milliseconds and
 * passes it to the static getTimeAgo. getTimeAgo sorts the age into Indonesian units, from seconds
 * up to years. Avatars load through Picasso with caching turned off, and they fall back to a
 * bundled drawable when the URL is null or the load fails.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * Adapter for comment (komentar)
 */


public class RecyclerView_Adapter_Komentar extends RecyclerView.Adapter<RecyclerView_Adapter_Komentar.RecyclerViewHolder> {

    private List<Comment> arrayList;
    private Context context;
    /**
     * These constants count milliseconds, while getTimeAgo below works in seconds and uses its own
     * literal divisors.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public RecyclerView_Adapter_Komentar(Context context, List<Comment> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return (arrayList != null) ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        final Comment comment = arrayList.get(position);

        holder.name.setText(comment.getCommentUser().getUsername());
        holder.comment.setText(comment.getCommentComment());

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // The string must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default time
            // zone. If it fails to parse, the error is printed and tv_date keeps the text it last
            // showed.
            Date dt = df.parse(comment.getCommentCreatedAt().getDate());
            long epoch = dt.getTime();
            holder.tv_date.setText(getTimeAgo(epoch));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A null avatar goes straight to the bundled drawable. Otherwise Picasso skips the memory
        // and HTTP caches, shows a placeholder while loading and sets the bundled drawable on
        // error.
        if (arrayList.get(position).getCommentUser().getAvatar() != null) {
            Picasso.get()
                    .load(arrayList.get(position).getCommentUser().getAvatar())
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
        } else {
            holder.img_avatar.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.line_listview_komentar, parent, false);
        return new RecyclerViewHolder(layoutView);
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView comment;
        public ImageView img_avatar;
        public TextView tv_date;

        public RecyclerViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            comment = view.findViewById(R.id.tv_comment);
            img_avatar = view.findViewById(R.id.img_avatar);
            tv_date = view.findViewById(R.id.tv_date);
            // Each new holder overwrites the adapter's shared context field with its row view's
            // context.
            context = view.getContext();
        }
    }

    /**
     * Converts the input milliseconds and the current time to whole seconds, then returns the
     * first unit whose count is within that unit's limit.
     */
    static String getTimeAgo(long time_ago) {
        time_ago = time_ago / 1000;
        Calendar cal_now = Calendar.getInstance();

        long now = cal_now.getTimeInMillis() / 1000;
        long diff = now - time_ago;
        // Any age of 60 seconds or less reads as "Baru Saja", including future timestamps where
        // diff is negative.
        if (diff <= 60) {
            return "Baru Saja";
        }

        // Integer division truncates before Math.round, so counts round down. For example, diff
        // 119 gives "1 menit", while diff 3660 gives 61 minutes, falls through and becomes "1
        // jam".
        int hasil_menit = Math.round(diff / 60);
        if (hasil_menit <= 60) {
            if (hasil_menit == 1) {
                return "1 menit";
            }
            return hasil_menit + " menit";
        }

        int hasil_jam = Math.round(diff / 3600);
        // Hours go up to 24, so diff 89999 gives "24 jam", while 90000 gives 25 hours and becomes
        // "1 hari".
        if (hasil_jam <= 24) {
            if (hasil_jam == 1) {
                return "1 jam";
            }
            return hasil_jam + " jam";
        }

        int hasil_hari = Math.round(diff / 86400);
        if (hasil_hari <= 7) {
            if (hasil_hari == 1) {
                return "1 hari";
            }
            return hasil_hari + " hari";
        }

        int hasil_minggu = Math.round(diff / 604800);
        // hasil_minggu is an int, so the 4.3 limit lets up to 4 weeks through. Five weeks (3024000
        // s) gives 3024000 / 2600640 = 1, which is "1 bulan".
        if (hasil_minggu <= 4.3) {
            if (hasil_minggu == 1) {
                return "1 minggu";
            }
            return hasil_minggu + " minggu";
        }

        int hasil_bulan = Math.round(diff / 2600640);
        if (hasil_bulan <= 12) {
            if (hasil_bulan == 1) {
                return "1 bulan";
            }
            return hasil_bulan + " bulan";
        }

        // The year divisor is 12 × 2600640, so diff 33808320 gives 13 months, fails the check
        // above and becomes "1 tahun".
        int hasil_tahun = Math.round(diff / 31207680);
        if (hasil_tahun == 1) {
            return "1 tahun";
        }
        return hasil_tahun + " tahun";
    }
}
