package com.talnora.liputan6.android.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Menu;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Stories_Photo;
import com.talnora.liputan6.android.adapter.SlidingStories_Adapter;
import com.talnora.liputan6.android.custom.CustomViewPager;
import com.talnora.liputan6.android.custom.progress_storises.StoriesProgressView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.magazine.Datum;
import com.talnora.liputan6.android.model.ImageStories;
import com.talnora.liputan6.android.model.Menu;
import com.talnora.liputan6.android.model.stories.APIstories;
import com.talnora.liputan6.android.model.stories.Data_stories;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.SignIn;

/**
 * Implements StoriesProgressView.StoriesListener, so the bar's onNext, onPrev and onComplete
 * callbacks arrive here. The load path, replay and every rebuild pass this activity to
 * setStoriesListener again, each right before startStories.
 */
public class Stories extends BaseActivity implements
        StoriesProgressView.StoriesListener {

    /**
     * The two like icons, img_like and img_like2, change together. like(), unlike() and the load
     * path always set both to the same drawable, so either can be read as the liked state shown on
     * screen.
     */
    ImageView img_close, img_close_copyright, img_copyright, img_copyright2, img_menu2, img_like2, img_like, img_comment2, img_comment,
            img_share, img_back_name_magazine, img_icon, img_clear_name_magazine, img_magazine, img_close_status;
    LinearLayout ln_again, ln_back_next, ln_menu_end, ln_create, ln_three;
    TextView tv_name_publisher, tv_title_end, tv_title_menu, tv_batal, tv_noti_comment_end, tv_noti_comment, tv_copyright_path;
    CustomViewPager vpg_stories;
    RecyclerView rcv_stories;
    ListView lv_menu, lv_magazine;
    ProgressBar probar_magazine;

    RelativeLayout rl_background, rl_menu, rl_menu2, rl_animation2, rl_background_menu, rl_copyright_animation, rl_copyright, rl_name_magazine,
            rl_animation_magazine, rl_create_magazine, rl_loading;
    /**
     * One entry per pager page, in pager order: the response pages whose cover URL holds an image
     * extension, in response order, then one extra page built from the first photo when any photo
     * exists. The pager adapter, the bar count, the last-index checks and the share and comment
     * extras all index into it. This class only appends to it, and the load path fills it once per
     * response.
     */
    ArrayList<ImageStories> arrDate = new ArrayList<>();
    EditText edt_name_batal;

    /**
     * Segmented timer across the pages. This activity only sets its count, duration and listener
     * and calls start, pause, resume, skip, reverse and destroy on it. Page moves come back
     * through the listener callbacks.
     */
    StoriesProgressView progress_stories;
    /**
     * Set from the pager's current item in onNext and onPrev just before the pager moves. Apart
     * from those two methods' event bundles and logs, nothing reads it.
     */
    private int currentPage = 1;
    /**
     * Becomes true in onComplete. The reverse, view_re, skip and skipVPG handlers only rebuild the
     * bar while it is true, and each of them and the replay handler clears it when it starts the
     * bar again.
     */
    boolean checkFinish = false;

    Adapter_Menu adapter_menu;

    View view_re, view_copyright;

    /**
     * Source URL taken from the response when the pages are built. The share paths append it on a
     * new line after the last page's text, so before the response arrives the shared text ends
     * with an empty line.
     */
    String urlSoucre = "";
    /**
     * Backing list of adapter_menu. checkLike(boolean) clears and refills it with four rows in a
     * fixed order, and the lv_menu item handler relies on that order for its positions 0 to 3.
     */
    List<Menu> listMenu = new ArrayList<>();
    /**
     * Liked state as shown by the icons. The like handlers and menu row 0 read it to choose
     * between like and unlike, and like(), unlike() and the load path write it.
     */
    boolean checkLike = false;
    List<Datum> arrData = new ArrayList<>();
    String url_magazine = "";
    boolean isLoading_magazine = false;

    RecyclerView_Adapter_Stories_Photo adapter_stories_photo;
    /**
     * Shared animation instances, loaded once in onCreate. In this class slide_in_top plays when a
     * panel closes and slide_out_bottom when one opens, so a panel that opens and closes reuses
     * the same two objects.
     */
    Animation aminTop, aminBottom;
    /**
     * Source URL from the response. The copy-link row uses it as both the label and the text of
     * the clip, and the open-in-browser row parses it into the ACTION_VIEW URI.
     */
    String srouce = "";
    Tracker mTracker;
    /**
     * Story title kept for the screen name of the Google Analytics screen view that the load path
     * sends once pages exist.
     */
    String title_analytic = "";

    /**
     * Starts as a new Data_stories and is replaced by the response data in APIdata. The click
     * handlers, onNext, onPrev and onComplete read its title, publisher, reporter and publishedAt,
     * so handlers that run before the response arrive see the initial instance.
     */
    Data_stories dataCheck = new Data_stories();

    boolean checkMagazine;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * "HH" is the 24-hour hour, so 14:05:09 and 02:05:09 format differently. The
     * shared instance is used only from the main thread, by the click handlers and the Retrofit
     * callbacks.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    /**
     * Zoom animator of the page now shown. onPageSelected cancels it and creates a new one for the
     * selected page. Opening a panel or pressing a tap area pauses it, and closing or releasing
     * resumes it, in step with the progress bar.
     */
    ObjectAnimator scaleDown;
    /**
     * Time of the last ACTION_DOWN on the reverse or skip area. onTouchListener compares it on
     * ACTION_UP with limit, 500 ms, to tell a hold from a tap.
     */
    long pressTime = 0L;
    long limit = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_stories);
        AnalyticsApplication application = new AnalyticsApplication();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        aminTop = AnimationUtils.loadAnimation(Stories.this, R.anim.slide_in_top);
        aminBottom = AnimationUtils.loadAnimation(Stories.this, R.anim.slide_out_bottom);

        // Assigns every view field and attaches all listeners. It must run before the next two
        // lines, which use lv_menu, and before APIdata, whose callback writes to many of these
        // views.
        initUI();
        // The adapter is created over the still empty listMenu. checkLike(boolean) fills that list
        // after the load and calls notifyDataSetChanged on this adapter, so the adapter has to
        // exist before the response arrives.
        adapter_menu = new Adapter_Menu(listMenu, Stories.this);
        lv_menu.setAdapter(adapter_menu);
        mTracker = application.getDefaultTracker();

        try {
            // APIdata only builds and enqueues the request. This try covers exceptions thrown
            // while the call is built, not the callbacks, which run later outside it.
            APIdata();

        } catch (Exception e) {

        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    private void initUI() {

        String date = simpleDateFormat.format(new Date());

        tv_noti_comment_end = (TextView) findViewById(R.id.tv_noti_comment_end);
        tv_noti_comment = (TextView) findViewById(R.id.tv_noti_comment);
        view_re = findViewById(R.id.view_re);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        tv_title_menu = (TextView) findViewById(R.id.tv_title_menu);
        tv_copyright_path = (TextView) findViewById(R.id.tv_copyright_path);
        view_copyright = findViewById(R.id.view_copyright);
        img_copyright2 = (ImageView) findViewById(R.id.img_copyright2);
        img_close_copyright = (ImageView) findViewById(R.id.img_close_copyright);
        rl_copyright_animation = (RelativeLayout) findViewById(R.id.rl_copyright_animation);
        rl_copyright = (RelativeLayout) findViewById(R.id.rl_copyright);
        img_copyright = (ImageView) findViewById(R.id.img_copyright);
        tv_title_end = (TextView) findViewById(R.id.tv_title_end);
        img_clear_name_magazine = (ImageView) findViewById(R.id.img_clear_name_magazine);
        tv_batal = (TextView) findViewById(R.id.tv_batal);
        img_close_status = (ImageView) findViewById(R.id.img_close_status);
        img_back_name_magazine = (ImageView) findViewById(R.id.img_back_name_magazine);
        rl_name_magazine = (RelativeLayout) findViewById(R.id.rl_name_magazine);
        edt_name_batal = (EditText) findViewById(R.id.edt_name_batal);
        ln_create = (LinearLayout) findViewById(R.id.ln_create);
        ln_three = (LinearLayout) findViewById(R.id.ln_three);
        probar_magazine = (ProgressBar) findViewById(R.id.probar_magazine);
        rl_animation_magazine = (RelativeLayout) findViewById(R.id.rl_animation_magazine);
        rl_background = (RelativeLayout) findViewById(R.id.rl_background);
        rl_create_magazine = (RelativeLayout) findViewById(R.id.rl_create_magazine);
        img_magazine = (ImageView) findViewById(R.id.img_magazine);
        img_comment2 = (ImageView) findViewById(R.id.img_comment2);
        img_menu2 = (ImageView) findViewById(R.id.img_menu2);
        img_like2 = (ImageView) findViewById(R.id.img_like2);
        img_like = (ImageView) findViewById(R.id.img_like);
        rl_menu2 = (RelativeLayout) findViewById(R.id.rl_menu2);
        lv_menu = (ListView) findViewById(R.id.lv_menu);
        rl_background_menu = (RelativeLayout) findViewById(R.id.rl_background_menu);
        rl_animation2 = (RelativeLayout) findViewById(R.id.rl_animation2);
        rl_menu = (RelativeLayout) findViewById(R.id.rl_menu);
        img_share = (ImageView) findViewById(R.id.img_share);
        ln_menu_end = (LinearLayout) findViewById(R.id.ln_menu_end);
        img_comment = (ImageView) findViewById(R.id.img_comment);
        ln_again = (LinearLayout) findViewById(R.id.ln_again);
        rcv_stories = (RecyclerView) findViewById(R.id.rcv_stories);
        // Sizes the related-stories row to the full screen width and a height from a 9:16 ratio on
        // half the width, minus 170, all in integer arithmetic. With wwidth 1080: 1080 / 2 = 540,
        // 540 * 16 = 8640, 8640 / 9 = 960, 960 - 170 = 790. With wwidth 1081 the halving still
        // gives 540, so the height is the same.
        QTSHelp.setLayoutView(rcv_stories, QTSConstrains.wwidth, ((QTSConstrains.wwidth / 2) * 16) / 9 - 170);

        ln_back_next = (LinearLayout) findViewById(R.id.ln_back_next);
        tv_name_publisher = (TextView) findViewById(R.id.tv_name_publisher);
        img_icon = (ImageView) findViewById(R.id.img_icon);
        img_close = (ImageView) findViewById(R.id.img_close);
        vpg_stories = (CustomViewPager) findViewById(R.id.vpg_stories);
        progress_stories = (StoriesProgressView) findViewById(R.id.progress_stories);

        // Exits by intent extras. A pushNotiApp extra just finishes. A non-empty pushNoti extra
        // opens Home first and then finishes. Any other case, including a null intent, just
        // finishes. id_Comment_Stories is reset to 0 in every case except the pushNoti one. The
        // analytics below run in all cases.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getIntent() != null) {
                    if (getIntent().getStringExtra("pushNotiApp") != null) {
                        finish();
                        QTSConstrains.id_Comment_Stories = 0;
                    } else {
                        if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                            Intent intent = new Intent(Stories.this, Home.class);
                            startActivity(intent);
                            finish();

                        } else {
                            finish();
                            QTSConstrains.id_Comment_Stories = 0;
                        }
                    }
                } else {
                    finish();
                    QTSConstrains.id_Comment_Stories = 0;

                }

                // finish() only asks the system to close the activity and returns at once, so the
                // analytics below still run with the pager and dataCheck intact.
                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::close")
                        .build());
                String date = simpleDateFormat.format(new Date());
                // The page index picks the Firebase navigation event: 0 is the cover, 1 to count-2
                // are content, count-1 is the back cover, each with page_number index+1. With 5
                // pages, index 0 logs the cover, 1 to 3 log content and 4 logs the back cover as
                // page 5. With a single page, index 0 passes both the cover and the back-cover
                // checks, so two events go out.
                if (vpg_stories.getCurrentItem()==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - cover");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("navigation_type", "tap_close");
                    bundle.putString("page_number", String.valueOf(vpg_stories.getCurrentItem() + 1));
                    bundle.putString("event_timestamp", date);
                    firebaseAnalytics.logEvent("navigation", bundle);

                    Log.d("visual::story:", "cover");
                    Log.d("visto::close:", "cover");
                }
                // The null check covers taps before the response has set the adapter. Then the
                // current item is 0, and only the cover event is sent.
                if (vpg_stories.getAdapter() != null && vpg_stories.getCurrentItem() > 0 && vpg_stories.getCurrentItem() < vpg_stories.getAdapter().getCount() -1){
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - content");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("navigation_type", "tap_close");
                    bundle.putString("page_number", String.valueOf(vpg_stories.getCurrentItem() + 1));
                    bundle.putString("event_timestamp", date);
                    firebaseAnalytics.logEvent("navigation", bundle);
                    Log.d("visto::close:", "content");
                }
               try {
                   if (vpg_stories.getAdapter() != null && (vpg_stories.getCurrentItem()+1)== vpg_stories.getAdapter().getCount()){
                       Bundle bundle = new Bundle();
                       bundle.putString("screen_name", "visual story - back cover");
                       bundle.putString("content_type", "stories");
                       bundle.putString("content_title", dataCheck.getTitle());
                       bundle.putString("navigation_type", "tap_close");
                       bundle.putString("page_number", String.valueOf(vpg_stories.getCurrentItem() + 1));
                       bundle.putString("event_timestamp", date);
                       firebaseAnalytics.logEvent("navigation", bundle);
                       Log.d("visto::close:", "back-cover");
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
                Log.e("08/1 track", "visual-story click visual-story::close");
            }
        });

        // A ViewPager keeps only the pages within this many positions of the current one attached,
        // and findViewWithTag can only find attached views. A high limit keeps the pages of a
        // normal-length story findable for the zoom setup below and in the load path.
        vpg_stories.setOffscreenPageLimit(100);
        vpg_stories.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    if (htmlStyleInjector(dataCheck.getBody()).contains("iframe")) {

                    } else {

                    }

                    if (QTSHelp.getcheckUser(Stories.this) == true) {

                    } else {

                    }

                    try {
                        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sdfSource.parse(dataCheck.getPublishedAt());
                        String strDate = sdfDestination.format(date);
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }

                    try {
                        SimpleDateFormat sdfSource1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat sdfDestination1 = new SimpleDateFormat("HH:mm:ss");
                        Date date1 = sdfSource1.parse(dataCheck.getPublishedAt());
                        String strDate1 = sdfDestination1.format(date1);
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }

                } catch (Exception e) {

                }
                // The previous page's zoom is stopped before the field is replaced. Without this
                // the old image would keep scaling, and the pause and resume calls elsewhere would
                // act on the new animator only.
                if (scaleDown != null) {
                    scaleDown.cancel();
                }

                // Page views are looked up by the tag "View" followed by the index, a tag the
                // pager adapter must set. If nothing is found, no new animator is made and
                // scaleDown keeps the cancelled one.
                View view = vpg_stories.findViewWithTag("View" + vpg_stories.getCurrentItem());
                if (view != null) {
                    // Each page's image is reset to scale 1 and grows to 1.1 on both axes over
                    // 8000 ms, the same length as the 8000 ms passed to setStoryDuration, so the
                    // zoom and the page's segment take the same time.
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    imageView.setScaleX(1f);
                    imageView.setScaleY(1f);

                    scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                            imageView,
                            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.1f));

                    scaleDown.setDuration(8000);
                    scaleDown.start();
                }

                // On the last index the end controls (related row, replay, end menu, end title,
                // ln_three) show and the in-page menu button hides. On any other index those hide,
                // and rl_menu2 shows only on middle pages. With 4 pages, index 0 shows neither, 1
                // and 2 show rl_menu2, and 3 shows the end controls.
                if (i == arrDate.size() - 1) {

                    rl_menu2.setVisibility(View.GONE);
                    rcv_stories.setVisibility(View.VISIBLE);
                    ln_again.setVisibility(View.VISIBLE);
                    ln_menu_end.setVisibility(View.VISIBLE);
                    tv_title_end.setVisibility(View.VISIBLE);
                    ln_three.setVisibility(View.VISIBLE);

                } else {

                    ln_three.setVisibility(View.GONE);
                    tv_title_end.setVisibility(View.GONE);
                    rcv_stories.setVisibility(View.GONE);
                    ln_again.setVisibility(View.GONE);
                    ln_menu_end.setVisibility(View.GONE);

                    if (i != 0) {
                        rl_menu2.setVisibility(View.VISIBLE);
                    } else {
                        rl_menu2.setVisibility(View.GONE);
                    }
                }

                if (arrDate.size() > 1) {
                    if (i == 0) {
                        img_copyright.setVisibility(View.VISIBLE);
                    } else {
                        img_copyright.setVisibility(View.GONE);
                    }
                    tv_copyright_path.setText(arrDate.get(i).getCopyright());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Left tap area. Its click drives the bar backwards, and the shared onTouchListener also
        // pauses the bar while the finger is down.
        View reverse = findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress_stories.reverse();
                // This only acts while the story has run to completion and the current page is
                // not the first. The progress bar is then rebuilt from one page back, with the
                // same count and 8000 ms duration, and the pager is moved to match without
                // animation.
                if (checkFinish == true && vpg_stories.getCurrentItem() > 0) {
                    checkFinish = false;
                    progress_stories.destroy();
                    progress_stories.setStoriesCount(arrDate.size());
                    progress_stories.setStoryDuration(8000L);
                    progress_stories.setStoriesListener(Stories.this);
                    // Worked example: a 5-page story that has finished on index 4 restarts its bar
                    // at index 3 and shows page 3 without a swipe animation. A further tap then
                    // goes through reverse() alone, because checkFinish is false again.
                    progress_stories.startStories(vpg_stories.getCurrentItem() - 1);
                    vpg_stories.setCurrentItem(vpg_stories.getCurrentItem() - 1, false);
                }
            }
        });
        // For each event onTouch runs before the click logic. Returning true on ACTION_UP after a
        // long hold consumes the event, so this click handler runs only for short presses.
        reverse.setOnTouchListener(onTouchListener);
        // Second reverse zone with the same click logic as the reverse area. It has no touch
        // listener, so holding it does not pause the bar and never suppresses the click.
        view_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress_stories.reverse();
                if (checkFinish == true && vpg_stories.getCurrentItem() > 0) {
                    checkFinish = false;
                    progress_stories.destroy();
                    progress_stories.setStoriesCount(arrDate.size());
                    progress_stories.setStoryDuration(8000L);
                    progress_stories.setStoriesListener(Stories.this);
                    progress_stories.startStories(vpg_stories.getCurrentItem() - 1);
                    vpg_stories.setCurrentItem(vpg_stories.getCurrentItem() - 1, false);
                }
            }
        });
        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progress_stories.skip();
                // Mirror of the reverse rule. Only after onComplete, and only when not on the last
                // index, the bar is rebuilt one page ahead and the pager follows. On the last
                // index of a finished story the condition fails, and only skip() runs.
                if (checkFinish == true && vpg_stories.getCurrentItem() < arrDate.size() - 1) {

                    checkFinish = false;
                    progress_stories.destroy();
                    progress_stories.setStoriesCount(arrDate.size());
                    progress_stories.setStoryDuration(8000L);
                    progress_stories.setStoriesListener(Stories.this);
                    progress_stories.startStories(vpg_stories.getCurrentItem() + 1);
                    vpg_stories.setCurrentItem(vpg_stories.getCurrentItem() + 1, false);
                }
            }
        });
        skip.setOnTouchListener(onTouchListener);

        ln_again.setOnClickListener(new View.OnClickListener() {
            // formatDate is evaluated on each click, so every event this listener logs carries
            // the click time. The other listeners with a formatDate value behave the same way.
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                // Replay repeats the bar setup of the load path: the count from arrDate, 8000 ms
                // per page and this activity as the listener, before startStories(0).
                progress_stories.setStoriesCount(arrDate.size());
                progress_stories.setStoryDuration(8000L);
                progress_stories.setStoriesListener(Stories.this);
                // Replay starts the progress bar again from page 0 without destroy(). The pager
                // jumps there without animation, and skip and reverse act through the running bar
                // again until it completes.
                checkFinish = false;
                progress_stories.startStories(0);
                vpg_stories.setCurrentItem(0, false);

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::play-again")
                        .build());

                // Logged with the back-cover screen name because ln_again is one of the end
                // controls that onPageSelected shows only on the last page.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - back cover");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("play_again", bundle);
                Log.e("08/1 track", "visual-story click visual-story::play-again");
            }
        });

        img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Signed-in users open the comment list with the story id, 0 when the extra is
                // absent, and the last arrDate entry's text as the title extra. Others go to the
                // sign-in screen marked from profile.
                if (QTSHelp.getcheckUser(Stories.this) == true) {
                    startActivity(new Intent(Stories.this, ListKomment.class).putExtra("id", getIntent().getIntExtra("id_stories", 0)).putExtra("title",
                            arrDate.get(arrDate.size() - 1).getText_body()));
                } else {
                    // The icon stays disabled for 3000 ms, so a quick second tap cannot start
                    // another sign-in screen while the first is opening. The Handler posts to the
                    // main thread, where the icon is enabled again.
                    img_comment.setEnabled(false);
                    QTSHelp.setnotLogin(Stories.this, true);
                    Intent intent = new Intent(Stories.this, SignIn.class).putExtra("from", "profile");
                    // onActivityResult checks the result code SIGN_IN_CODE, not this request code.
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_comment.setEnabled(true);
                        }
                    }, 3000);
                }

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::comment")
                        .build());
                Log.e("08/1 track", "visual-story click visual-story::comment");
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String formatDate = simpleDateFormat.format(new Date());
                // Share is disabled for 3000 ms for the same reason as the comment icon: a second
                // tap in that window cannot open a second chooser.
                img_share.setEnabled(false);
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // EXTRA_SUBJECT carries the int story id. EXTRA_TEXT is the last arrDate entry's
                // text, a newline, then urlSoucre.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getIntExtra("id_stories", 0));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, arrDate.get(arrDate.size() - 1).getText_body() + "\n" + urlSoucre);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_share.setEnabled(true);
                    }
                }, 3000);

                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - back cover");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("share", bundle);
            }
        });

        // Closing the options menu from its background layer: the slide plays, and after 300 ms
        // the menu hides and the bar and the zoom resume, undoing the pause made when img_menu2
        // opened it.
        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rl_animation2.startAnimation(AnimationUtils.loadAnimation(Stories.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                        progress_stories.resume();
                        if (scaleDown != null) {
                            scaleDown.resume();
                        }
                    }
                }, 300);

            }
        });

        img_menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                // The menu is made visible before the slide starts so the animation has something
                // to draw. Opening it pauses the bar and the zoom. The background tap and the
                // copy-link row resume them, while the other rows only hide the menu.
                rl_menu.setVisibility(View.VISIBLE);
                rl_animation2.startAnimation(AnimationUtils.loadAnimation(Stories.this, R.anim.slide_out_bottom));
                progress_stories.pause();
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - content");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("more_option", bundle);
                if (scaleDown != null) {
                    scaleDown.pause();
                }
            }
        });

        // Same branching as img_comment, without the 3000 ms disable of the icon.
        img_comment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QTSHelp.getcheckUser(Stories.this) == true) {
                    startActivity(new Intent(Stories.this, ListKomment.class).putExtra("id",
                            getIntent().getIntExtra("id_stories", 0)).putExtra("title",
                            arrDate.get(arrDate.size() - 1).getText_body()));
                } else {
                    QTSHelp.setnotLogin(Stories.this, true);
                    Intent intent = new Intent(Stories.this, SignIn.class).putExtra("from", "profile");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::comment")
                        .build());
                Log.e("08/1 track", "visual-story click visual-story::comment");
            }
        });

        img_like2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                // Each like tap flips the state from checkLike, so two quick taps like and then
                // unlike, and each sends its own request.
                if (QTSHelp.getcheckUser(Stories.this) == true) {
                    // The icon, the flag and the menu change at once. likeNews and unlikeNews send
                    // the request and undo the change if it fails.
                    if (checkLike == true) {
                        unlike();
                        unlikeNews();
                    } else {
                        like();
                        likeNews();
                    }
                } else {
                    // Signed-out users go to sign-in with splash set to like. When a screen
                    // started here returns SIGN_IN_CODE, onActivityResult performs the like and
                    // reloads the activity.
                    QTSHelp.setnotLogin(Stories.this, true);
                    Intent intent = new Intent(Stories.this, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash", "like");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                }
                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::likes")
                        .build());

                // The Firebase like event is logged on every tap, whether the tap liked, unliked
                // or opened sign-in, under the content screen name.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - content");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("like", bundle);

                Log.e("08/1 track", "visual-story click visual-story::likes");
            }
        });

        // Counterpart of img_like2 among the end controls. It adds the 3000 ms disable on the
        // sign-in path and logs its like event under the back-cover screen name.
        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                if (QTSHelp.getcheckUser(Stories.this) == true) {
                    if (checkLike == true) {
                        unlike();
                        unlikeNews();
                    } else {
                        like();
                        likeNews();
                    }
                } else {
                    img_like.setEnabled(false);
                    QTSHelp.setnotLogin(Stories.this, true);
                    Intent intent = new Intent(Stories.this, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash", "like");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_like.setEnabled(true);
                        }
                    }, 3000);
                }
                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::likes")
                        .build());

                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - back cover");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("like", bundle);
                Log.e("08/1 track", "visual-story click visual-story::likes");
            }
        });

        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap-outside handler for the magazine panels. If the name panel is open, both
                // panels close at once and the keyboard is hidden. Otherwise the create panel
                // slides away and hides after 300 ms. Both branches resume the bar and the zoom.
                if (rl_name_magazine.getVisibility() == View.VISIBLE) {
                    rl_name_magazine.setVisibility(View.GONE);
                    rl_create_magazine.setVisibility(View.GONE);
                    rl_animation_magazine.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The EditText's window token identifies the window whose soft keyboard should
                    // close, whether or not the field still has focus.
                    imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
                    progress_stories.resume();
                    if (scaleDown != null) {
                        scaleDown.resume();
                    }

                } else {
                    rl_animation2.startAnimation(aminTop);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_create_magazine.setVisibility(View.GONE);
                            progress_stories.resume();
                            if (scaleDown != null) {
                                scaleDown.resume();
                            }
                        }
                    }, 300);

                }
            }
        });
        // Slides in the create panel and shows it. The bar is left running.
        img_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_magazine.startAnimation(aminBottom);
                rl_create_magazine.setVisibility(View.VISIBLE);
            }
        });

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String formatDate = simpleDateFormat.format(new Date());
                // Every row starts the closing slide and hides rl_menu after 300 ms. Row 2 also
                // schedules its own hide that resumes the bar and the zoom, while rows 0, 1 and 3
                // hide the menu without calling resume.
                rl_animation2.startAnimation(aminTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                }, 300);

                // Positions follow the order checkLike(boolean) fills listMenu: 0 toggles like, 1
                // shares, 2 copies srouce to the clipboard, 3 opens srouce with ACTION_VIEW.
                if (position == 0) {

                    // Row 0 logs the Firebase like event only when it likes, not when it unlikes.
                    // Unlike the like icons, it has no signed-in check here, and like() and
                    // unlike() change nothing for a signed-out user.
                    if (checkLike == true) {
                        unlike();
                        unlikeNews();
                    } else {
                        like();
                        likeNews();
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "visual story - content");
                        bundle.putString("content_type", "stories");
                        bundle.putString("content_title", dataCheck.getTitle());
                        bundle.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("like", bundle);
                    }
                } else if (position == 1) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getIntExtra("id_stories", 0));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, arrDate.get(arrDate.size() - 1).getText_body() + "\n" + urlSoucre);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - content");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("platform", "N/A");
                    bundle.putString("event_timestamp", formatDate);
                    // This row logs the event name SHARE in capitals with platform N/A, while the
                    // img_share handler logs share in lower case without a platform.
                    firebaseAnalytics.logEvent("SHARE", bundle);

                } else if (position == 2) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // ClipData.newPlainText takes a label and the text. Both are srouce, so the
                    // copied text is the source URL.
                    ClipData clip = ClipData.newPlainText(srouce, srouce);
                    clipboard.setPrimaryClip(clip);
                    QTSHelp.showToast2(Stories.this, "Tautan Berhasil Disalin");
                    rl_animation2.startAnimation(AnimationUtils.loadAnimation(Stories.this, R.anim.slide_in_top));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_menu.setVisibility(View.GONE);
                            progress_stories.resume();
                            if (scaleDown != null) {
                                scaleDown.resume();
                            }
                        }
                    }, 300);
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - content");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("event_timestamp", formatDate);
                    firebaseAnalytics.logEvent("copy_link", bundle);
                } else if (position == 3) {
                    // Uri.parse does not check the string, and startActivity picks an app that
                    // handles ACTION_VIEW for the URI.
                    Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(srouce));
                    startActivity(i1);
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - content");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("event_timestamp", formatDate);
                    firebaseAnalytics.logEvent("visit_website", bundle);
                }
            }
        });

        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the name panel with a cleared field. The watcher below then sets the
                // empty-field look. The create panel behind it is hidden 200 ms later, after the
                // slide has started.
                edt_name_batal.setText("");
                rl_name_magazine.startAnimation(AnimationUtils.loadAnimation(Stories.this, R.anim.anim_left2));
                rl_name_magazine.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_magazine.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back from the name panel to the create panel and hides the keyboard. The
                // bar and the zoom are not touched.
                rl_animation_magazine.setVisibility(View.VISIBLE);
                rl_name_magazine.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });
        img_close_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes both magazine panels at once, like the first branch of the rl_background
                // handler, and resumes the bar and the zoom.
                rl_name_magazine.setVisibility(View.GONE);
                rl_create_magazine.setVisibility(View.GONE);
                rl_animation_magazine.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
                progress_stories.resume();
                if (scaleDown != null) {
                    scaleDown.resume();
                }
            }
        });
        tv_batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected. A single space has length 1 and counts as
                // filled. A filled name sets QTSConstrains.checkReload and returns to the create
                // panel.
                if (edt_name_batal.getText().toString().length() == 0) {
                    QTSHelp.showToast2(Stories.this, "Nama Belum terisi");
                } else {
                    QTSConstrains.checkReload=true;
                    rl_animation_magazine.setVisibility(View.VISIBLE);
                    rl_name_magazine.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
                }
            }
        });

        // The button starts in the same style as the empty-field branch of the watcher below,
        // because the field starts empty.
        tv_batal.setText("Simpan");
        tv_batal.setBackgroundResource(R.drawable.boder_bt_batal);
        tv_batal.setTextColor(Color.parseColor("#20201f"));
        img_clear_name_magazine.setVisibility(View.GONE);
        edt_name_batal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's background, its text color and the clear icon depend on
                // whether the field is empty. The label is set to the same text in both branches.
                if (s.length() > 0) {
                    tv_batal.setText("Simpan");
                    tv_batal.setBackgroundResource(R.drawable.boder_mengerti);
                    tv_batal.setTextColor(Color.parseColor("#ffffff"));
                    img_clear_name_magazine.setVisibility(View.VISIBLE);

                } else {
                    tv_batal.setText("Simpan");
                    tv_batal.setBackgroundResource(R.drawable.boder_bt_batal);
                    tv_batal.setTextColor(Color.parseColor("#20201f"));
                    img_clear_name_magazine.setVisibility(View.GONE);
                }
            }
        });
        img_clear_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs the watcher's empty branch, which hides the clear
                // icon again. The explicit call hides it at once either way.
                edt_name_batal.setText("");
                img_clear_name_magazine.setVisibility(View.GONE);
            }
        });
        vpg_stories.disableScroll(true);
        img_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                // rl_copyright is shown at once and the inner layout 300 ms later, after its slide
                // has started. The Firebase info event is logged only on the cover page, where
                // onPageSelected shows this icon.
                rl_copyright.setVisibility(View.VISIBLE);
                rl_copyright_animation.startAnimation(aminBottom);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_copyright_animation.setVisibility(View.VISIBLE);
                    }
                }, 300);

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::info")
                        .build());

                if (vpg_stories.getCurrentItem()==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "visual story - cover");
                    bundle.putString("content_type", "stories");
                    bundle.putString("content_title", dataCheck.getTitle());
                    bundle.putString("event_timestamp", formatDate);
                    firebaseAnalytics.logEvent("info", bundle);
                }
                Log.e("08/1 track", "visual-story click visual-story::info");
            }
        });
        img_close_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing runs in the opposite order to opening: the slide plays first, and both
                // layers hide after 300 ms.
                rl_copyright_animation.startAnimation(aminTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_copyright_animation.setVisibility(View.GONE);
                        rl_copyright.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });
        img_copyright2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate = simpleDateFormat.format(new Date());
                rl_copyright.setVisibility(View.VISIBLE);
                rl_copyright_animation.startAnimation(aminBottom);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_copyright_animation.setVisibility(View.VISIBLE);
                    }
                }, 300);

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::info")
                        .build());
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - back cover");
                bundle.putString("content_type","stories");
                bundle.putString("content_title",dataCheck.getTitle());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("info", bundle);
                Log.e("08/1 track", "visual-story click visual-story::info");
            }
        });
        view_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formatDate= simpleDateFormat.format(new Date());
                rl_copyright_animation.startAnimation(aminTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_copyright_animation.setVisibility(View.GONE);
                        rl_copyright.setVisibility(View.GONE);
                    }
                }, 300);

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker mTracker1 = application.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder().setCategory("visual-story")
                        .setAction("click").setLabel("visual-story::info")
                        .build());
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - content");
                bundle.putString("content_type","stories");
                bundle.putString("content_title",dataCheck.getTitle());
                bundle.putString("navigation_type","info");
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("info", bundle);
                Log.e("08/1 track", "visual-story click visual-story::info");
            }
        });

    }

    // Pauses the story while the finger is down; a press longer than the limit consumes the tap.
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            View view = vpg_stories.findViewWithTag("View" + vpg_stories.getCurrentItem());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false on ACTION_DOWN leaves the gesture to the view's own
                    // handling, so it keeps receiving the rest of the gesture and its click
                    // listener can still fire.
                    pressTime = System.currentTimeMillis();
                    progress_stories.pause();
                    if (scaleDown != null) {
                        scaleDown.pause();
                    }
                    return false;

                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    progress_stories.resume();
                    if (scaleDown != null) {
                        scaleDown.resume();
                    }
                    // Worked example: down at t and up at t+300 gives 300, which is not above 500,
                    // so false and the click fires. Up at t+800 gives 800, so true, and the click
                    // is consumed after the bar has paused and resumed.
                    return limit < now - pressTime;
            }
            // Other actions, such as ACTION_MOVE, return false without changing the pause state.
            return false;

        }
    };


    /**
     * Fetches the story and builds the whole screen from it. The path is api/article/ plus the
     * id_stories extra (0 when absent), sent with a Bearer token from QTSHelp.getToken. On
     * Android, Retrofit delivers enqueue callbacks on the main thread, so the view updates below
     * run there.
     */
    private void APIdata() {
        APIUtils.getAPIService3()
                .getStories("api/article/" + getIntent().getIntExtra("id_stories", 0),
                        "Bearer " + QTSHelp.getToken(Stories.this))
                .enqueue(new Callback<APIstories>() {
                    @Override
                    public void onResponse(@NonNull Call<APIstories> call, @NonNull final Response<APIstories> response) {
                        String date = simpleDateFormat.format(new Date());
                        // A response that is not successful does nothing: the pager gets no
                        // adapter and the bar is never started. onFailure only logs.
                        if (response.isSuccessful()) {


                            // The comment badges get their own try, so an exception here does not
                            // stop the page build below. A count of 0 hides both badges.
                            try {
                                if (response.body().getData().getCommentsCount() > 0) {
                                    tv_noti_comment.setVisibility(View.VISIBLE);
                                    tv_noti_comment_end.setVisibility(View.VISIBLE);
                                    // The count is joined to an empty string because
                                    // TextView.setText(int) treats an int as a string resource id.
                                    tv_noti_comment.setText("" + response.body().getData().getCommentsCount());
                                    tv_noti_comment_end.setText("" + response.body().getData().getCommentsCount());
                                } else {
                                    tv_noti_comment.setVisibility(View.GONE);
                                    tv_noti_comment_end.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // dataCheck is assigned before the page build and before the analytics
                            // that follow, because they and the later click handlers and listener
                            // callbacks read its title, publisher, reporter and publishedAt.
                            dataCheck = response.body().getData();
                            title_analytic = response.body().getData().getTitle();
                            srouce = response.body().getData().getSource();
                            tv_title_menu.setText(response.body().getData().getTitle());

                            // A non-empty track extra sends an extra campaign screen view ahead of
                            // the main screen view sent further down.
                            if (getIntent().getStringExtra("track") != null && getIntent().getStringExtra("track").length() > 0) {
                                try {
                                    Tracker mTracker = ((AnalyticsApplication) Stories.this.getApplication()).getDefaultTracker();
                                    mTracker.setScreenName("[article] - " + response.body().getData().getTitle() + " | Campaign");
                                    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                                    Log.e("track", "[article] - " + response.body().getData().getTitle() + " | Campaign");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The pages are built in one of three blocks: after a delay when a
                            // Comment extra is present, at once otherwise, and in a third block
                            // for a null intent. They build arrDate the same way but guard the
                            // template fields differently, as noted at each loop.
                            if (getIntent() != null) {
                                if (getIntent().getStringExtra("Comment") != null) {

                                    // The comment list opens straight away with the story title,
                                    // on top of this screen.
                                    startActivity(new Intent(Stories.this, ListKomment.class).putExtra("id",
                                            getIntent().getIntExtra("id_stories", 0)).putExtra("title", response.body().getData().getTitle()));
                                    // The story is built after a delay so the comment screen opens first.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Everything in this run() happens 5000 ms after the
                                            // response. The code after the if/else runs at once,
                                            // so in this branch the Google Analytics screen view
                                            // is skipped, because arrDate is still empty. The
                                            // open_screen event then goes out with page_number 0
                                            // and dataCheck's title.
                                            tv_title_end.setText(response.body().getData().getTitle());
                                            adapter_stories_photo = new RecyclerView_Adapter_Stories_Photo(Stories.this, response.body().getData().getRelateds());

                                            urlSoucre = response.body().getData().getSource();
                                            tv_name_publisher.setText(response.body().getData().getPublisher().getPublisherName());

                                            // RGB_565 stores 2 bytes per pixel instead of the 4 of
                                            // ARGB_8888, halving the logo bitmap's memory. It has
                                            // no alpha channel, so transparent parts of a logo are
                                            // drawn opaque.
                                            Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo())
                                                    .config(Bitmap.Config.RGB_565)
                                                    .into(img_icon, new com.squareup.picasso.Callback() {
                                                        @Override
                                                        public void onSuccess() {

                                                        }

                                                        @Override
                                                        public void onError(Exception e) {

                                                        }
                                                    });

                                            // A page is kept only if its cover URL contains .jpg,
                                            // .png or .jpeg in any letter case, anywhere in the
                                            // string. Other pages are skipped, so arrDate indexes
                                            // can differ from the response's. Covers a.JPG, b.mp4
                                            // and c.png give two pages, taken from response
                                            // indexes 0 and 2.
                                            for (int i = 0; i <= response.body().getData().getPages().size() - 1; i++) {
                                                if (response.body().getData().getPages().get(i).getPageCover() != null && (response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpg") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".png") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpeg"))) {

                                                    // The font size comes from the template when the
                                                    // template, its font style and the size are present,
                                                    // else 16. Integer.parseInt accepts only an optional
                                                    // sign and digits, so 18 parses while 18px throws
                                                    // NumberFormatException.
                                                    int size;
                                                    if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize() != null) {
                                                        size = Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize());
                                                    } else {
                                                        size = 16;
                                                    }
                                                    // With line height and color, both come from the
                                                    // template. With only the line height, the color is
                                                    // empty. Otherwise the template image, alignment and
                                                    // font type are empty and the line height is 0,
                                                    // while the parsed size is kept.
                                                    if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                                        arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                                response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                                response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                                response.body().getData().getPages().get(i).getPageBody(), size, Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight()),
                                                                response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                                response.body().getData().getPages().get(i).getPageImageInfo(), response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor()));

                                                    } else {
                                                        if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight() != null) {
                                                            arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                                    response.body().getData().getPages().get(i).getPageBody(), size, Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight()),
                                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                                    response.body().getData().getPages().get(i).getPageImageInfo(), ""));
                                                        } else {
                                                            arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                                    "", "",
                                                                    response.body().getData().getPages().get(i).getPageBody(), size, 0, "", response.body().getData().getPages().get(i).getPageImageInfo(), ""));
                                                        }

                                                    }

                                                }
                                            }

                                            if (response.body().getData().getPhotos().size() > 0) {
                                                String copyright;

                                                if (response.body().getData().getPages().size() > 0) {
                                                    copyright = response.body().getData().getPages().get(0).getPageImageInfo();
                                                } else {
                                                    copyright = "";
                                                }
                                                if (response.body().getData().getPages().size() > 0 && response.body().getData().getPages().get(0).getPageTemplate() != null && response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                                    arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor()));
                                                } else {
                                                    arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, ""));
                                                }

                                            }

                                            if (arrDate.size() > 0) {
                                                tv_copyright_path.setText(arrDate.get(0).getCopyright());
                                            }
                                            Log.e("size arr", "" + arrDate.size());

                                            // The pager adapter gets arrDate, the related-stories
                                            // adapter, the story id and the liked flag. The bar
                                            // count below comes from the same list, so bar
                                            // segments and pages match one to one.
                                            vpg_stories.setAdapter(new SlidingStories_Adapter(Stories.this, arrDate, adapter_stories_photo,
                                                    getIntent().getIntExtra("id_stories", 0), response.body().getData().getUserLiked()));
                                            // The bar is set up in a fixed order: count, duration,
                                            // listener, then startStories(0). The pager is set to
                                            // page 0 right after, so the first segment and the
                                            // first page start together.
                                            progress_stories.setStoriesCount(arrDate.size());
                                            progress_stories.setStoryDuration(8000L);
                                            progress_stories.setStoriesListener(Stories.this);
                                            progress_stories.startStories(0);
                                            vpg_stories.setCurrentItem(0);
                                            // Page 0's zoom is started here directly, with the
                                            // same scale from 1 to 1.1 over 8000 ms as in
                                            // onPageSelected. If the pager has not created the
                                            // page view yet, findViewWithTag returns null and page
                                            // 0 gets no zoom.
                                            View view = vpg_stories.findViewWithTag("View" + vpg_stories.getCurrentItem());
                                            if (view != null) {
                                                ImageView imageView = view.findViewById(R.id.image);
                                                imageView.setScaleX(1f);
                                                imageView.setScaleY(1f);

                                                scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                                                        imageView,
                                                        PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                                                        PropertyValuesHolder.ofFloat("scaleY", 1.1f));
                                                scaleDown.setDuration(8000);
                                                scaleDown.start();
                                            }

                                            // Related stories scroll horizontally in rcv_stories,
                                            // which onPageSelected shows only on the last page.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(Stories.this, LinearLayoutManager.HORIZONTAL, false);
                                            rcv_stories.setNestedScrollingEnabled(true);
                                            rcv_stories.setLayoutManager(layoutManager);
                                            rcv_stories.setAdapter(adapter_stories_photo);

                                            // checkLike(boolean) rebuilds the menu rows for the
                                            // loaded state. The field of the same name is set next
                                            // and drives the two icons.
                                            checkLike(response.body().getData().getUserLiked());

                                            checkLike = response.body().getData().getUserLiked();

                                            if (checkLike == true) {
                                                img_like2.setImageResource(R.drawable.menu_liked);
                                                img_like.setImageResource(R.drawable.menu_liked);
                                            } else {
                                                img_like2.setImageResource(R.drawable.ic_bace_nanti_story);
                                                img_like.setImageResource(R.drawable.ic_bace_nanti_story);
                                            }

                                            // With a single page no later page is ever selected,
                                            // so the end controls are shown here directly instead
                                            // of through onPageSelected.
                                            if (arrDate.size() == 1) {
                                                rl_menu2.setVisibility(View.GONE);
                                                rcv_stories.setVisibility(View.VISIBLE);
                                                ln_again.setVisibility(View.VISIBLE);
                                                ln_menu_end.setVisibility(View.VISIBLE);
                                                tv_title_end.setVisibility(View.VISIBLE);
                                                ln_three.setVisibility(View.VISIBLE);
                                            }

                                            if (arrDate.size() > 1) {
                                                img_copyright.setVisibility(View.VISIBLE);
                                            }



                                            try {
                                                Bundle bundle = new Bundle();
                                                Bundle params = new Bundle();
                                                String interest_name = "";
                                                for (int i = 0; i <= QTSHelp.getarrProfile(Stories.this).getInterest().size() - 1; i++) {
                                                    interest_name += QTSHelp.getarrProfile(Stories.this).getInterest().get(i).getName() + "|";
                                                }
                                                if (interest_name.length() > 0) {
                                                    interest_name = interest_name.substring(0, interest_name.length() - 1);
                                                }

                                                Log.e("interest_name", interest_name);
                                                params.putString("age", "" + getAge(QTSHelp.getarrProfile(Stories.this).getDob()));
                                                params.putString("education", QTSHelp.getarrProfile(Stories.this).getEducation());
                                                params.putString("car", QTSHelp.getarrProfile(Stories.this).getCar().toString());
                                                params.putString("bike", QTSHelp.getarrProfile(Stories.this).getBike().toString());
                                                params.putString("interest_name", interest_name);
                                                params.putString("children", QTSHelp.getarrProfile(Stories.this).getChildren());
                                                params.putString("status", QTSHelp.getarrProfile(Stories.this).getStatus());
                                                if (QTSHelp.getarrProfile(Stories.this).getLocation() != null) {
                                                    params.putString("city", QTSHelp.getarrProfile(Stories.this).getLocation().getName());
                                                    params.putString("province", QTSHelp.getarrProfile(Stories.this).getLocation().getProvince().getName());
                                                } else {
                                                    params.putString("city", "");
                                                    params.putString("province", "");
                                                }
                                                params.putString("gender", QTSHelp.getarrProfile(Stories.this).getGender());
                                                params.putString("followed_tag", "");
                                                params.putString("followed_channel", "");

                                                boolean chek;
                                                chek = false;

                                                for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16") == true) {
                                                        chek = true;
                                                    }
                                                }

                                                bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                                bundle.putString("category_name", response.body().getData().getCategory().getCategoryName());
                                                bundle.putString("tag_name", "");
                                                bundle.putString("type_name", "stories");
                                                bundle.putString("is_headline", response.body().getData().getHeadline().toString());
                                                bundle.putString("is_vertical", "" + chek);
                                                bundle.putString("game_tag", "");
                                            } catch (Exception e) {

                                            }
                                        }
                                    }, 5000);

                                } else {

                                    // Block for an intent without the Comment extra: the same
                                    // build runs at once, so arrDate is filled before the
                                    // analytics that follow the if/else.
                                    tv_title_end.setText(response.body().getData().getTitle());
                                    adapter_stories_photo = new RecyclerView_Adapter_Stories_Photo(Stories.this, response.body().getData().getRelateds());

                                    urlSoucre = response.body().getData().getSource();
                                    tv_name_publisher.setText(response.body().getData().getPublisher().getPublisherName());

                                    Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo())
                                            .config(Bitmap.Config.RGB_565)
                                            .into(img_icon, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }
                                            });

                                    // Same image-extension filter and font-size rule as in the
                                    // delayed block.
                                    for (int i = 0; i <= response.body().getData().getPages().size() - 1; i++) {
                                        if (response.body().getData().getPages().get(i).getPageCover() != null && (response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpg") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".png") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpeg"))) {


                                            int size;
                                            if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize() != null) {
                                                size = Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize());
                                            } else {
                                                size = 16;
                                            }

                                            // This block checks the line height first. With a line
                                            // height, the color is used when present and left
                                            // empty otherwise. Without a line height but with a
                                            // color, the line height is 0 while the template
                                            // image, alignment, font type and color are kept. In
                                            // any other case the template fields are empty.
                                            if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight() != null) {
                                                if (response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                                    arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                            response.body().getData().getPages().get(i).getPageBody(), size, Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight()),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                            response.body().getData().getPages().get(i).getPageImageInfo(), response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor()));
                                                } else {
                                                    arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                            response.body().getData().getPages().get(i).getPageBody(), size, Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight()),
                                                            response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                            response.body().getData().getPages().get(i).getPageImageInfo(), ""));
                                                }

                                            } else if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                                arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                        response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                        response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                        response.body().getData().getPages().get(i).getPageBody(), size, 0,
                                                        response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                        response.body().getData().getPages().get(i).getPageImageInfo(), response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor()));
                                            } else {
                                                arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(), "", "",
                                                        response.body().getData().getPages().get(i).getPageBody(), size, 0, "", response.body().getData().getPages().get(i).getPageImageInfo(), ""));
                                            }
                                        }
                                    }

                                    // Same extra photo page as in the delayed block. Here the
                                    // guard also checks that page 0's font style is not null
                                    // before reading its color.
                                    if (response.body().getData().getPhotos().size() > 0) {
                                        String copyright;

                                        if (response.body().getData().getPages().size() > 0) {
                                            copyright = response.body().getData().getPages().get(0).getPageImageInfo();
                                        } else {
                                            copyright = "";
                                        }
                                        if (response.body().getData().getPages().size() > 0 && response.body().getData().getPages().get(0).getPageTemplate() != null && response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle() != null && response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                            arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor()));
                                        } else {
                                            arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, ""));
                                        }

                                    }

                                    if (arrDate.size() > 0) {
                                        tv_copyright_path.setText(arrDate.get(0).getCopyright());
                                    }
                                    Log.e("size arr", "" + arrDate.size());

                                    // Same pager, bar, zoom, related-row and like-icon setup as in
                                    // the delayed block, now run without a delay.
                                    vpg_stories.setAdapter(new SlidingStories_Adapter(Stories.this, arrDate, adapter_stories_photo,
                                            getIntent().getIntExtra("id_stories", 0), response.body().getData().getUserLiked()));
                                    progress_stories.setStoriesCount(arrDate.size());
                                    progress_stories.setStoryDuration(8000L);
                                    progress_stories.setStoriesListener(Stories.this);
                                    progress_stories.startStories(0);
                                    vpg_stories.setCurrentItem(0);
                                    View view = vpg_stories.findViewWithTag("View" + vpg_stories.getCurrentItem());
                                    if (view != null) {
                                        ImageView imageView = (ImageView) view.findViewById(R.id.image);
                                        imageView.setScaleX(1f);
                                        imageView.setScaleY(1f);

                                        scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                                                imageView,
                                                PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                                                PropertyValuesHolder.ofFloat("scaleY", 1.1f));

                                        scaleDown.setDuration(8000);
                                        scaleDown.start();
                                    }

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(Stories.this, LinearLayoutManager.HORIZONTAL, false);
                                    rcv_stories.setNestedScrollingEnabled(true);
                                    rcv_stories.setLayoutManager(layoutManager);
                                    rcv_stories.setAdapter(adapter_stories_photo);

                                    checkLike(response.body().getData().getUserLiked());

                                    checkLike = response.body().getData().getUserLiked();

                                    if (checkLike == true) {
                                        img_like2.setImageResource(R.drawable.menu_liked);
                                        img_like.setImageResource(R.drawable.menu_liked);
                                    } else {
                                        img_like2.setImageResource(R.drawable.ic_bace_nanti_story);
                                        img_like.setImageResource(R.drawable.ic_bace_nanti_story);
                                    }

                                    if (arrDate.size() == 1) {
                                        rl_menu2.setVisibility(View.GONE);
                                        rcv_stories.setVisibility(View.VISIBLE);
                                        ln_again.setVisibility(View.VISIBLE);
                                        ln_menu_end.setVisibility(View.VISIBLE);
                                        tv_title_end.setVisibility(View.VISIBLE);
                                        ln_three.setVisibility(View.VISIBLE);
                                    }

                                    if (arrDate.size() > 1) {
                                        img_copyright.setVisibility(View.VISIBLE);
                                    }




                                    try {
                                        Bundle bundle = new Bundle();
                                        Bundle params = new Bundle();
                                        String interest_name = "";
                                        for (int i = 0; i <= QTSHelp.getarrProfile(Stories.this).getInterest().size() - 1; i++) {
                                            interest_name += QTSHelp.getarrProfile(Stories.this).getInterest().get(i).getName() + "|";
                                        }
                                        if (interest_name.length() > 0) {
                                            interest_name = interest_name.substring(0, interest_name.length() - 1);
                                        }

                                        Log.e("interest_name", interest_name);
                                        params.putString("age", "" + getAge(QTSHelp.getarrProfile(Stories.this).getDob()));
                                        params.putString("education", QTSHelp.getarrProfile(Stories.this).getEducation());
                                        params.putString("car", QTSHelp.getarrProfile(Stories.this).getCar().toString());
                                        params.putString("bike", QTSHelp.getarrProfile(Stories.this).getBike().toString());
                                        params.putString("interest_name", interest_name);
                                        params.putString("children", QTSHelp.getarrProfile(Stories.this).getChildren());
                                        params.putString("status", QTSHelp.getarrProfile(Stories.this).getStatus());
                                        if (QTSHelp.getarrProfile(Stories.this).getLocation() != null) {
                                            params.putString("city", QTSHelp.getarrProfile(Stories.this).getLocation().getName());
                                            params.putString("province", QTSHelp.getarrProfile(Stories.this).getLocation().getProvince().getName());
                                        } else {
                                            params.putString("city", "");
                                            params.putString("province", "");
                                        }
                                        params.putString("gender", QTSHelp.getarrProfile(Stories.this).getGender());
                                        params.putString("followed_tag", "");
                                        params.putString("followed_channel", "");

                                        boolean chek;
                                        chek = false;

                                        for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                            if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16") == true) {
                                                chek = true;
                                            }
                                        }

                                        bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                        bundle.putString("category_name", response.body().getData().getCategory().getCategoryName());
                                        bundle.putString("tag_name", "");
                                        bundle.putString("type_name", "stories");
                                        bundle.putString("is_headline", response.body().getData().getHeadline().toString());
                                        bundle.putString("is_vertical", "" + chek);
                                        bundle.putString("game_tag", "");
                                    } catch (Exception e) {

                                    }


                                }
                            } else {

                                // Block for a null intent. It builds the same screen, with its own
                                // template guards.
                                tv_title_end.setText(response.body().getData().getTitle());
                                adapter_stories_photo = new RecyclerView_Adapter_Stories_Photo(Stories.this, response.body().getData().getRelateds());

                                urlSoucre = response.body().getData().getSource();
                                tv_name_publisher.setText(response.body().getData().getPublisher().getPublisherName());

                                Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo())
                                        .config(Bitmap.Config.RGB_565)
                                        .into(img_icon, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });

                                for (int i = 0; i <= response.body().getData().getPages().size() - 1; i++) {
                                    if (response.body().getData().getPages().get(i).getPageCover() != null && (response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpg") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".png") || response.body().getData().getPages().get(i).getPageCover().toLowerCase().contains(".jpeg"))) {


                                        // The size falls back to 16 only when a template exists
                                        // and its font size is null. In every other case the
                                        // template's font size is parsed.
                                        int size = 16;
                                        if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize() == null) {
                                            size = 16;
                                        } else {
                                            size = Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontSize());
                                        }

                                        // The template values are used whenever the template and
                                        // its color exist, including a parsed line height.
                                        // Otherwise the page gets empty template values and line
                                        // height 0.
                                        if (response.body().getData().getPages().get(i).getPageTemplate() != null && response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                            arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(),
                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateImage(),
                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateAlign(),
                                                    response.body().getData().getPages().get(i).getPageBody(), size, Integer.parseInt(response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getLineHeight()),
                                                    response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getFontType(),
                                                    response.body().getData().getPages().get(i).getPageImageInfo(), response.body().getData().getPages().get(i).getPageTemplate().getTemplateFontStyle().getColor()));

                                        } else {
                                            arrDate.add(new ImageStories(response.body().getData().getPages().get(i).getPageCover(), "", "",
                                                    response.body().getData().getPages().get(i).getPageBody(), size, 0, "", response.body().getData().getPages().get(i).getPageImageInfo(), ""));
                                        }
                                    }
                                }

                                if (response.body().getData().getPhotos().size() > 0) {
                                    String copyright;

                                    if (response.body().getData().getPages().size() > 0) {
                                        copyright = response.body().getData().getPages().get(0).getPageImageInfo();
                                    } else {
                                        copyright = "";
                                    }
                                    if (response.body().getData().getPages().size() > 0 && response.body().getData().getPages().get(0).getPageTemplate() != null && response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor() != null) {
                                        arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, response.body().getData().getPages().get(0).getPageTemplate().getTemplateFontStyle().getColor()));
                                    } else {
                                        arrDate.add(new ImageStories(response.body().getData().getPhotos().get(0).getPhotoUrl(), "", "", response.body().getData().getTitle(), 25, 16, "", copyright, ""));
                                    }

                                }

                                if (arrDate.size() > 0) {
                                    tv_copyright_path.setText(arrDate.get(0).getCopyright());
                                }
                                Log.e("size arr", "" + arrDate.size());

                                vpg_stories.setAdapter(new SlidingStories_Adapter(Stories.this, arrDate, adapter_stories_photo,
                                        getIntent().getIntExtra("id_stories", 0), response.body().getData().getUserLiked()));
                                progress_stories.setStoriesCount(arrDate.size());
                                progress_stories.setStoryDuration(8000L);
                                progress_stories.setStoriesListener(Stories.this);
                                progress_stories.startStories(0);
                                vpg_stories.setCurrentItem(0);
                                View view = vpg_stories.findViewWithTag("View" + vpg_stories.getCurrentItem());
                                if (view != null) {
                                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                                    imageView.setScaleX(1f);
                                    imageView.setScaleY(1f);

                                    scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                                            imageView,
                                            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                                            PropertyValuesHolder.ofFloat("scaleY", 1.1f));

                                    scaleDown.setDuration(8000);
                                    scaleDown.start();
                                }

                                LinearLayoutManager layoutManager = new LinearLayoutManager(Stories.this, LinearLayoutManager.HORIZONTAL, false);
                                rcv_stories.setNestedScrollingEnabled(true);
                                rcv_stories.setLayoutManager(layoutManager);
                                rcv_stories.setAdapter(adapter_stories_photo);

                                checkLike(response.body().getData().getUserLiked());

                                checkLike = response.body().getData().getUserLiked();

                                if (checkLike == true) {
                                    img_like2.setImageResource(R.drawable.menu_liked);
                                    img_like.setImageResource(R.drawable.menu_liked);
                                } else {
                                    img_like2.setImageResource(R.drawable.ic_bace_nanti_story);
                                    img_like.setImageResource(R.drawable.ic_bace_nanti_story);
                                }

                                if (arrDate.size() == 1) {
                                    rl_menu2.setVisibility(View.GONE);
                                    rcv_stories.setVisibility(View.VISIBLE);
                                    ln_again.setVisibility(View.VISIBLE);
                                    ln_menu_end.setVisibility(View.VISIBLE);
                                    tv_title_end.setVisibility(View.VISIBLE);
                                    ln_three.setVisibility(View.VISIBLE);
                                }

                                if (arrDate.size() > 1) {
                                    img_copyright.setVisibility(View.VISIBLE);
                                }

                                try {
                                    Bundle bundle = new Bundle();
                                    Bundle params = new Bundle();
                                    String interest_name = "";
                                    for (int i = 0; i <= QTSHelp.getarrProfile(Stories.this).getInterest().size() - 1; i++) {
                                        interest_name += QTSHelp.getarrProfile(Stories.this).getInterest().get(i).getName() + "|";
                                    }
                                    if (interest_name.length() > 0) {
                                        interest_name = interest_name.substring(0, interest_name.length() - 1);
                                    }

                                    Log.e("interest_name", interest_name);
                                    params.putString("age", "" + getAge(QTSHelp.getarrProfile(Stories.this).getDob()));
                                    params.putString("education", QTSHelp.getarrProfile(Stories.this).getEducation());
                                    params.putString("car", QTSHelp.getarrProfile(Stories.this).getCar().toString());
                                    params.putString("bike", QTSHelp.getarrProfile(Stories.this).getBike().toString());
                                    params.putString("interest_name", interest_name);
                                    params.putString("children", QTSHelp.getarrProfile(Stories.this).getChildren());
                                    params.putString("status", QTSHelp.getarrProfile(Stories.this).getStatus());
                                    if (QTSHelp.getarrProfile(Stories.this).getLocation() != null) {
                                        params.putString("city", QTSHelp.getarrProfile(Stories.this).getLocation().getName());
                                        params.putString("province", QTSHelp.getarrProfile(Stories.this).getLocation().getProvince().getName());
                                    } else {
                                        params.putString("city", "");
                                        params.putString("province", "");
                                    }
                                    params.putString("gender", QTSHelp.getarrProfile(Stories.this).getGender());
                                    params.putString("followed_tag", "");
                                    params.putString("followed_channel", "");

                                    boolean chek;
                                    chek = false;

                                    for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                        if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16") == true) {
                                            chek = true;
                                        }
                                    }

                                    bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                    bundle.putString("category_name", response.body().getData().getCategory().getCategoryName());
                                    bundle.putString("tag_name", "");
                                    bundle.putString("type_name", "stories");
                                    bundle.putString("is_headline", response.body().getData().getHeadline().toString());
                                    bundle.putString("is_vertical", "" + chek);
                                    bundle.putString("game_tag", "");
                                } catch (Exception e) {

                                }
                            }
                            // From here on the code runs for every successful response, right
                            // after the branch above. In the Comment case that is before the
                            // delayed page build.
                            String type = "";
                            String client = "";
                            String date12 = "";
                            String time1 = "";

                            if (htmlStyleInjector(response.body().getData().getBody()).contains("iframe")) {
                                type = "yes";
                            } else {
                                type = "no";
                            }

                            // The client value tells whether QTSHelp reports a signed-in user when
                            // the response arrives.
                            if (QTSHelp.getcheckUser(Stories.this) == true) {
                                client = "logged_in";
                            } else {
                                client = "not_logged_in";
                            }

                            // publishedAt is read as yyyy-MM-dd HH:mm:ss and reformatted into a
                            // date-only value and a time-only value by two separate formatters. On
                            // a ParseException the matching value stays empty.
                            try {
                                SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
                                Date datePublished = sdfSource.parse(response.body().getData().getPublishedAt());
                                date12 = sdfDestination.format(datePublished);
                            } catch (ParseException pe) {
                                pe.printStackTrace();
                            }

                            try {
                                SimpleDateFormat sdfSource1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat sdfDestination1 = new SimpleDateFormat("HH:mm:ss");
                                Date date1 = sdfSource1.parse(response.body().getData().getPublishedAt());
                                time1 = sdfDestination1.format(date1);
                            } catch (ParseException pe) {
                                pe.printStackTrace();
                            }

                            // The Google Analytics screen view, with custom dimensions 1 to 10, is
                            // sent only once arrDate holds pages. A non-empty pushNoti extra adds
                            // a suffix to the screen name.
                            if (arrDate.size() > 0) {
                                try {
                                    Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                                        mTracker.setScreenName("[Stories] - " + title_analytic + " | Push Notification");
                                        Log.e("track", "[Stories] - " + title_analytic + " | Push Notification");
                                    } else {
                                        mTracker.setScreenName("[Stories] - " + title_analytic);
                                        Log.e("track", "[Stories] - " + title_analytic + " | No Push Notification");
                                    }
                                    mTracker.send(new HitBuilders.ScreenViewBuilder()
                                            .setCustomDimension(1, response.body().getData().getPublisher().getPublisherName())
                                            .setCustomDimension(2, response.body().getData().getReporter())
                                            .setCustomDimension(3, "|")
                                            .setCustomDimension(4, type)
                                            .setCustomDimension(5, client)
                                            .setCustomDimension(6, date12)
                                            .setCustomDimension(7, time1)
                                            .setCustomDimension(8, response.body().getData().getCategory().getCategoryName())
                                            .setCustomDimension(9, "|")
                                            .setCustomDimension(10, response.body().getData().getType().getTypeName())
                                            .build());
                                } catch (Exception e) {

                                }
                            }

                            // publishedAt is split on spaces: for a yyyy-MM-dd HH:mm:ss value,
                            // parts[0] is the date and parts[1] the time. A value without a space
                            // yields only parts[0], and reading parts[1] throws
                            // ArrayIndexOutOfBoundsException.
                            String[] parts = response.body().getData().getPublishedAt().split(" ");
                            String string1 = parts[0];
                            String time = parts[1];
                            Log.d("publish::date", string1);
                            Log.d("publish::time", time);

                            if (vpg_stories.getAdapter() != null) {
                                Log.d("visual::story::size:", String.valueOf(vpg_stories.getAdapter().getCount()));
                            }
                            // Right after setup the pager is on index 0, so the cover branch runs.
                            // Its page_number holds the page count, not a position.
                            if (vpg_stories.getCurrentItem() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "visual story - cover");
                                bundle.putString("page_number", String.valueOf(arrDate.size()));
                                bundle.putString("content_type", "stories");
                                // Uses entry 0's text when pages exist, which is the case in the
                                // immediate blocks. It falls back to dataCheck's title in the
                                // delayed Comment case.
                                bundle.putString("content_title", arrDate.size() > 0 ? arrDate.get(0).getText_body() : dataCheck.getTitle());
                                bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                bundle.putString("author_name", response.body().getData().getReporter());
                                bundle.putString("publication_date", string1);
                                bundle.putString("publication_time", time);
                                bundle.putString("tag", "N/A");
                                bundle.putString("editor_name", "N/A");
                                bundle.putString("event_timestamp", date);
                                firebaseAnalytics.logEvent("open_screen", bundle);

                            } else if (vpg_stories.getCurrentItem() >= 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "visual story - content");
                                bundle.putString("page_number", String.valueOf(arrDate.size()));
                                bundle.putString("content_type", "stories");
                                bundle.putString("content_title", arrDate.get(0).getText_body());
                                bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                bundle.putString("author_name", response.body().getData().getReporter());
                                bundle.putString("publication_date", string1);
                                bundle.putString("publication_time", time);
                                bundle.putString("tag", "N/A");
                                bundle.putString("editor_name", "N/A");
                                bundle.putString("event_timestamp", date);
                                firebaseAnalytics.logEvent("open_screen", bundle);
                                Log.d("visual::story:", "complete::content");
                            } else if (vpg_stories.getCurrentItem() == vpg_stories.getAdapter().getCount()) {
                                Log.d("vistory::", "complete::back-cover");
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "visual story - back cover");
                                bundle.putString("page_number", String.valueOf(arrDate.size()));
                                bundle.putString("content_type", "Stories");
                                bundle.putString("content_title", dataCheck.getTitle());
                                bundle.putString("publisher_name", dataCheck.getPublisher().getPublisherName());
                                bundle.putString("publication_date", string1);
                                bundle.putString("publication_time", time);
                                bundle.putString("tag", "N/A");
                                bundle.putString("author_name", dataCheck.getReporter());
                                bundle.putString("event_timestamp", date);
                                firebaseAnalytics.logEvent("open_screen", bundle);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<APIstories> call, Throwable t) {
                        // Network and conversion failures only log the throwable's message. The
                        // screen keeps no pages and the bar never starts.
                        Log.e("getPages 2", t.getMessage());
                    }
                });
    }


    @Override
    public void onNext() {
        // ViewPager clamps an index past the end to the last page. With 3 pages, moving on from
        // index 1 gives currentPage 2, which is the last index and selects the back-cover
        // branch below.
        currentPage = vpg_stories.getCurrentItem() + 1;
        // smoothScroll false jumps straight to the page. onPageSelected then swaps the zoom and
        // the controls for the new index.
        vpg_stories.setCurrentItem(currentPage, false);
        String date = simpleDateFormat.format(new Date());
        // Splits dataCheck's publishedAt the same way as the load path, so this callback relies on
        // the response having arrived with a space in that value.
        String[] parts = dataCheck.getPublishedAt().split(" ");
        String string1 = parts[0];
        String time = parts[1];
        Log.d("publish::date", string1);
        Log.d("publish::time", time);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "visual story - content");
        // The navigation event's page_number is the zero-based index of the new page, while the
        // open_screen events below use one-based numbers. Moving from index 1 to 2 in a 5-page
        // story logs navigation page 2 and content open_screen page 3. Reaching index 4 logs the
        // back cover as page 5.
        bundle.putInt("page_number", currentPage);
        bundle.putString("content_type", "stories");
        bundle.putString("content_title", dataCheck.getTitle());
        bundle.putString("navigation_type", "tap right");
        bundle.putString("event_timestamp", date);
        firebaseAnalytics.logEvent("navigation", bundle);

        if (currentPage == vpg_stories.getAdapter().getCount() - 1) {
            Log.d("visual::story:", "complete::back-cover");
            Bundle bundle1 = new Bundle();
            bundle1.putString("screen_name", "visual story - back cover");
            bundle1.putInt("page_number", vpg_stories.getAdapter().getCount());
            bundle1.putString("content_type", "Stories");
            bundle1.putString("content_title", dataCheck.getTitle());
            bundle1.putString("publisher_name", dataCheck.getPublisher().getPublisherName());
            bundle1.putString("publication_date", string1);
            bundle1.putString("publication_time", time);
            bundle1.putString("tag", "N/A");
            bundle1.putString("author_name", dataCheck.getReporter());
            bundle1.putString("event_timestamp", date);
            firebaseAnalytics.logEvent("open_screen", bundle1);
            Log.d("visual::story:", "complete::back-cover");
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putString("screen_name", "visual story - content");
            bundle1.putInt("page_number", currentPage + 1);
            bundle1.putString("content_type", "stories");
            bundle1.putString("content_title", dataCheck.getTitle());
            bundle1.putString("publisher_name", dataCheck.getPublisher().getPublisherName());
            bundle1.putString("editor_name", "N/A");
            bundle1.putString("publication_date", string1);
            bundle1.putString("publication_time", time);
            bundle1.putString("tag", "N/A");
            bundle1.putString("author_name", "N/A");
            bundle1.putString("event_timestamp", date);
            firebaseAnalytics.logEvent("open_screen", bundle1);
        }
        Log.e("currentPage onNext", "" + currentPage);

    }

    @Override
    public void onPrev() {
        String date = simpleDateFormat.format(new Date());
        String[] parts = dataCheck.getPublishedAt().split(" ");
        String date12 = parts[0];
        String time1 = parts[1];
        Log.d("publish::date", date12);
        Log.d("publish::time", time1);
        // ViewPager clamps a negative index to 0. From index 0, currentPage becomes -1 and the
        // pager stays on page 0, and the events carry -1 and -2.
        currentPage = vpg_stories.getCurrentItem() - 1;
        vpg_stories.setCurrentItem(currentPage, false);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "visual story - content");
        // The navigation event carries the new zero-based index and open_screen one less. Going
        // back from index 3 to 2 logs 2 and 1.
        bundle.putInt("page_number", currentPage);
        bundle.putString("content_type", "stories");
        bundle.putString("content_title", dataCheck.getTitle());
        bundle.putString("navigation_type", "tap left");
        bundle.putString("event_timestamp", date);
        firebaseAnalytics.logEvent("navigation", bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("screen_name", "visual story - content");
        bundle1.putInt("page_number", currentPage - 1);
        bundle1.putString("content_type", "stories");
        bundle1.putString("content_title", dataCheck.getTitle());
        bundle1.putString("publisher_name", dataCheck.getPublisher().getPublisherName());
        bundle1.putString("editor_name", "N/A");
        bundle1.putString("publication_date", date12);
        bundle1.putString("publication_time", time1);
        bundle1.putString("tag", "N/A");
        bundle1.putString("author_name", dataCheck.getReporter());
        bundle1.putString("event_timestamp", date);
        firebaseAnalytics.logEvent("open_screen", bundle1);

        Log.e("currentPage onPrev", "" + currentPage);
    }

    /**
     * Runs when the last page's timer finishes. The reverse and skip handlers check the flag it
     * sets; they and replay clear it when they start the progress bar again.
     */
    @Override
    public void onComplete() {
        checkFinish = true;
        String date = simpleDateFormat.format(new Date());
        String[] parts = dataCheck.getPublishedAt().split(" ");
        String date12 = parts[0];
        String time1 = parts[1];
        Log.d("publish::date", date12);
        Log.d("publish::time", time1);
    }

    /**
     * Sets the liked state locally for signed-in users only: the flag, both icons and the menu
     * rows. It sends nothing. likeNews sends the request and calls unlike() to undo it if the
     * request is rejected or fails.
     */
    private void like() {
        if (QTSHelp.getcheckUser(Stories.this) == true) {
            checkLike = true;
            img_like2.setImageResource(R.drawable.menu_liked);
            img_like.setImageResource(R.drawable.menu_liked);
            checkLike(true);
        }
    }

    /**
     * Reverse of like(). It clears the flag, restores both icons and rebuilds the menu rows, again
     * only for a signed-in user. unlikeNews calls like() to undo it on a rejected or failed
     * request.
     */
    private void unlike() {
        if (QTSHelp.getcheckUser(Stories.this) == true) {
            checkLike = false;
            img_like2.setImageResource(R.drawable.ic_bace_nanti_story);
            img_like.setImageResource(R.drawable.ic_bace_nanti_story);
            checkLike(false);
        }
    }

    private void likeNews() {
        // setResult(333) is set before the request is sent, so the screen that started this one
        // gets 333 even if the request fails and the like is undone.
        setResult(333);
        APIUtils.getAPIService3()
                .getLikeNews("api/article/" + getIntent().getIntExtra("id_stories", 0) + "/like",
                        "Bearer " + QTSHelp.getToken(Stories.this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call,
                                           @NonNull final Response<JsonObject> response) {
                        // A rejected or failed request undoes the local state already set.
                        if (!response.isSuccessful()) {
                            // The rollback goes through unlike(), which acts only while the user
                            // is still signed in. If the user has signed out meanwhile, the icons
                            // keep the liked look.
                            unlike();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        unlike();
                    }
                });
    }

    private void unlikeNews() {
        // Same result code as likeNews. The request goes to the unlike path of the same article.
        setResult(333);
        APIUtils.getAPIService3()
                .getLikeNews("api/article/" + getIntent().getIntExtra("id_stories", 0) + "/unlike",
                        "Bearer " + QTSHelp.getToken(Stories.this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call,
                                           @NonNull final Response<JsonObject> response) {
                        if (!response.isSuccessful()) {
                            // Restores the liked state through like(), again only for a signed-in
                            // user.
                            like();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        like();
                    }
                });
    }

    /**
     * Rebuilds the four options rows. Only row 0's icon depends on the liked state: menu_liked
     * when liked, like_details otherwise. The row order is what the lv_menu handler's positions
     * rely on, and adapter_menu must already exist, as onCreate ensures.
     */
    private void checkLike(boolean checkLike) {
        listMenu.clear();
        if (checkLike == true) {
            listMenu.add(new Menu(R.drawable.menu_liked, "Baca Nanti"));
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        } else {
            listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        }
        adapter_menu.notifyDataSetChanged();
    }

    /**
     * Public entry with the same rule as the skip area's click, plus a Firebase navigation event
     * with navigation_type tap to read, sent only when the rebuild runs. The event is named by the
     * new index: back cover when it is the last index, content otherwise.
     */
    public void skipVPG() {
        String date = simpleDateFormat.format(new Date());
        progress_stories.skip();
        if (checkFinish == true && vpg_stories.getCurrentItem() < arrDate.size() - 1) {
            checkFinish = false;
            progress_stories.destroy();
            progress_stories.setStoriesCount(arrDate.size());
            progress_stories.setStoryDuration(8000L);
            progress_stories.setStoriesListener(Stories.this);
            progress_stories.startStories(vpg_stories.getCurrentItem() + 1);
            vpg_stories.setCurrentItem(vpg_stories.getCurrentItem() + 1, false);
            // Checked after the pager has moved, so reaching the last index from one before it
            // logs the back cover.
            if (vpg_stories.getCurrentItem()==arrDate.size()-1){
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - back cover");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("navigation_type", "tap to read");
                bundle.putString("event_timestamp", date);
                firebaseAnalytics.logEvent("navigation", bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "visual story - content");
                bundle.putString("content_type", "stories");
                bundle.putString("content_title", dataCheck.getTitle());
                bundle.putString("navigation_type", "tap to read");
                bundle.putString("event_timestamp", date);
                firebaseAnalytics.logEvent("navigation", bundle);
            }
        }
    }

    /**
     * Returns whole years from a yyyy-MM-dd date of birth to now. The year difference drops by one
     * when the birthday's month and day are still ahead of today. For someone born in August, on a
     * day in June the difference is reduced by one, and on the birthday itself it is not.
     */
    private int getAge(String dobString) {

        Calendar now = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date();

        try {

            // A ParseException is printed and date2 keeps the current time taken just above.
            date2 = sdf.parse(dobString);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        dob.setTime(date2);

        // A date of birth after the current moment throws IllegalArgumentException.
        if (dob.after(now)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int year1 = now.get(Calendar.YEAR);
        int year2 = dob.get(Calendar.YEAR);
        int age = year1 - year2;

        if (dob.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) > 3 ||
                dob.get(Calendar.MONTH) > now.get(Calendar.MONTH) ||
                (dob.get(Calendar.MONTH) == now.get(Calendar.MONTH) && dob.get(Calendar.DATE) > now.get(Calendar.DATE))) {
            age--;
        }

        return age;
    }


    /**
     * Wraps an article body in a full HTML page. The head loads local asset scripts and a
     * stylesheet for margins, font and media widths, the body comes next after a chain of text
     * replacements, and closing embed scripts follow. In this class the result is only searched
     * for the text iframe.
     */
    private String htmlStyleInjector(String temp) {

        String cssInjector = "<html><head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
                "<style type='text/css'>" +
                "@font-face { font-family: 'TextFont'; src: url('fonts/SourceSansPro-Regular.ttf');}" +
                "html{margin:20px;padding:0;}" +
                "body {font-family: 'TextFont';margin: 0;padding: 0;color: #363636;" +
                "font-size: 18px!important;line-height: 1.8;background: white;}" +
                "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]" +
                "{margin: auto!important;max-width: 100%!important;width: 100%!important;height: auto%!important;}" +
                ".instagram-media{width: 100%!important;}" +
                "#instagram-embed-0{margin: auto!important;max-width: 100%!important;width: 100%!important;}" +
                ".imgCoverPaging{max-width: 100%!important;width: 100%!important;height: auto!important;}" +
                "</style>" +
                "</head><body>";

        // Runs first, so the attribute rewrites that follow see real double quotes in escaped
        // markup.
        temp = temp.replace("&quot;", "\"");
        // These two run before the plain &gt; and &lt; replacements so that an escaped tag wrapped
        // in its own paragraph loses the paragraph too. For example, "<p>&lt;iframe src=x&gt;</p>"
        // becomes "<iframe src=x>". Running them after the general ones would leave "<p><iframe
        // src=x></p>".
        temp = temp.replace("<p>&lt;", "<");
        temp = temp.replace("&gt;</p>", ">");
        // The remaining escaped angle brackets become real ones after the paragraph-wrapped forms.
        // Escaped markup such as &lt;b&gt; turns into live tags.
        temp = temp.replace("&gt;", ">");
        temp = temp.replace("&lt;", "<");
        // An embed parameter with player_only=false between ampersands is switched to true.
        temp = temp.replace("&player_only=false&", "&player_only=true&");
        temp = temp.replace("allowfullscreen", "allowfullscreen=true");
        // Entities that arrive escaped twice, such as &amp;rsquo;, are mapped straight to the
        // character here. The single-escaped forms are not handled apart from &quot;, &gt; and
        // &lt;.
        temp = temp.replace("&amp;rsquo;", "'");
        // Each double-escaped entity maps straight to its character in one step, because a plain
        // &rsquo; left after unescaping &amp; would not be converted by any rule here.
        temp = temp.replace("&amp;lsquo;", "'");
        temp = temp.replace("&amp;#39;", "'");
        temp = temp.replace("&amp;ldquo;", "“");
        temp = temp.replace("&amp;rdquo;", "”");
        temp = temp.replace("&amp;nbsp;", " ");
        temp = temp.replace("&amp;ndash;", "-");
        // Runs after the other double-escaped rules. So &amp;amp;rsquo; becomes &rsquo;, which
        // stays as is because the &amp;rsquo; rule has already run.
        temp = temp.replace("&amp;amp;", "&");
        // Removing this type attribute leaves those script tags with no type, and a browser then
        // runs them as JavaScript.
        temp = temp.replace("type=\"mce-text/javascript\"", "");

        // A protocol-relative embed script tag is replaced by two script tags with explicit
        // schemes.
        temp = temp.replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"http://platform.instagram.com/en_US/embeds.js\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>");
        temp = temp.replace("&amp;mdash;", "—");
        temp = temp.replace("&amp;copy;", "©");
        // A fully escaped parameter string is unescaped and switched to player_only=true in one
        // step. The earlier player_only rule does not match it, because that rule needs plain
        // ampersands.
        temp = temp.replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;", "autoplay=false&player_only=true&live_chat=false&mute=false&");
        // Every occurrence of the text href gets a style prefix, not only link attributes. <a
        // href="x"> becomes <a style="text-decoration:none;color:#4372B6" href="x">, and the word
        // href in plain text is rewritten the same way.
        temp = temp.replace("href", "style=\"text-decoration:none;color:#4372B6\" href");

        String cssInjector1 = "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>" +
                "</body></html>";

        // The fixed head, the rewritten body and the closing scripts are joined into one document
        // string.
        String output = cssInjector + temp + cssInjector1;
        return output;

    }

    @Override
    public void onBackPressed() {

        // Keeps the exit rules of the img_close handler, but uses the default back behaviour
        // instead of finish() in every case that does not open Home.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("pushNotiApp") != null) {
                super.onBackPressed();
                QTSConstrains.id_Comment_Stories = 0;
            } else {
                if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                    Intent intent = new Intent(Stories.this, Home.class);
                    startActivity(intent);
                    finish();

                } else {
                    super.onBackPressed();
                    QTSConstrains.id_Comment_Stories = 0;
                }
            }
        } else {
            super.onBackPressed();
            QTSConstrains.id_Comment_Stories = 0;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked. Any screen started from here that returns SIGN_IN_CODE likes the
        // story, sends the like request, then reloads the whole activity.
        if (resultCode == QTSConstrains.SIGN_IN_CODE) {

            like();
            likeNews();
            // recreate() destroys this instance and runs onCreate again, so the story is requested
            // anew, and the like request sent just before continues on its own.
            recreate();

        }
    }

}
