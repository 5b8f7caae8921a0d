package com.talnora.liputan6.android.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ankushgrover.hourglass.Hourglass;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.custom.OnSwipeTouchListener;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.custom.swipe.Slidr;
import com.talnora.liputan6.android.custom.swipe.model.SlidrConfig;
import com.talnora.liputan6.android.custom.swipe.model.SlidrInterface;
import com.talnora.liputan6.android.custom.swipe.model.SlidrPosition;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.APICreateMagazine;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.Publisher;
import com.talnora.liputan6.android.model.APINew.showdetails.postcomment.PostCommentAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

/**
 * Article reader screen. It renders paged, video, photo or plain articles, with inline and
 * full-panel comments, a feed-tag overlay, magazine creation and a scroll-timed coin reward.
 */
public class ReadPage extends BaseActivity {

    Typeface Bold, Regular, SemiBold;
    RecyclerView_Adapter_Komentar adapterKomentar;
    Animation aminLeft, aminLeft2, aminBottomtoTop, aminToptoBottom;
    Datum dataDetails;
    EditText edt_komentar, edt_komentar_LM, edt_name_batal, edt_name_magazine;
    private FirebaseAnalytics firebaseAnalytics;
    Handler handler2;
    Hourglass hourglass;
    CircleImageView img_avatar, img_avatar_lm;
    ImageView img_back_LM, img_back_feed_tag, img_back_name_magazine, img_back_toolbar, img_clear_name_magazine, img_close_status,
              img_icon, img_like, img_plus, img_title;
    ViewGroup insertPoint;
    View layout_feedtag, layout_load_more_comment;
    LinearLayout ll_newsdetail_type1_loading, ln_back, ln_comment, ln_comment_login, ln_comment_notlogin, ln_create, ln_create_megazine,
                 ln_hide_view, ln_like, ln_menu, ln_one, ln_share;
    ListView lv_komentar_LM, lv_magazine, lv_menu;
    NestedScrollView nest_scrow;
    public int numberOfWords;
    ProgressBar probar, probar_comment, probar_feed_tag, probar_kirim, probar_loadmore_feed_tag, probar_magazine, probar_time;
    Publisher publisher;
    RecyclerView rcv_berita, rcv_feed_tag, rcv_komenter, rcv_tag;
    RelativeLayout rl_animation, rl_animation2, rl_animation_plus_coins_not_login, rl_background, rl_background_menu, rl_batal,
                   rl_create_magazine, rl_follow, rl_icon_not_loging, rl_loading, rl_menu;
    LinearLayout rl_menu_bottom;
    RelativeLayout rl_name_magazine, rl_plus_coin_not_login, rl_show_news;
    TextView rl_trending_show;
    private SlidrInterface slidr;
    SwipeRefreshLayout swipe_reload;
    TextView tv_batal, tv_berita, tv_category, tv_category_name_toolbar, tv_count_komment, tv_count_komment_push, tv_daftar_name,
             tv_date, tv_error_name_magazine, tv_follow, tv_followers, tv_komentar, tv_lanjut_name_magazine, tv_load_more,
             tv_magazine, tv_masukkan, tv_no_data_feed_tag, tv_one, tv_post, tv_post_LM, tv_source_web, tv_text, tv_title,
             tv_title_feed_tag, tv_title_menu;
    View view_coins, view_enable, view_line_komment;
    VideoEnabledWebView webview;
    WebView webview2;
    List<Comment> arrDataComment = new ArrayList<>();
    boolean checkTime = false, checkNestScroll = false, checkFirstScroll = false, checkShow = false, checkPage = false, checkPause = false;
    List<Comment> arrDataComment_LM = new ArrayList<>();
    boolean isLoading = false;
    ArrayList<Datum> arrData_feed_tag = new ArrayList<>();
    String dataRead = "", urlSoucre = "";
    int wwidth = 0, height = 0, position = -1, countAddPaging = 0;
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    String url_magazine = "";
    boolean isLoading_magazine = false;
    boolean checkrl_follow = false;
    boolean checkFirstArticle = false;
    /**
     * A scratch rectangle shared by every visibility check; each getLocalVisibleRect call
     * overwrites it.
     */
    final Rect scrollBounds = new Rect();
    final ArrayList<String> dataHtml = new ArrayList<>();
    /**
     * hh is the 12-hour field and the pattern has no AM/PM marker, so a morning and an afternoon
     * time with the same clock reading format alike.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

    /**
     * Binds the views, wires every listener and picks the renderer for the article type.
     * dataDetails must be set before this runs, since its title is read early on. wwidth must be
     * set too, as it sizes the header image.
     */
    private void initUI() {
        // Advertising ID collection is turned on, and a bookmark impression hit is sent every time
        // initUI runs.
        Tracker tracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName("");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Bookmark")
                .setAction("impression")
                .setLabel("bookmark")
                .build());
        Log.e("track bookmark", "Bookmark impression bookmark");

        Bold = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/SourceSansPro-Bold.ttf");
        Regular = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/SourceSansPro-Regular.ttf");
        SemiBold = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/SourceSansPro-SemiBold.ttf");

        img_title = (ImageView) findViewById(R.id.img_title);
        // ln_one and tv_one are looked up only when img_title exists in the inflated layout; later
        // code null-checks ln_one for the same reason.
        if (img_title != null) {
            tv_one = (TextView) findViewById(R.id.tv_one);
            ln_one = (LinearLayout) findViewById(R.id.ln_one);
            ln_one.setVisibility(View.VISIBLE);
            // The header image is sized 3:2, with height two thirds of the width by integer
            // division. Example: 1080 wide gives 2 * 1080 / 3 = 720.
            setLayoutView(img_title, wwidth, 2*wwidth/3);
            tv_one.setTypeface(Bold);

        }

