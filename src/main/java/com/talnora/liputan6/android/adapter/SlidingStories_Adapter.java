/*
 * Builds the pages of a story viewer pager, one page per ImageStories entry, each inflated from
 * slidingimages_stories. instantiateItem styles three text views from the entry's color, font
 * size, line height and font name, fills only the one its position value names, and loads two
 * images with Picasso, blurring the main image on the last page. The first page shows an intro
 * overlay when more pages follow, and the last page shows an end overlay with a horizontal photo
 * strip. Each page's view is its own key, so destroyItem and isViewFromObject work on the view
 * directly.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.custom.BlurTransformation;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.ImageStories;

import java.util.ArrayList;

public class SlidingStories_Adapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ImageStories> IMAGES;
    int id = 0;
    /**
     * This one instance is set on the RecyclerView of every page built, so all pages show the same
     * photo list.
     */
    private RecyclerView_Adapter_Stories_Photo adapter_stories_photo;
    /**
     * Loaded from assets once in the constructor and reused by every page, picked in
     * instantiateItem by the entry's font style name.
     */
    private Typeface Rubik, Nunito, Merriweather, Roboto;
    private boolean checkLike;

    /**
     * context must be a Stories activity, since the tap handler casts it to Stories, and the four
     * font files must exist in the app's assets.
     */
    public SlidingStories_Adapter(Context context, ArrayList<ImageStories> IMAGES, RecyclerView_Adapter_Stories_Photo adapter_stories_photo, int id,boolean checkLike) {
        this.context = context;
        this.IMAGES = IMAGES;
        this.adapter_stories_photo = adapter_stories_photo;
        inflater = LayoutInflater.from(context);
        Rubik = Typeface.createFromAsset(context.getAssets(), "fonts/rubik_regular.ttf");
        Nunito = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Regular.ttf");
        Merriweather = Typeface.createFromAsset(context.getAssets(), "fonts/Merriweather-Regular.ttf");
        Roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        this.id = id;
        this.checkLike = checkLike;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be cast and removed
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
    public Object instantiateItem(final ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_stories, view, false);

        TextView tv_tap = imageLayout.findViewById(R.id.tv_tap);
        TextView tv_bottom = imageLayout.findViewById(R.id.tv_bottom);
        TextView tv_center = imageLayout.findViewById(R.id.tv_center);
        TextView tv_top = imageLayout.findViewById(R.id.tv_top);
        VideoView videoView = imageLayout.findViewById(R.id.wv_video);
        RelativeLayout rl_text_slide1 = imageLayout.findViewById(R.id.rl_text_slide1);
        RelativeLayout rl_stories_end = imageLayout.findViewById(R.id.rl_stories_end);
        ConstraintLayout container_layout = (ConstraintLayout) imageLayout.findViewById(R.id.container_layout);
        TextView tv_title_end = imageLayout.findViewById(R.id.tv_title_end);
        RecyclerView rcv_stories = imageLayout.findViewById(R.id.rcv_stories);

        // The height is half the width scaled to 16:9, less 170, in integer steps: a width of 1080
        // gives 540, then 8640, then 960, then 790.
        QTSHelp.setLayoutView(rcv_stories, QTSConstrains.wwidth, QTSConstrains.wwidth / 2 * 16 / 9 - 170);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcv_stories.setNestedScrollingEnabled(true);
        rcv_stories.setLayoutManager(mLayoutManager);
        rcv_stories.setAdapter(adapter_stories_photo);

        // The color is stored without the leading hash, so FF0000 becomes #FF0000. A value that
        // Color.parseColor rejects throws and is caught, leaving the layout's colors on all three
        // views.
        if (IMAGES.get(position).getColor() != null && IMAGES.get(position).getColor().length() > 0) {
            try {
                tv_bottom.setTextColor(Color.parseColor("#" + IMAGES.get(position).getColor()));
                tv_center.setTextColor(Color.parseColor("#" + IMAGES.get(position).getColor()));
                tv_top.setTextColor(Color.parseColor("#" + IMAGES.get(position).getColor()));
            } catch (Exception e) {
            }
        }

        // Both start hidden here whatever the layout says, and nothing later in this method shows
        // them again.
        videoView.setVisibility(View.GONE);
        container_layout.setVisibility(View.GONE);

        // Text size is applied before line height because setLineHeight reads the paint's font
        // metrics, which depend on the current size.
        tv_bottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IMAGES.get(position).getFont_size());
        tv_center.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IMAGES.get(position).getFont_size());
        tv_top.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IMAGES.get(position).getFont_size());

        // A zero or negative line height keeps the layout's default spacing.
        if (IMAGES.get(position).getLine_height() > 0) {
            setLineHeight(tv_bottom, IMAGES.get(position).getLine_height(), context);
            setLineHeight(tv_center, IMAGES.get(position).getLine_height(), context);
            setLineHeight(tv_top, IMAGES.get(position).getLine_height(), context);
        }

        ImageView imageView1 = imageLayout.findViewById(R.id.image);
        ImageView imageView2 = imageLayout.findViewById(R.id.image2);

        // The intro overlay appears only on the first page and only when another page follows. A
        // one-entry list gets just the end overlay, since its only page is also the last.
        if (position == 0 && IMAGES.size() > 1) {
            rl_text_slide1.setVisibility(View.VISIBLE);
        } else {
            rl_text_slide1.setVisibility(View.GONE);
        }

        // On the last page the entry's text body becomes the end title. Other pages keep the
        // layout's visibility for rl_stories_end.
        if (position == IMAGES.size() - 1) {
            Log.e("show stories", "Show stories");
            rl_stories_end.setVisibility(View.VISIBLE);
            tv_title_end.setText(IMAGES.get(position).getText_body());
        }

        // Only image strings longer than 10 characters are loaded, so shorter or empty ones leave
        // imageView1 unfilled. RGB_565 uses half the memory per pixel of ARGB_8888 but drops
        // alpha.
        if (context != null && IMAGES.get(position).getImage().length() > 10) {
            if (position == IMAGES.size() - 1) {
                // The last page's main image is passed through BlurTransformation before display.
                Picasso.get().load(IMAGES.get(position).getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(new BlurTransformation(context))
                        .into(imageView1, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
            } else {
                Picasso.get().load(IMAGES.get(position).getImage())
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView1, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
            }
        }
        // The second image uses the same length rule and never gets the blur.
        if (IMAGES.get(position).getStories().length() > 10) {
            Picasso.get().load(IMAGES.get(position).getStories())
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }

        // The cast requires the adapter's context to be a Stories activity; any other context
        // throws ClassCastException on tap.
        tv_tap.setOnClickListener(v -> {
            ((Stories) context).skipVPG();
        });

        // Names must match exactly; a null or unknown name keeps the layout's typeface on all
        // three views.
        if (IMAGES.get(position).getFont_style() != null) {
            switch (IMAGES.get(position).getFont_style()) {
                case "Rubik":
                    tv_bottom.setTypeface(Rubik);
                    tv_center.setTypeface(Rubik);
                    tv_top.setTypeface(Rubik);
                    break;
                case "Nunito":
                    tv_bottom.setTypeface(Nunito);
                    tv_center.setTypeface(Nunito);
                    tv_top.setTypeface(Nunito);
                    break;
                case "Merriweather":
                    tv_bottom.setTypeface(Merriweather);
                    tv_center.setTypeface(Merriweather);
                    tv_top.setTypeface(Merriweather);
                    break;
                case "Roboto":
                    tv_bottom.setTypeface(Roboto);
                    tv_center.setTypeface(Roboto);
                    tv_top.setTypeface(Roboto);
                    break;
            }
        }
        // The page is added at index 0 of the container, and its text views are still filled in
        // afterwards.
        view.addView(imageLayout, 0);
        // A switch on a null String throws NullPointerException, so every entry needs a position
        // value. Values other than top, middle or bottom leave all three text views as the layout
        // set them.
        switch (IMAGES.get(position).getCheck_posi()) {
            case "top":
                tv_top.setVisibility(View.VISIBLE);
                // Html.fromHtml with a mode flag exists only from Android N. Earlier versions show
                // the raw body, tags included.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_top.setText(Html.fromHtml(IMAGES.get(position).getText_body(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_top.setText(IMAGES.get(position).getText_body());
                }
                break;

            case "middle":
                tv_center.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_center.setText(Html.fromHtml(IMAGES.get(position).getText_body(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_center.setText(IMAGES.get(position).getText_body());
                }
                break;

            case "bottom":
                tv_bottom.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_bottom.setText(Html.fromHtml(IMAGES.get(position).getText_body(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_bottom.setText(IMAGES.get(position).getText_body());
                }
                break;
        }

        // The tag, such as View2 for the third page, lets findViewWithTag locate a page.
        imageLayout.setTag("View" + position);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved and restoreState ignores its input, so pages are always rebuilt from
        // IMAGES.
        return null;
    }

    // Sets extra line spacing so that each line is the given height in dp
    private void setLineHeight(TextView textView, int height, Context context) {
        // This is the font's recommended line spacing in pixels at the paint's current text size.
        int fontSpacing = textView.getPaint().getFontMetricsInt(null);
        // For example, 24 dp at 480 dpi is 72 pixels; with a font spacing of 57 the extra space is
        // 15. A target below the font spacing gives a negative value, which tightens lines.
        int space = dpToPixel(height, context) - fontSpacing;
        textView.setLineSpacing(space, 1.0f);
    }

    private int dpToPixel(float dp, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        // One dp is one pixel at 160 dpi, and the result is truncated: 30 dp at 420 dpi is 78.75
        // and returns 78.
        return (int) (dp * (dpi / 160));
    }
}
