/*
 * Binds a list of Datum items to video rows. Each row is sized to the caller's width and a quarter
 * of its height. It shows a duration badge from the first video, loads one photo with Picasso, and
 * shows the title and a publish time. That time is a full date once the item is a day old, or a
 * short Indonesian relative label from checkTime otherwise. Tapping a row opens ReadPage with the
 * whole Datum, or Stories with its id when the type name is "Stories". Each holder constructor
 * overwrites the adapter's shared context field, which onClick then casts to Activity.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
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

public class RecyclerView_Adapter_Video extends RecyclerView.Adapter<RecyclerView_Adapter_Video.RecyclerViewHolder> {
    private List<Datum> arrayList;
    /**
     * Replaced by every holder constructor with the inflated view's context; onClick casts it to
     * Activity, so rows must live inside an Activity.
     */
    private Context context;
    /**
     * Pixel sizes from the caller; every bind sizes the container and image to wwdith by height /
     * 4, e.g. 1080 by 1920 gives 1080 by 480.
     */
    private int wwdith, height;

    public RecyclerView_Adapter_Video(Context context, List<Datum> arrayList, int wwdith, int height) {
        this.context = context;
        this.arrayList = arrayList;
        this.wwdith = wwdith;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int pos) {
        final Datum datum;
        boolean imgStatus = false;

        datum = arrayList.get(pos);

        // Sizes are reapplied on each bind because holders are recycled; integer division drops
        // the remainder, e.g. height 1921 still gives 480.
        setLayoutView(holder.rl_content, wwdith, height / 4);
        setLayoutView(holder.img_content, wwdith, height / 4);

        // Hidden first so a recycled row that showed a duration doesn't keep it for an item with
        // no video or a zero duration.
        holder.ln_time.setVisibility(View.GONE);
        // Only the first video's duration counts; an empty video list leaves the badge hidden.
        if (arrayList.get(pos).getVideos().size() > 0)
            if (arrayList.get(pos).getVideos().get(0).getVideoDuration() > 0) {
                holder.ln_time.setVisibility(View.VISIBLE);
                long durationInSeconds = arrayList.get(pos).getVideos().get(0).getVideoDuration();
                // Sixty seconds or more is split into hours, minutes and seconds joined by dots,
                // e.g. 3725 gives 01.02.05 and 75 gives 00.01.15.
                if (durationInSeconds >= 60) {

                    int seconds = (int) durationInSeconds;
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    seconds = seconds % 60;
                    String timeString = String.format("%02d.%02d.%02d", hours, minutes, seconds);

                    holder.tv_time.setText(timeString);
                } else {
                    // Under a minute shows two fields only, e.g. 45 gives 00.45.
                    String timeString = String.format("%02d.%02d", 0, arrayList.get(pos).getVideos().get(0).getVideoDuration());
                    holder.tv_time.setText(timeString);
                }

            }

        // Picks the first photo whose ratio is one of the five listed values; each branch loads
        // the same way and breaks, so later photos are ignored. Loads skip Picasso's memory cache
        // and its HTTP disk cache, so each bind fetches again. RGB_565 uses two bytes per pixel
        // instead of four and has no alpha.
        for (int i = 0; i <= datum.getPhotos().size() - 1; i++) {
            if (datum.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                imgStatus = true;

                Picasso.get()
                        .load(datum.getPhotos().get(i).getPhotoUrl())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_content);
                break;

            } else if (datum.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                imgStatus = true;
                Picasso.get()
                        .load(datum.getPhotos().get(i).getPhotoUrl())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_content);
                break;

            } else if (datum.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                imgStatus = true;
                Picasso.get()
                        .load(datum.getPhotos().get(i).getPhotoUrl())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_content);
                break;

            } else if (datum.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                imgStatus = true;
                Picasso.get()
                        .load(datum.getPhotos().get(i).getPhotoUrl())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_content);
                break;

            } else if (datum.getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                imgStatus = true;
                Picasso.get()
                        .load(datum.getPhotos().get(i).getPhotoUrl())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_content);
                break;

            }
        }

        //setting default image
        if (!imgStatus && datum.getPhotos().size() > 0) {
            Picasso.get()
                    .load(datum.getPhotos().get(0).getPhotoUrl())
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.img_content);
        } else if (!imgStatus) {
            Picasso.get()
                    .load((String) null)
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .into(holder.img_content);
        }

        holder.title.setText(datum.getTitle());

        try {
            // Now is formatted in the default locale and reparsed with the same pattern, so both
            // instants have second precision and share a time zone. The absolute gap in whole days
            // picks the format: 30 hours gives 1 and a full date, 5 hours gives 0 and checkTime.
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            String start_dt = datum.getPublishedAt();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = formatter.parse(currentDateandTime);
            // A null or malformed publishedAt throws here, and the outer catch handles it.
            Date date2 = formatter.parse(start_dt);
            long diff = date1.getTime() - date2.getTime();
            String diffNormal = Long.toString(Math.abs(diff) / (1000 * 60 * 60 * 24));

            int date_diff = Integer.parseInt(diffNormal);
            // A day or more, in either direction because of the absolute value, shows day, full
            // month name and four-digit year in the default locale.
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
                // Under a day, the relative label is built from the parsed publish instant in
                // milliseconds.
                holder.time.setText(checkTime(date2.getTime()));
            }

        } catch (Exception e) {
            // Cleared so a recycled row never keeps another item's time.
            holder.time.setText("");
            try {
                Log.e("DIDN'T WORK", "exception " + e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Turns a past instant in milliseconds into a relative label. It counts whole seconds since
     * then, then reports just now, minutes, or hours. Past 24 hours it returns an empty string,
     * but onBindViewHolder only calls it for gaps under a day.
     */
    private String checkTime(long time_ago) {

        long ltime = time_ago / 1000;

        Calendar calendar = Calendar.getInstance();
        long b = calendar.getTimeInMillis() / 1000;

        long a = b - ltime;

        Log.e("tag", "a" + a);

        // Also covers negative gaps, so a publish time slightly in the future reads as just now.
        if (a <= 60) {
            Log.e("tag", "1");
            return "Baru Saja";
        } else {
            Log.e("tag", "2");

            long left = a / 60;

            // Exactly 60 minutes still reads in minutes. For example, a = 3650 gives "60 menit
            // lalu", while a = 3700 gives 61 minutes and falls through to "1 jam lalu".
            if (left <= 60) {

                if(left == 1) {
                    Log.e("tag", "3");
                    return "1 menit lalu";
                } else {
                    Log.e("tag", "4");
                    return left + " menit lalu";
                }

            } else {

                // The hours are already floored by integer division before Math.round sees them,
                // e.g. a = 7199 gives 1 and a = 7200 gives 2.
                long hours = Math.round((a / 3600));
                long minutes = (a % 3600) / 60;
                Log.e("hours", "-" + hours);
                Log.e("tag", "5" + hours);
                if (hours <= 24) {

                    if(hours == 1) {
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

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself; the parent still supplies
        // the LayoutParams that setLayoutView edits.
        ViewGroup vg = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_video, parent, false);
        return new RecyclerViewHolder(vg);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout ln_video;
        AppCompatTextView title, description, time;
        RelativeLayout rl_content;
        ImageView img_content;
        LinearLayout ln_time;
        AppCompatTextView tv_time;

        /**
         * The whole row is the click target, and views are looked up once per holder rather than
         * on every bind.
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
            ln_time = view.findViewById(R.id.ln_time);
            tv_time = view.findViewById(R.id.tv_time);
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while the item is being removed or the data is changing;
            // indexing the list then could fail or pick the wrong item.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The comparison is exact, so any other type name, including a different letter case,
            // opens ReadPage.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                Intent intent = new Intent(context, ReadPage.class);
                // The whole Datum goes into the extra, so it must be Serializable at runtime or
                // this cast fails.
                intent.putExtra("data", (Serializable) arrayList.get(getAdapterPosition()));
                context.startActivity(intent);
                ((Activity) (context)).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                // When the list sits inside a ReadPage, that page finishes after starting the new
                // one, so articles opened from here don't pile up on the back stack.
                if (context.getClass().getSimpleName().equals("ReadPage")) {
                    ((Activity) context).finish();
                }
            } else {

                Intent intent = new Intent(context, Stories.class);
                // Stories gets only the id, not the Datum.
                intent.putExtra("id_stories", arrayList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
                ((Activity) (context)).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        }
    }

    /**
     * Writes pixel sizes straight into the view's existing LayoutParams, which are non-null
     * because rows are inflated against a parent.
     */
    private void setLayoutView(View v, int w, int h) {
        v.getLayoutParams().width = w;
        v.getLayoutParams().height = h;
    }

    /**
     * Wraps text in a black-background HTML page and unescapes it. The replacements run on text
     * only, so the head's stylesheet href never gets the link style. Order matters: "<p>&lt;" and
     * "&gt;</p>" must be replaced before the bare "&lt;" and "&gt;". Likewise, "autoplay=true"
     * becomes "autoplay=false" before the longer autoplay pattern runs, so that pattern can match
     * it.
     */
    private String htmlStyleInjector(String text) {
        // The head sets UTF-8 and the viewport; the body starts black with zero margin and
        // padding, and the converted text is appended after it.
        String htmlFormat = "<!DOCTYPE html><html>" +
                " <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                "</head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">";


        htmlFormat += text.replace("&quot;", "\"").replace("<p>&lt;", "<").replace("&gt;</p>", ">").replace("&gt;", ">").replace("&lt;", "<")

                .replace("&player_only=false&", "&player_only=true&")
                .replace("allowfullscreen", "allowfullscreen=true")

                .replace("&amp;rsquo;", "'")
                .replace("&amp;lsquo;", "'")
                .replace("&amp;#39;", "'")
                .replace("&amp;ldquo;", "\u201C")
                .replace("&amp;rdquo;", "\u201D")
                .replace("&amp;nbsp;", " ")
                .replace("&amp;ndash;", "-")
                .replace("&amp;amp;", "&")
                .replace("type=\"mce-text/javascript\"", "")
                .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"http://platform.instagram.com/en_US/embeds.js\"></script><script src=\"https://www.instagram.com/embed.js\"></script>")

                .replace("&amp;mdash;", "\u2014")
                .replace("&amp;copy;", "\u00A9")

                .replace("autoplay=true","autoplay=false").replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;","autoplay=false&player_only=true&live_chat=false&mute=false&")
                .replace("href","style=\"text-decoration:none;color:#4372B6\" href");
        // Closes the body and html opened in the prefix.
        htmlFormat += "</body> </html> ";
        return htmlFormat;
    }

}
