/*
 * Builds the pages of a headline pager from a list of Datum, pairing each with the
 * DataHeaderTerkini at the same index for its banner image. Each page sizes its two images from
 * the given width and shows the decoded title. It loads the header image, or shows a fallback
 * block when there is none, and labels the time as relative or as a full date. Tapping the banner
 * sends Google Analytics and Firebase events, then opens ReadPage, or Stories for items of type
 * Stories. arrDataHeader must hold at least as many entries as IMAGES, since getCount counts only
 * IMAGES.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.DataHeaderTerkini;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SlidingTerkini_Adapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Datum> IMAGES;
    /**
     * wwidth is the width from which both image boxes are sized in instantiateItem.
     */
    private int wwidth, height;
    private ArrayList<DataHeaderTerkini> arrDataHeader;

    public SlidingTerkini_Adapter(Context context, List<Datum> IMAGES, int wwidth, int height, ArrayList<DataHeaderTerkini> arrDataHeader) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
        this.wwidth = wwidth;
        this.height = height;
        this.arrDataHeader = arrDataHeader;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it is cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so this is an identity check against the page view used
        // as the key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.line_viewpager_terkini, view, false);

        AppCompatImageView imgbg = imageLayout.findViewById(R.id.img_bg);
        AppCompatImageView imgVpg = imageLayout.findViewById(R.id.img_vpg);

        // Both images are 30 dp narrower than wwidth. The background is a quarter of wwidth plus
        // 20 tall, and the banner is half of wwidth tall: with wwidth 1080 at 420 dpi, the width
        // is 1002 and the heights are 290 and 540.
        setLayoutView(imgbg, wwidth - dpToPixel(30, context), wwidth / 2 / 2 + 20);
        setLayoutView(imgVpg, wwidth - dpToPixel(30, context), wwidth / 2);

        Datum datum = IMAGES.get(position);

        TextView tv_time = imageLayout.findViewById(R.id.tv_time);
        TextView tv_title = imageLayout.findViewById(R.id.tv_title);
        LinearLayout ln_one = imageLayout.findViewById(R.id.ln_one);

        // The title is decoded from HTML to plain text. Backslashes are then stripped, and any
        // "&amp;" left after decoding is turned into "&".
        tv_title.setText(Html.fromHtml(datum.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));

        // A non-empty header URL hides ln_one and loads into imgVpg, with a placeholder shown
        // until then. An empty one shows ln_one and leaves imgVpg unloaded.
        if (arrDataHeader.get(position).getImage().length() > 0) {
            ln_one.setVisibility(View.GONE);
            Picasso.get().load(arrDataHeader.get(position).getImage())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .into(imgVpg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        } else {
            ln_one.setVisibility(View.VISIBLE);
        }

        imgVpg.setOnClickListener(v -> {

            // The label uses a 1-based index, so the first page reports headline::terkini::1.
            int headlin = position + 1;
            // The click requires context to be an Activity whose Application is an
            // AnalyticsApplication, or the casts throw.
            Tracker tracker = ((AnalyticsApplication) ((Activity) context).getApplication()).getDefaultTracker();
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("headline")
                    .setAction("click")
                    .setLabel("headline" + "::" + "terkini" + "::" + headlin)
                    .build());
            Log.e("log", "headline click headline" + "::" + "terkini" + "::" + headlin);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("banner", IMAGES.get(position).getId() + "");
            mFirebaseAnalytics.logEvent("click_header_banner", bundle);

            Log.e("id id", "" + IMAGES.get(position).getId());
            // An exact match on Stories opens Stories with only the id. Anything else passes the
            // whole Datum, which must be Serializable for the cast.
            if (!IMAGES.get(position).getType().getTypeName().equals("Stories")) {
                Intent sendIntent = new Intent(context, ReadPage.class);
                sendIntent.putExtra("data", (Serializable) IMAGES.get(position));
                context.startActivity(sendIntent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            } else {
                Intent sendIntent = new Intent(context, Stories.class);
                sendIntent.putExtra("id_stories", IMAGES.get(position).getId());
                context.startActivity(sendIntent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }
        });

        try {

            Date date2 = null;
            // The current time is formatted and parsed back with the same pattern, which drops
            // milliseconds so both dates compare at second precision.
            String currentTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(currentTime1);

            // The last-update date must follow the same pattern. Any parse failure or null jumps
            // to the outer catch and leaves tv_time unset.
            String dateStart1 = datum.getLastUpdate().getDate();

            date2 = sdf.parse(dateStart1);

            long difference1 = Math.abs(date1.getTime() - date2.getTime());
            // Whole days apart, truncated, in either direction: 30 hours gives 1 and 20 hours
            // gives 0.
            long differenceDates1 = difference1 / (24 * 60 * 60 * 1000);
            String dayDifference1 = Long.toString(differenceDates1);

            // The age test uses the last-update time, but an item a day or more old shows its
            // publish date as the day, full month name and year.
            if (Integer.parseInt(dayDifference1) >= 1) {
                try {
                    String dateStart = datum.getPublishedAt();
                    SimpleDateFormat adf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = adf.parse(dateStart);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
                    String s = formatter.format(d);

                    tv_time.setText(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Under one day, the label is relative to the last-update time.
                tv_time.setText(checkTime(date2.getTime()));
            }

        } catch (Exception e) {
            // Any failure above is only logged, and tv_time keeps its layout text.
            try {
                Log.e("DIDN'T WORK", "exception " + e);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }

        // The returned view is the page key that destroyItem and isViewFromObject rely on.
        view.addView(imageLayout, 0);
        imageLayout.setTag("View" + position);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    // Sets extra line spacing so that each line is the given height in dp
    private void setLineHeight(TextView textView, int height, Context context) {
        int fontSpacing = textView.getPaint().getFontMetricsInt(null);
        int space = dpToPixel(height, context) - fontSpacing;
        textView.setLineSpacing(space, 1.0f);
    }

    private int dpToPixel(float dp, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        // One dp is one pixel at 160 dpi, truncated: 30 dp at 420 dpi gives 78.
        return (int) (dp * (dpi / 160));
    }

    private String checkTime(long timenow) {
        String time = "";
        // Seconds since timenow, with both sides truncated to whole seconds. A future time gives a
        // negative value and so Baru Saja.
        long difSecond = Calendar.getInstance().getTimeInMillis() / 1000 - timenow / 1000;

        if (difSecond <= 60) {
            time = "Baru Saja";
        } else {
            // difSecond / 60 is long division, so minutes are truncated before rounding: 119
            // seconds gives 1.
            int minutes = Math.round(difSecond / 60);
            // Up to 60 whole minutes shows minutes, so 3630 seconds gives 60 menit lalu.
            if (minutes <= 60) {
                if (minutes == 1) {
                    time = 1 + " menit lalu";
                } else {
                    time = minutes + " menit lalu";
                }
            } else {
                // Hours are truncated too, so 5400 seconds gives 1 jam lalu. Beyond 24 whole hours
                // the method returns the empty string.
                int hours = Math.round((difSecond) / 3600);
                long minutes2 = (difSecond % 3600) / 60;
                if (hours <= 24) {
                    if (hours == 1) {
                        time = 1 + " jam lalu";
                    } else {
                        time = hours + " jam lalu";
                    }
                }
            }
        }
        return time;
    }

    private void setLayoutView(View view, int width, int height) {
        // The existing LayoutParams are changed in place without requestLayout. This takes effect
        // because the page is sized before it is added to the container.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
    }
}