        tv_title_menu = (TextView) findViewById(R.id.tv_title_menu);
        img_clear_name_magazine = (ImageView) findViewById(R.id.img_clear_name_magazine);
        img_clear_name_magazine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                edt_name_batal.setText("");
                img_clear_name_magazine.setVisibility(View.GONE);

            }
        });
        img_close_status = (ImageView) findViewById(R.id.img_close_status);
        img_close_status.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The slide-out plays on whichever panel is showing. The container is hidden, and
                // pull-to-refresh re-enabled, only after 300 ms so the animation can play first.
                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {

                    rl_animation.startAnimation(aminBottomtoTop);

                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });
        probar_magazine = (ProgressBar) findViewById(R.id.probar_magazine);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(SemiBold);
        if(dataDetails.getTitle()!=null){
            // fromHtml decodes entities once; the replace calls then drop backslashes and turn any
            // "&amp;" still left into "&". Example: "A &amp;amp; B" becomes "A &amp; B" after
            // fromHtml and "A & B" after replace.
            tv_title.setText(Html.fromHtml(dataDetails.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
            tv_title_menu.setText(Html.fromHtml(dataDetails.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
        }


        aminLeft = AnimationUtils.loadAnimation(this, R.anim.anim_left);
        aminLeft2 = AnimationUtils.loadAnimation(this, R.anim.anim_left2);
        aminToptoBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        aminBottomtoTop = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        //swipe
        swipe_reload = (SwipeRefreshLayout) findViewById(R.id.swipe_reload);
        // The same colour is passed three times, so the refresh spinner shows a single colour.
        swipe_reload.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
        edt_name_batal = (EditText) findViewById(R.id.edt_name_batal);
        tv_batal = (TextView) findViewById(R.id.tv_batal);
        img_plus = (ImageView) findViewById(R.id.img_plus);
        ln_hide_view = (LinearLayout) findViewById(R.id.ln_hide_view);
        lv_magazine = (ListView) findViewById(R.id.lv_magazine);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        tv_magazine = (TextView) findViewById(R.id.tv_magazine);
        tv_daftar_name = (TextView) findViewById(R.id.tv_daftar_name);
        tv_masukkan = (TextView) findViewById(R.id.tv_masukkan);
        edt_name_magazine = (EditText) findViewById(R.id.edt_name_magazine);
        tv_lanjut_name_magazine = (TextView) findViewById(R.id.tv_lanjut_name_magazine);
        tv_error_name_magazine = (TextView) findViewById(R.id.tv_error_name_magazine);
        view_coins = (View) findViewById(R.id.view_coins);
        tv_text = (TextView) findViewById(R.id.tv_text);
        // The stored description replaces the layout text only when it is non-null and not blank.
        if (QTSHelp.getDescription(this) != null) {
            if (QTSHelp.getDescription(this).trim().length() > 0) {
                tv_text.setText(QTSHelp.getDescription(this));
            }
        }
        rl_follow = (RelativeLayout) findViewById(R.id.rl_follow);
        rl_icon_not_loging = (RelativeLayout) findViewById(R.id.rl_icon_not_loging);
        tv_count_komment = (TextView) findViewById(R.id.tv_count_komment);
        tv_count_komment_push = (TextView) findViewById(R.id.tv_count_komment_push);
        ln_comment_login = (LinearLayout)findViewById(R.id.ln_comment_login);
        ln_comment_notlogin = (LinearLayout)findViewById(R.id.ln_comment_notlogin);

        rl_batal = (RelativeLayout) findViewById(R.id.rl_batal);

        tv_daftar_name.setTypeface(Bold);
        tv_magazine.setTypeface(Bold);
        edt_name_magazine.setTypeface(Regular);
        tv_error_name_magazine.setTypeface(Regular);
        tv_masukkan.setTypeface(Regular);

        tv_lanjut_name_magazine.setTypeface(SemiBold);
        tv_lanjut_name_magazine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty name is rejected locally with an inline error, and no request is made.
                if (edt_name_magazine.getText().toString().length() == 0) {
                    tv_error_name_magazine.setVisibility(View.VISIBLE);
                    tv_error_name_magazine.setText("Nama Belum terisi");
                } else {
                    // checkReload is raised before the request, so it stays set even if the create
                    // fails.
                    QTSConstrains.checkReload = true;
                    APIUtils.getAPIService3().postCreateMagazine("api/magazines", "Bearer " + QTSHelp.getToken(ReadPage.this), edt_name_magazine.getText().toString()).enqueue(new Callback<APICreateMagazine>() {
                        public void onResponse(Call<APICreateMagazine> call, Response<APICreateMagazine> response) {
                            if (response.isSuccessful()) {
                                arrData.add(0, response.body().getData());
                                if (arrData.size() > 0) {
                                    rl_animation.setVisibility(View.VISIBLE);

                                } else {
                                    edt_name_batal.setText("");
                                    rl_batal.setVisibility(View.VISIBLE);
                                }
                                rl_name_magazine.setVisibility(View.GONE);
                                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm1.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);
                                edt_name_magazine.setText("");
                            } else {
                                // The error body is read as {"errors":{"name":[...]}} and its
                                // first entry is shown inline. IOException and JSONException are
                                // only logged, leaving the error line as it was.
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    JSONArray jsonArray = jObjError.optJSONObject("errors").optJSONArray("name");
                                    tv_error_name_magazine.setVisibility(View.VISIBLE);
                                    tv_error_name_magazine.setText(jsonArray.get(0).toString());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        public void onFailure(Call<APICreateMagazine> call, Throwable t) {

                        }
                    });
                }
            }
        });
        lv_magazine.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next magazine page loads only when all of these hold: the last row is
                // visible, the list is not empty, no load is running, and url_magazine is
                // non-empty. isLoading_magazine is raised before the call so the burst of onScroll
                // calls at the bottom sends one request.
                if (((firstVisibleItem + visibleItemCount == totalItemCount)) && (totalItemCount != 0) && (!isLoading_magazine) && (url_magazine != null && url_magazine.length() > 0)) {
                    probar_magazine.setVisibility(View.VISIBLE);
                    isLoading_magazine = true;
                    getMagazineLoadMore();
                }
            }
        });
        rl_show_news = (RelativeLayout)findViewById(R.id.rl_show);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.rootLayout);
        Log.d("tinggi::rl_show_news::", String.valueOf(rl_show_news.getHeight()));
        relativeLayout.setOnTouchListener(new OnSwipeTouchListener(this){
            public void onSwipeRight(){

            }
            // A left swipe opens the full comment panel. The slide-back gesture is locked so it
            // does not compete. The panel's list is emptied before loadmoreComment refills it.
            public void onSwipeLeft(){
                slidr.lock();

                arrDataComment_LM.clear();
                loadmoreComment();
                layout_load_more_comment.setVisibility(View.VISIBLE);
                layout_load_more_comment.startAnimation(aminLeft2);

            }
            public void onSwipeBottom(){

            }
            public void onSwipeTop(){

            }
        });
        ll_newsdetail_type1_loading = (LinearLayout) findViewById(R.id.ll_newsdetail_type1_loading);
        ln_back = (LinearLayout) findViewById(R.id.ln_back);
        ln_create_megazine = (LinearLayout) findViewById(R.id.ln_create_megazine);
        ln_create = (LinearLayout) findViewById(R.id.ln_create);
        rl_menu_bottom = (LinearLayout) findViewById(R.id.rl_menu_bottom);
        ln_like = (LinearLayout) findViewById(R.id.ln_like);
        ln_comment = (LinearLayout) findViewById(R.id.ln_comment);
        ln_share = (LinearLayout) findViewById(R.id.ln_share);
        ln_menu = (LinearLayout) findViewById(R.id.ln_menu);
        img_icon = (ImageView) findViewById(R.id.img_icon);
        img_back_name_magazine = (ImageView) findViewById(R.id.img_back_name_magazine);


        img_like = (ImageView) findViewById(R.id.img_like);
        probar = (ProgressBar) findViewById(R.id.probar);
        probar_kirim = (ProgressBar) findViewById(R.id.probar_kirim);
        probar_kirim.setIndeterminate(true);
        probar.setIndeterminate(true);
        probar.setVisibility(View.VISIBLE);

        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_source_web = (TextView) findViewById(R.id.tv_source_web);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_load_more = (TextView) findViewById(R.id.tv_load_more);
        tv_load_more.setAllCaps(true);
        tv_berita = (TextView) findViewById(R.id.tv_berita);
        tv_komentar = (TextView) findViewById(R.id.tv_komentar);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_post = (TextView) findViewById(R.id.tv_post);
        edt_komentar = (EditText) findViewById(R.id.edt_komentar);
        rcv_berita = (RecyclerView) findViewById(R.id.rcv_berita);
        rcv_komenter = (RecyclerView) findViewById(R.id.rcv_komenter);
        rl_animation = (RelativeLayout) findViewById(R.id.rl_animation);
        rl_create_magazine = (RelativeLayout) findViewById(R.id.rl_create_magazine);
        rl_background = (RelativeLayout) findViewById(R.id.rl_background);
        rl_name_magazine = (RelativeLayout) findViewById(R.id.rl_name_magazine);
        rl_background_menu = (RelativeLayout) findViewById(R.id.rl_background_menu);
        rl_menu = (RelativeLayout) findViewById(R.id.rl_menu);
        rl_animation2 = (RelativeLayout) findViewById(R.id.rl_animation2);
        lv_menu = (ListView) findViewById(R.id.lv_menu);

        nest_scrow = (NestedScrollView) findViewById(R.id.nest_scrow);
        // Seeds scrollBounds with the scroll view's hit rectangle. The scroll handler overwrites
        // it on every event.
        nest_scrow.getHitRect(scrollBounds);
        probar_time = (ProgressBar) findViewById(R.id.probar_time);
        view_line_komment = (View) findViewById(R.id.view_line_komment);
        layout_load_more_comment = (View) findViewById(R.id.layout_load_more_comment);
        img_back_LM = (ImageView) layout_load_more_comment.findViewById(R.id.img_back);
        edt_komentar_LM = (EditText) layout_load_more_comment.findViewById(R.id.edt_komentar);
        lv_komentar_LM = (ListView) layout_load_more_comment.findViewById(R.id.lv_komentar);
        tv_post_LM = (TextView) layout_load_more_comment.findViewById(R.id.tv_post);
        probar_comment = (ProgressBar) layout_load_more_comment.findViewById(R.id.probar_comment);
        img_avatar_lm = (CircleImageView) layout_load_more_comment.findViewById(R.id.img_avatar_lm);
        layout_feedtag = (View) findViewById(R.id.layout_feedtag);
        tv_title_feed_tag = (TextView) layout_feedtag.findViewById(R.id.tv_title);
        rcv_feed_tag = (RecyclerView) layout_feedtag.findViewById(R.id.rcv_feed_tag);
        img_back_feed_tag = (ImageView) layout_feedtag.findViewById(R.id.img_back);
        probar_feed_tag = (ProgressBar)layout_feedtag.findViewById(R.id.probar_feed_tag);
        tv_no_data_feed_tag = (TextView)layout_feedtag.findViewById(R.id.tv_no_data_feed_tag);
        probar_loadmore_feed_tag = (ProgressBar)layout_feedtag.findViewById(R.id.probar_loadmore_feed_tag);


        tv_followers = (TextView)layout_feedtag.findViewById(R.id.tv_followers);
        img_back_toolbar = (ImageView) findViewById(R.id.img_back_toolbar);
        tv_category_name_toolbar = (TextView) findViewById(R.id.tv_category_name_toolbar);
        rcv_tag = (RecyclerView) findViewById(R.id.rcv_tag);

        img_back_toolbar.setOnClickListener(new View.OnClickListener() {
            // formatDate is computed once, when initUI creates this listener. Every click
            // therefore reports the time the screen was set up, not the click time.
            final String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {
                // Opened from a push (pushNoti non-empty, pushNotiApp absent), back starts Home
                // and finishes, so the user lands on Home. Otherwise the page simply finishes with
                // the slide-left transition.
                if(getIntent() != null && getIntent().getStringExtra("pushNotiApp")== null && getIntent().getStringExtra("pushNoti")!= null && getIntent().getStringExtra("pushNoti").length()>0)
                {
                    Intent intent = new Intent(ReadPage.this,Home.class);
                    startActivity(intent);
                    finish();
                    Log.e("1","4");


                }else {
                    finish();
                    Log.e("1","5");
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);

                }
                Tracker tracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("article-back")
                        .setAction("click")
                        .setLabel("article-back::icon-back")
                        .build());
                final Bundle params = new Bundle();
                params.putString("screen_name", "Read Page - article");
                params.putString("content_type", "text");
                params.putString("content_title", dataDetails.getTitle());
                params.putString("event_timestamp", formatDate);
                params.putString("navigation_type", "tap back");
                firebaseAnalytics.logEvent("navigation", params);
                Log.e("08/1 track", "article-back" + " " + "click" + " " + "article-back"+"::"+"icon-back");
            }
        });

        tv_title_feed_tag.setTypeface(Bold);

        img_back_feed_tag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Undoes what tapping tv_category did. After the 200 ms slide it hides the panel,
                // re-enables refresh, resumes every web view paused there and unlocks the slide
                // gesture.
                layout_feedtag.startAnimation(aminLeft);
                new Handler().postDelayed(new Runnable() {
                 public void run() {
                layout_feedtag.setVisibility(View.GONE);
                swipe_reload.setEnabled(true);
                if(webview!=null){
                webview.onResume();
                }
                if(webview2!=null){
                webview2.onResume();
                }
                if(insertPoint!=null){
                // Every child of insertPoint is cast as holding a VideoEnabledWebView with id
                // webview, and each one is resumed.
                for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                View view = insertPoint.getChildAt(i);
                VideoEnabledWebView videoEnabledWebView = (VideoEnabledWebView) view.findViewById(R.id.webview);
                videoEnabledWebView.onResume();
                }

            }

                 slidr.unlock();
            }
        }, 200);

            }
        });
        ln_share.setOnClickListener(new View.OnClickListener() {
            // Fixed when the listener is built, as in the back-icon handler.
            String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {
                // checkShare is raised before the chooser opens. The shared text is the title, a
                // newline, then urlSoucre.
                QTSConstrains.checkShare = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, dataDetails.getTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, dataDetails.getTitle() + "\n" + urlSoucre);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                final Bundle params = new Bundle();
                params.putString("screen_name", "read page - article");
                params.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                params.putString("content_title", dataDetails.getTitle());
                params.putString("platform", "N/A");
                params.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("SHARE", params);

            }
        });

        // Logged-in users open ListKomment with no request code. Others are flagged as not logged
        // in and sent to Splash with a sign-in message and request code 14.
        ln_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QTSHelp.getcheckUser(ReadPage.this)) {
                    startActivity(new Intent(ReadPage.this, ListKomment.class)
                            .putExtra("id", dataDetails.getId())
                            .putExtra("title", dataDetails.getTitle()));
                    Tracker tracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("comment")
                            .setAction("click")
                            .setLabel("comment")
                            .build());
                    Log.e("08/1 track", "comment" + " " + "click" + " " + "comment");
                }

                else{
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, Splash.class);
                    intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }


            }
        });
        tv_category.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The feed-tag panel opens only when the category label has text. While it covers
                // the article, refresh is disabled, all web views are paused and the slide gesture
                // is locked.
                if ((tv_category.getText().length() > 0)) {
                    arrData_feed_tag.clear();
                    layout_feedtag.startAnimation(aminLeft2);
                    layout_feedtag.setVisibility(View.VISIBLE);
                    swipe_reload.setEnabled(false);
                    if(webview!=null){
                    webview.onPause();
                    }
                    if(webview2!=null){
                    webview2.onPause();
                    }
                    if(insertPoint!=null){
                    for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                    View view1 = insertPoint.getChildAt(i);
                    VideoEnabledWebView videoEnabledWebView = (VideoEnabledWebView) view1.findViewById(R.id.webview);
                    videoEnabledWebView.onPause();
                      }
                   }
                slidr.lock();

            }
        }
       });

        Log.d("tinggi::nestScroll::", String.valueOf(nest_scrow.getHeight()) );
        nest_scrow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Any touch on the article hides the comment keyboard. Returning false lets the
                // scroll view still handle the touch.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_komentar.getWindowToken(), 0);
                return false;
            }
        });

        // The renderer is picked in this order. pages > 0 wins over the type. Then type name
        // "video", then "photo". Anything else, including a null type, renders as a plain read
        // article. Every branch attaches the same left-edge Slidr with the scrim going from 0.8 to
        // 0. Any exception is only logged, and slidr is assigned only inside this try.
        try{
            if(dataDetails!=null && dataDetails.getPages()!=null &&  dataDetails.getPages() > 0){
                initUI_Paging(false);
                SlidrConfig config = new SlidrConfig.Builder()
                        .scrimStartAlpha(0.8f)
                        .scrimEndAlpha(0f)
                        .position(SlidrPosition.LEFT)
                        .build();

                 slidr = Slidr.attach(this,config);
            }else if(dataDetails!=null && dataDetails.getType()!=null && dataDetails.getType().getTypeName().toLowerCase().equals("video")){
                initUI_Video(false);
                SlidrConfig config = new SlidrConfig.Builder()
                        .scrimStartAlpha(0.8f)
                        .scrimEndAlpha(0f)
                        .position(SlidrPosition.LEFT)
                        .build();

                slidr = Slidr.attach(this,config);
            }
            else if(dataDetails!=null && dataDetails.getType()!=null && dataDetails.getType().getTypeName().toLowerCase().equals("photo")){
                initUI_Photo(false);
                SlidrConfig config = new SlidrConfig.Builder()
                        .scrimStartAlpha(0.8f)
                        .scrimEndAlpha(0f)
                        .position(SlidrPosition.LEFT)
                        .build();

                slidr = Slidr.attach(this,config);
            }
            else{
                Log.e("type", "Read");
                initUI_Read(false);
                SlidrConfig config = new SlidrConfig.Builder()
                        .scrimStartAlpha(0.8f)
                        .scrimEndAlpha(0f)
                        .position(SlidrPosition.LEFT)
                        .build();

                slidr = Slidr.attach(this,config);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Push-opened articles start with the slide-back gesture locked.
        if(getIntent() != null && getIntent().getStringExtra("pushNoti")!= null && getIntent().getStringExtra("pushNoti").length()>0)
        {

            slidr.lock();
        }
        TextView tv_title = (TextView)layout_load_more_comment.findViewById(R.id.tv_title);
        TextView tv_komentar = (TextView)layout_load_more_comment.findViewById(R.id.tv_komentar);

        try{
            if(dataDetails!=null && dataDetails.getTitle()!=null) {
                tv_title.setText(Html.fromHtml(dataDetails.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        tv_title.setTypeface(SemiBold);
        tv_komentar.setTypeface(SemiBold);
        lv_komentar_LM.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // reaching the top of the list loads older comments
                if(firstVisibleItem==0){
                    // A fetch happens only while isLoading is true. Clearing it before
                    // loadmoreComment2 stops the repeated onScroll calls at position 0 from
                    // sending a second request.
                    if(isLoading){
                        lv_komentar_LM.setStackFromBottom(false);
                        isLoading = false;
                        probar_comment.setVisibility(View.VISIBLE);
                        loadmoreComment2();
                    }
                }
            }
        });
        tv_post_LM.setEnabled(false);
        tv_post_LM.setTextColor(Color.parseColor("#8c8c8c"));
        edt_komentar_LM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The panel's post button needs only one character, unlike the 25-character rule
                // on the main box.
                if (edt_komentar_LM.getText().toString().length() > 0) {
                    tv_post_LM.setEnabled(true);
                    tv_post_LM.setTextColor(Color.parseColor("#584dfc"));
                } else {
                    tv_post_LM.setEnabled(false);
                    tv_post_LM.setTextColor(Color.parseColor("#8c8c8c"));
                }

            }
        });

        img_back_LM.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(edt_komentar_LM.getWindowToken(), 0);
                layout_load_more_comment.startAnimation(aminLeft);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        layout_load_more_comment.setVisibility(View.GONE);
                        // Closing the panel clears isLoading once the 200 ms slide ends, so the
                        // hidden list cannot start another older-comments fetch.
                        isLoading = false;
                    }
                }, 200);

            }
        });


        tv_post.setEnabled(false);
        tv_post.setTextColor(Color.parseColor("#8c8c8c"));
        edt_komentar.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // The main box accepts a comment only at 25 characters or more (length > 24).
                // Below that the label shows how many are still needed: 10 typed gives 25 - 10 =
                // 15, shown as "(15)Kirim". Empty text shows the bare label, disabled.
                if (edt_komentar.getText().toString().length() > 24) {
                    tv_post.setTypeface(Typeface.createFromAsset(getAssets(),
                            "fonts/SourceSansPro-SemiBold.ttf"));
                    tv_post.setText("Kirim");
                    tv_post.setEnabled(true);
                    tv_post.setTextColor(Color.parseColor("#ff3300"));
                } else {


                    tv_post.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),
                            "fonts/SourceSansPro-Regular.ttf"));
                    if (edt_komentar.getText().toString().length() > 0) {

                        int len = 25 - editable.length();
                        tv_post.setEnabled(false);
                        tv_post.setTextColor(Color.parseColor("#8c8c8c"));
                        tv_post.setText("("+len+")Kirim");
                     } else {

                        tv_post.setText("Kirim");
                        tv_post.setEnabled(false);
                        tv_post.setTextColor(Color.parseColor("#8c8c8c"));
                    }

                }
            }
        });
        // The avatar is fetched fresh each time: the memory cache is neither read nor written, and
        // the network cache is skipped. RGB_565 uses 2 bytes per pixel instead of 4 and has no
        // alpha. A load error, or no avatar URL, falls back to the bundled avatar drawable.
        if (QTSHelp.getarrProfile(this).getAvatar() != null) {
            if (QTSHelp.getarrProfile(this).getAvatar().length() > 0) {
                Picasso.get()
                        .load(QTSHelp.getarrProfile(this).getAvatar())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(img_avatar  , new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError(Exception ex) {
                                img_avatar.setImageResource(R.drawable.avatar);
                            }
                        });

                Picasso.get()
                        .load(QTSHelp.getarrProfile(this).getAvatar())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(img_avatar_lm  , new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError(Exception ex) {
                                img_avatar_lm.setImageResource(R.drawable.avatar);
                            }
                        });
            }
        } else {
            img_avatar.setImageResource(R.drawable.avatar);
            img_avatar_lm.setImageResource(R.drawable.avatar);
        }


        tv_source_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FeedTag for this publisher with request code 16. The analytics label is
                // the publisher name.
                startActivityForResult(new Intent(ReadPage.this, FeedTag.class).putExtra("publisher", publisher), 16);
                Tracker tracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("publisher-name")
                        .setAction("click")
                        .setLabel(publisher.getPublisherName())
                        .build());
                Bundle params = new Bundle();
                params.putString("category", "publisher-name");
                params.putString("label", publisher.getPublisherName());
                firebaseAnalytics.logEvent("click", params);
                Log.e("08/1 track", "publisher-name" + " " + "click" + " " + publisher.getPublisherName());
            }
        });

        // ln_one is hidden only when the photo list exists and is empty; a null list leaves it as
        // set above.
        if(dataDetails.getPhotos() != null && dataDetails.getPhotos().size() == 0) {
            if(ln_one != null)
            {
                ln_one.setVisibility(View.GONE);
            }
        }
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input and button are locked first, and the request goes out 1000 ms later. The
                // comment text is read when the delayed runnable runs, not at the tap.
                edt_komentar.setEnabled(false);
                probar_kirim.setVisibility(View.VISIBLE);
                tv_post.setVisibility(View.INVISIBLE);

                if (QTSHelp.getcheckUser(ReadPage.this)) {
                    if (edt_komentar.getText().length() > 0) {


                        InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(edt_komentar_LM.getWindowToken(), 0);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                APIUtils.getAPIService3().postComment("api/article/" + dataDetails.getId() + "/comment", "Bearer " + QTSHelp.getToken(ReadPage.this), edt_komentar.getText().toString()).enqueue(new Callback<PostCommentAPI>() {
                                    public void onResponse(Call<PostCommentAPI> call, Response<PostCommentAPI> response) {
                                        if (response.isSuccessful()) {

                                            // The local count is bumped on success so the "see
                                            // all" label is right without a reload. Example: 4
                                            // becomes 5 and the label ends with "(5)".
                                            dataDetails.setComments(dataDetails.getComments() + 1);
                                            if(dataDetails.getComments() == 0){
                                                tv_load_more.setText("Lihat semua komentar");
                                            }else{
                                                tv_load_more.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");

                                            }

                                            // The inline preview holds at most three comments. At
                                            // three, the oldest (index 0) is dropped before the
                                            // new one is appended, so the size stays 3.
                                            if (arrDataComment.size() >= 3) {
                                                arrDataComment.remove(0);
                                            }

                                            arrDataComment.add(response.body().getData());
                                            adapterKomentar.notifyDataSetChanged();
                                            edt_komentar.setText("");
                                            if (arrDataComment.size() > 0) {
                                                view_line_komment.setVisibility(View.VISIBLE);
                                            } else {
                                                view_line_komment.setVisibility(View.GONE);
                                            }
                                            if (arrDataComment.size() > 0) {
                                                tv_load_more.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_load_more.setVisibility(View.GONE);
                                            }
                                        } else {
                                            QTSHelp.showToast2(ReadPage.this, "error");
                                        }
                                        // Success and server error both unlock the input and swap
                                        // the spinner back for the button.
                                        edt_komentar.setEnabled(true);
                                        probar_kirim.setVisibility(View.GONE);
                                        tv_post.setVisibility(View.VISIBLE);
                                    }

                                    public void onFailure(Call<PostCommentAPI> call, Throwable t) {
                                        edt_komentar.setEnabled(true);
                                        probar_kirim.setVisibility(View.GONE);
                                        tv_post.setVisibility(View.VISIBLE);
                                        // A failure opens Time_out (request code 0) only when
                                        // there is no connection. Other failures just restore the
                                        // button.
                                        if (!QTSHelp.checkInternet(ReadPage.this)) {
                                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 0), 0);
                                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                            probar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }, 1000);
                    }

                }else{
                    // Not logged in: the locks set above are undone before sending the user to
                    // Splash with request code 14.
                    edt_komentar.setEnabled(true);
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, Splash.class);
                    intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });

        tv_count_komment.setOnClickListener(new View.OnClickListener() {
            // Fixed when the listener is built, not on each click.
            String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {

                // Logged-in users always reach the comment list. Others reach it only if the
                // article already has comments, and are sent to sign in otherwise. Every route
                // uses request code 14.
                if (QTSHelp.getcheckUser(ReadPage.this)){
                    startActivityForResult(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title",dataDetails.getTitle() ), 14);
                    if(tv_count_komment.getText() !="Beri komentar") {
                        final Bundle params = new Bundle();
                        params.putString("screen_name", "See all comments");
                        params.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        params.putString("content_title", dataDetails.getTitle());
                        params.putString("content_category", "N/A");
                        params.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("see_all_comments", params);
                    }
                    Log.d("List-Koment", "Ini yang tepat");
                }else{
                    if(dataDetails.getComments() > 0){
                        startActivityForResult(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title",dataDetails.getTitle() ), 14);
                    }else{
                        QTSHelp.setnotLogin(ReadPage.this, true);
                        Intent intent = new Intent(ReadPage.this, Splash.class);
                        intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                        startActivityForResult(intent, 14);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                    }

                }
                Log.e("click","komment no push");
            }
        });
        // Same routing as tv_count_komment, without the analytics event.
        tv_count_komment_push.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {

                                                         if (QTSHelp.getcheckUser(ReadPage.this)){
                                                             startActivityForResult(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title",dataDetails.getTitle() ), 14);

                                                         }else{
                                                             if(dataDetails.getComments() > 0){
                                                                 startActivityForResult(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title",dataDetails.getTitle() ), 14);
                                                             }else{
                                                                 QTSHelp.setnotLogin(ReadPage.this, true);
                                                                 Intent intent = new Intent(ReadPage.this, Splash.class);
                                                                 intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                                                                 startActivityForResult(intent, 14);
                                                                 overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                                                             }

                                                         }
                                                         Log.e("click","komment push");
                                                     }
        });
        swipe_reload.setOnRefreshListener(  new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh()
            {
                if(hourglass!=null){
                   if(hourglass.isRunning()){
                       hourglass.pauseTimer();
                       checkPause = true;
                   }
                }
                // A running timer is paused before the reload, and checkPause is set so the first
                // scroll afterwards resumes it.
                if(dataDetails.getPages()> 0){
                    // A paged reload starts again with no added pages.
                    countAddPaging = 0;
                    initUI_Paging(false);
                }else if(dataDetails != null  && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("video")){
                    initUI_Video(false);
                }else if(dataDetails != null  && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("photo")){
                    initUI_Photo(false);

                }
                else{
                    initUI_Read(false);

                }
            }
        } );







        edt_name_batal.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            public void afterTextChanged(Editable s) {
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
        //batal edittext
        tv_batal.setOnClickListener(new View.OnClickListener() {
            // Disabled on tap so a second tap cannot send a duplicate create request. Every
            // outcome below re-enables it: success, the toast path, both catch arms and onFailure.
            public void onClick(View view) {
                tv_batal.setEnabled(false);
                // The label "Batal" closes the sheet. Any other label creates a magazine named
                // from edt_name_batal.
                if (tv_batal.getText().equals("Batal")) {
                    if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {

                        rl_animation.startAnimation(aminBottomtoTop);

                    } else {
                        rl_batal.startAnimation(aminBottomtoTop);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            rl_create_magazine.setVisibility(View.GONE);
                            swipe_reload.setEnabled(true);
                            tv_batal.setEnabled(true);
                        }
                    }, 300);
                } else {
                    QTSConstrains.checkReload = true;
                    APIUtils.getAPIService3().postCreateMagazine("api/magazines", "Bearer " + QTSHelp.getToken(ReadPage.this), edt_name_batal.getText().toString()).enqueue(new Callback<APICreateMagazine>() {
                        public void onResponse(Call<APICreateMagazine> call, Response<APICreateMagazine> response) {
                            if (response.isSuccessful()) {
                                // Result code 333 is set only after a successful create.
                                setResult(333);
                                // The new magazine goes to index 0, the head of the list.
                                arrData.add(0, response.body().getData());
                                if (arrData.size() > 0) {
                                    rl_batal.setVisibility(View.GONE);
                                    rl_animation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_animation.setVisibility(View.GONE);
                                    edt_name_batal.setText("");
                                    rl_batal.setVisibility(View.VISIBLE);
                                }
                                rl_name_magazine.setVisibility(View.GONE);
                                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm1.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);
                                edt_name_magazine.setText("");
                                tv_batal.setEnabled(true);
                            } else {
                                // On rejection, the first message under errors.name in the error
                                // body is shown as a toast.
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    JSONArray jsonArray = jObjError.optJSONObject("errors").optJSONArray("name");

                                    QTSHelp.showToast2(ReadPage.this, jsonArray.get(0).toString());
                                    tv_batal.setEnabled(true);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    tv_batal.setEnabled(true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tv_batal.setEnabled(true);
                                }
                            }
                        }

                        public void onFailure(Call<APICreateMagazine> call, Throwable t) {
                            tv_batal.setEnabled(true);
                        }
                    });
                }

            }
        });

       // Scroll handler that drives the reading reward. Each event first sets whether
       // pull-to-refresh is allowed. With coins enabled it then starts the timer on the first
       // scroll, resumes it, checks the reward marker and schedules an idle pause.
       nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // i counts downward scroll events for the life of this listener and is never reset.
            int i;
            int percentage;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    i++;
                    // i is incremented before the division, so it is at least 1 here. Example:
                    // height 1200 after the fourth downward event gives percentage 300. Integer
                    // division drops any remainder.
                    percentage = height / i;
                    Log.d("scroll::down::number:", String.valueOf(i));
                    Log.d("percentage", String.valueOf(percentage));
                }
                // getLocalVisibleRect writes into the shared scrollBounds, so each later check in
                // this handler reads the rectangle from the most recent call. Pull-to-refresh
                // stays enabled only while view_enable is at least partly on screen.
                if (view_enable.getLocalVisibleRect(scrollBounds) && swipe_reload!=null) {
                 swipe_reload.setEnabled(true);
                }else  if(swipe_reload!=null){
                    swipe_reload.setEnabled(false);
                }

                // Everything below runs only with coins enabled. There are three branches: a paged
                // article opened from a push, any other push-opened article, and everything else.
                // The push branches use rl_trending_show as the reward marker; the last one uses
                // view_coins.
                if(QTSHelp.getCoinEnable(ReadPage.this)){
                    if (dataDetails != null && dataDetails.getPages()!=null && dataDetails.getPages() > 0 && getIntent() != null &&  getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        // The first scroll that finds loaded text sets checkFirstScroll and hands
                        // the text to removeTagHtmlPaging (paged) or removeTagHtml (single body).
                        // It does this only if no hourglass exists yet. If dataHtml and dataRead
                        // are both still empty, the flag stays false and the next scroll tries
                        // again.
                        if (!checkFirstScroll) {
                            if (dataHtml.size() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtmlPaging(dataHtml);
                                }
                            } else if (dataRead.length() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtml(Html.fromHtml(dataRead).toString());
                                }
                            }
                        } else {
                            if (hourglass != null) {
                                // checkPause is raised when a delayed pause fires or a refresh
                                // pauses the timer. Any later scroll resumes the timer and clears
                                // the flag.
                                if (checkPause) {
                                    hourglass.resumeTimer();
                                    checkPause = false;
                                }
                            }
                            if(rl_trending_show!=null) {
                                Log.e("rl_trending_show", "ko null");
                                if (rl_trending_show.getLocalVisibleRect(scrollBounds) && rl_trending_show.getLocalVisibleRect(scrollBounds)) {
                                    // The marker counts as seen only when fully visible: the
                                    // visible height placed in scrollBounds must reach the
                                    // marker's own height. Example: a 200 px marker with 150 px
                                    // showing does not qualify.
                                    if (scrollBounds.height() >= rl_trending_show.getHeight()) {
                                        // checkNestScroll is recorded whenever the marker is fully
                                        // seen, even if the timer conditions below are not met
                                        // yet.
                                        checkNestScroll = true;
                                        // Paying out needs the marker seen, checkTime true and
                                        // checkShow false; this paged branch also needs checkPage.
                                        // checkShow is set straight away, so later scroll events
                                        // skip the payout.
                                        if (checkTime) {
                                            if (!checkShow) {
                                                if (checkPage) {
                                                    // The timer bar is filled to its maximum whenever
                                                    // the reward fires.
                                                    probar_time.setProgress(probar_time.getMax());
                                                    checkShow = true;
                                                    // Logged-in users get plusKoin. Everyone else sees
                                                    // three animationFlip calls, at 0, 250 and 500 ms.
                                                    if (QTSHelp.getcheckUser(ReadPage.this)) {
                                                        plusKoin();
                                                    } else {
                                                        animationFlip();
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                animationFlip();
                                                                new Handler().postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        animationFlip();
                                                                    }
                                                                }, 250);
                                                            }
                                                        }, 250);
                                                        // Unless checkFirstArticle is set, a non-logged-in
                                                        // payout adds one to the stored article count and
                                                        // slides in the coin prompt.
                                                        if(!checkFirstArticle) {
                                                        if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                                            QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                        } else {
                                                            QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                        }
                                                        rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                                            rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);
                                                            new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                            // The prompt is made visible 300 ms after its slide
                                                            // animation starts.
                                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                                          }
                                                      }, 300);
                                                        }



                                                    }
                                                }
                                            }
                                        }

                                    }

                                }

                            }
                            // Idle pause. Each scroll event cancels the pending pause and
                            // schedules a new one, so the timer keeps running while the user keeps
                            // scrolling. With rl_follow on screen it pauses 3000 ms after the last
                            // scroll; otherwise after 15000 ms.
                            if (rl_follow.getLocalVisibleRect(scrollBounds)) {
                                checkrl_follow = false;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            // removeCallbacksAndMessages(null) drops every pending
                                            // runnable on the old handler, so at most one pause is
                                            // pending.
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                // The timer may have stopped on its own before this
                                                // runs, so isRunning is checked again. checkPause is
                                                // set either way, and the next scroll calls
                                                // resumeTimer.
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();
                                                }
                                                checkPause = true;
                                            }
                                        }, 3000);
                                    }
                                }
                            } else {
                                checkrl_follow = true;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();

                                                }
                                                checkPause = true;
                                            }
                                        }, 15000);
                                    }
                                }
                            }
                        }
                    } else if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        // Push-opened article without pages: the same flow as above, minus the
                        // checkPage condition.
                        if (!checkFirstScroll) {
                            if (dataHtml.size() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtmlPaging(dataHtml);
                                }
                            } else if (dataRead.length() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtml(Html.fromHtml(dataRead).toString());
                                }
                            }
                        } else {
                            if (hourglass != null) {
                                if (checkPause) {
                                    hourglass.resumeTimer();
                                    checkPause = false;

                                }
                            }

                            if (rl_trending_show != null && rl_trending_show.getLocalVisibleRect(scrollBounds) && rl_trending_show.getLocalVisibleRect(scrollBounds)) {
                                if (scrollBounds.height() >= rl_trending_show.getHeight()) {
                                    checkNestScroll = true;
                                    if (checkTime) {
                                        if (!checkShow) {
                                            probar_time.setProgress(probar_time.getMax());
                                            checkShow = true;
                                            if (QTSHelp.getcheckUser(ReadPage.this)) {
                                                plusKoin();
                                            } else {
                                                animationFlip();
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        animationFlip();
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                animationFlip();
                                                            }
                                                        }, 250);
                                                    }
                                                }, 250);
                                                if(!checkFirstArticle) {
                                                    if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                                        QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                    } else {
                                                        QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                    }
                                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                                        }
                                                    }, 300);
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            if (rl_follow.getLocalVisibleRect(scrollBounds)) {
                                checkrl_follow = false;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();
                                                }

                                                checkPause = true;
                                            }
                                        }, 3000);
                                    }
                                }
                            } else {
                                checkrl_follow = true;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();
                                                }
                                                checkPause = true;
                                            }
                                        }, 15000);
                                    }
                                }
                            }
                        }

                    } else {
                        // Articles not opened from a push use view_coins as the reward marker; the
                        // other rules match the push branches.
                        if (!checkFirstScroll) {
                            if (dataHtml.size() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtmlPaging(dataHtml);
                                }
                            } else if (dataRead.length() > 0) {
                                checkFirstScroll = true;
                                if (hourglass == null) {
                                    removeTagHtml(Html.fromHtml(dataRead).toString());
                                }
                            }


                        } else {
                            if (hourglass != null) {
                                if (checkPause) {
                                    hourglass.resumeTimer();
                                    checkPause = false;
                                }
                            }
                            if (view_coins != null) {
                                if (view_coins.getLocalVisibleRect(scrollBounds) && view_coins.getLocalVisibleRect(scrollBounds)) {
                                    if (scrollBounds.height() >= view_coins.getHeight()) {
                                        checkNestScroll = true;
                                        if (checkTime) {
                                            if (!checkShow) {
                                                probar_time.setProgress(probar_time.getMax());
                                                checkShow = true;
                                                if (QTSHelp.getcheckUser(ReadPage.this)) {
                                                    plusKoin();
                                                } else {
                                                    animationFlip();
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            animationFlip();
                                                            new Handler().postDelayed(new Runnable() {
                                                                public void run() {
                                                                    animationFlip();
                                                                }
                                                            }, 250);
                                                        }
                                                    }, 250);
                                                    if(!checkFirstArticle) {
                                                    if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                                        QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                    } else {
                                                        QTSHelp.setCountArticleInt(ReadPage.this, QTSHelp.getCountArticleInt(ReadPage.this) + 1);

                                                    }
                                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                                        }
                                                    }, 300);
                                                }
                                                }

                                            }
                                        }
                                    }

                                }
                            }
                            if (rl_follow.getLocalVisibleRect(scrollBounds)) {
                                checkrl_follow = false;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();
                                                }
                                                checkPause = true;
                                            }
                                        }, 3000);
                                    }
                                }
                            } else {
                                checkrl_follow = true;
                                if (hourglass != null) {
                                    if (hourglass.isRunning()) {
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        handler2 = new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            public void run() {
                                                if (hourglass.isRunning()) {
                                                    hourglass.pauseTimer();
                                                }
                                                checkPause = true;
                                            }
                                        }, 15000);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // Only non-logged-in users get the sign-in icon. It opens Splash with request code 14 and
        // no message.
        if(QTSHelp.getcheckUser(ReadPage.this)){
            rl_icon_not_loging.setVisibility(View.GONE);
            ln_comment_login.setVisibility(View.GONE);
            ln_comment_notlogin.setVisibility(View.VISIBLE);
        } else {
            rl_icon_not_loging.setVisibility(View.VISIBLE);
            ln_comment_login.setVisibility(View.GONE);
            ln_comment_notlogin.setVisibility(View.VISIBLE);

            rl_icon_not_loging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, Splash.class);
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            });
        }
    }

    /**
     * Reports a finished article as a one-item purchase event.
     */
    private void logArtikelKomplit() {

        Log.d("log_artikel_komplit", "Yes");
        Log.d("judul_artikel_dpt_koin", dataDetails.getTitle());
        Log.d("Jumlah katapadaartikel", String.valueOf(numberOfWords));
        Bundle params = new Bundle();
        // Item id and item name both carry the article title.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, dataDetails.getTitle());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, dataDetails.getTitle());
        String categoryName = "others";
        if(dataDetails != null && dataDetails.getCategory() != null && dataDetails.getCategory().getCategoryName() != null) {
            categoryName = dataDetails.getCategory().getCategoryName();
        }
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
        if(dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName() != null)
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, dataDetails.getType().getTypeName());
        try {
            if(dataDetails != null && dataDetails.getPublisher() != null && dataDetails.getPublisher().getPublisherName() != null)
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, dataDetails.getPublisher().getPublisherName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }




        // putString replaces the value set above. The event therefore always sends ITEM_CATEGORY
        // as "N/A", and the variant comes from this later line.
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "N/A");

        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, dataDetails.getType().getTypeName());
        // PRICE carries the word count and QUANTITY is always 1. Example: a 350-word article sends
        // price 350.
        params.putInt(FirebaseAnalytics.Param.PRICE, numberOfWords);
        params.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        ArrayList<Bundle> arrParams = new ArrayList<>();
        arrParams.add(params);
        Bundle transactionInfo = new Bundle();
        transactionInfo.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, arrParams);
        firebaseAnalytics.logEvent("ecommerce_purchase", transactionInfo);
    }

}
