/*
 * Binds a list of Datum items to related-video rows. Each row gets a rounded, center-cropped Glide
 * image, a title and a publish time. Items typed video use the first video's cover when videos
 * exist, otherwise a photo with a listed ratio. Other items use a "cover" photo. The time text
 * follows the same full-date or relative-label rule as the video list, through checkTime. Taps
 * open ReadPage or Stories. Each holder constructor overwrites the shared context, which Glide and
 * onClick both use.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecyclerView_Adapter_Video_Related extends RecyclerView.Adapter<RecyclerView_Adapter_Video_Related.RecyclerViewHolder> {
    private List<Datum> arrayList;
    /**
     * Overwritten by each holder constructor with the view's context; it is used for Glide, for
     * dpToPixel and, cast to Activity, in onClick.
     */
    private Context context;
    private int wwdith, height;

    public RecyclerView_Adapter_Video_Related(Context context, List<Datum> arrayList, int wwdith, int height) {
        this.context = context;
        this.arrayList = arrayList;
        this.wwdith = wwdith;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int pos) {
        final Datum datum = arrayList.get(pos);

        // Rows are narrower than the caller's width by 36 dp, e.g. 1080 px at 480 dpi gives 1080 -
        // 108 = 972.
        int width = this.wwdith - dpToPixel(36);

        setLayoutView(holder.rl_content, width, height / 4);
        setLayoutView(holder.img_content, width, height / 4);
        // Clears any image or pending load left from the holder's last item; the branches below
        // may load nothing, and the old picture would otherwise stay.
        Glide.with(context).clear(holder.img_content);

        // The type match ignores case here, unlike onClick's "Stories" test.
        if(datum.getType().getTypeName().toLowerCase().equals("video")) {
            if (arrayList.get(pos).getVideos() == null || arrayList.get(pos).getVideos().size() <= 0) {

                // No break: every photo with a listed ratio starts a load into the same view. A
                // later into() on the same target replaces the earlier request, so the last match
                // is the one shown.
                for (int i = 0; i <= datum.getPhotos().size() - 1; i++) {
                    if (datum.getPhotos().get(i).getPhotoRatio().equals("3:2")) {

                        Glide.with(context)
                                .load(datum.getPhotos().get(i).getPhotoUrl())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .transform(new CenterCrop(), new RoundedCorners(10))
                                .into(holder.img_content);

                    } else if (datum.getPhotos().get(i).getPhotoRatio().equals("2:1")) {

                        Glide.with(context)
                                .load(datum.getPhotos().get(i).getPhotoUrl())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .transform(new CenterCrop(), new RoundedCorners(10))
                                .into(holder.img_content);

                    } else if (datum.getPhotos().get(i).getPhotoRatio().equals("1:1")) {

                        Glide.with(context)
                                .load(datum.getPhotos().get(i).getPhotoUrl())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .transform(new CenterCrop(), new RoundedCorners(10))
                                .into(holder.img_content);

                    } else if (datum.getPhotos().get(i).getPhotoRatio().equals("cover")) {

                        Glide.with(context)
                                .load(datum.getPhotos().get(i).getPhotoUrl())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .transform(new CenterCrop(), new RoundedCorners(10))
                                .into(holder.img_content);

                    } else if (datum.getPhotos().get(i).getPhotoRatio().equals("9:16")) {

                        Glide.with(context)
                                .load(datum.getPhotos().get(i).getPhotoUrl())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .transform(new CenterCrop(), new RoundedCorners(10))
                                .into(holder.img_content);

                    }
                }
            } else {

                // Only the first video's cover is used, with the same crop and 10-pixel corners.
                Glide.with(context)
                        .load(arrayList.get(pos).getVideos().get(0).getVideoCover())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .transform(new CenterCrop(), new RoundedCorners(10))
                        .into(holder.img_content);

            }
        }else{
            // Non-video items show only a "cover" photo, the last one if several exist; with none,
            // the image stays cleared.
            for (int i = 0; i <= datum.getPhotos().size() - 1; i++) {
                if (datum.getPhotos().get(i).getPhotoRatio().equals("cover")) {

                    Glide.with(context)
                            .load(datum.getPhotos().get(i).getPhotoUrl())
                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                            .transform(new CenterCrop(), new RoundedCorners(10))
                            .into(holder.img_content);

                }
            }
        }

        holder.title.setText(datum.getTitle());

        try {
            // Now is formatted and reparsed with the same pattern; the absolute gap in whole days
            // picks a full date at 1 or more, or checkTime under that.
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            String start_dt = datum.getPublishedAt();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = formatter.parse(currentDateandTime);
            Date date2 = formatter.parse(start_dt);
            long diff = date1.getTime() - date2.getTime();
            String diffNormal = Long.toString(Math.abs(diff) / (1000 * 60 * 60 * 24));

            int date_diff = Integer.parseInt(diffNormal);
            if (date_diff >= 1) {
                try {

                    String inputPattern = "yyyy-MM-dd HH:mm:ss";
                    String outputPattern = "dd MMMM yyyy";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                    Date date = inputFormat.parse(datum.getPublishedAt());
                    String str = outputFormat.format(date);

                    holder.time.setText(str);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Under a day, the relative label is computed from the publish instant.
                holder.time.setText(checkTime(date2.getTime()));
            }

        } catch (Exception e) {


            // A null or unparsable publishedAt is logged and the time text is cleared in this
            // bind.
            holder.time.setText("");
            try {
                Log.e("DIDN'T WORK", "exception " + e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Same thresholds as the video list. Up to 60 seconds, including negative gaps, reads just
     * now. Up to 60 whole minutes reads in minutes, and up to 24 whole hours reads in hours.
     * Anything longer gives an empty string. For example, a = 90 gives "1 menit lalu" and a = 3700
     * gives "1 jam lalu".
     */
    private String checkTime(long time_ago) {

        long ltime = time_ago / 1000;

        Calendar calendar = Calendar.getInstance();
        long b = calendar.getTimeInMillis() / 1000;

        long a = b - ltime;
        Log.e("tag", "a" + a);

        if (a <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        } else {
            Log.e("tag", "2");

            long left = a / 60;
            // Computed before the branch, though only the hour branch reads it; integer division
            // floors it, e.g. a = 7199 gives 1.
            long hours = Math.round((a / 3600));
            long minutes = (a % 3600) / 60;

            // 60 minutes exactly still reads as "60 menit lalu".
            if (left <= 60) {
                if (left == 1) {
                    //Menit
                    Log.e("tag", "3");
                    return "1 menit lalu";
                } else {
                    Log.e("tag", "4");
                    return left + " menit lalu";
                }

            } else {
                Log.e("hours", "-" + hours);
                Log.e("tag", "5" + hours);
                // Callers only pass gaps under a day, so the empty result is reached only if the
                // clock moves between the two readings.
                if (hours <= 24) {
                    if (hours == 1) {
                        //Jam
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

    private int dpToPixel(float dp) {
        // Scales by densityDpi over the 160 dpi baseline and truncates; for example, 36 dp at 420
        // dpi is 94.5, which becomes 94.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView attaches the row, but the parent supplies the
        // LayoutParams that setLayoutView edits.
        ViewGroup vg = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_video_related, parent, false);
        return new RecyclerViewHolder(vg);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout ln_video;
        AppCompatTextView title, description, time;
        RelativeLayout rl_content;
        ImageView img_content;

        /**
         * Looks views up once per holder and makes the whole row clickable.
         */
        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ln_video = view.findViewById(R.id.ln_video);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            time = view.findViewById(R.id.time);
            rl_content = view.findViewById(R.id.rl_content);
            img_content = view.findViewById(R.id.img_content);
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {
            // Guards against taps while the item is being removed or the data is changing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The comparison is exact; any other type name opens ReadPage with the whole Datum,
            // which must be Serializable at runtime.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {

                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(intent);
                ((Activity) (context)).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                // When the list is shown inside a ReadPage, that page finishes, so related
                // articles replace each other instead of stacking.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            } else {
                Intent intent = new Intent(context, Stories.class);
                // Stories receives only the item's id.
                intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
                ((Activity) (context)).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }
    }

    /**
     * Sets pixel sizes on the existing LayoutParams, which are non-null because rows are inflated
     * against their parent.
     */
    private void setLayoutView(View v, int w, int h) {
        v.getLayoutParams().width = w;
        v.getLayoutParams().height = h;
    }

}
