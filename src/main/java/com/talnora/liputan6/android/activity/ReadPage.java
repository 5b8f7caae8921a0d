package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ankushgrover.hourglass.Hourglass;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Komentar;
import com.talnora.liputan6.android.adapter.Adapter_Menu;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Dot_Paging;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_ReadPage_Photo;
import com.talnora.liputan6.android.custom.ExpandableLayout;
import com.talnora.liputan6.android.custom.VideoEnabledWebChromeClient;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.custom.swipe.model.SlidrInterface;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.MagazineArticle;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;
import com.talnora.liputan6.android.model.APINew.showdetails.Publisher;
import com.talnora.liputan6.android.model.APINew.showdetails.Tags;
import com.talnora.liputan6.android.model.Menu;
import com.talnora.liputan6.android.model.ObjectCountAtircle;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.WebAct;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.custom.OnSwipeTouchListener;
import com.talnora.liputan6.android.custom.swipe.Slidr;
import com.talnora.liputan6.android.custom.swipe.model.SlidrConfig;
import com.talnora.liputan6.android.custom.swipe.model.SlidrPosition;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.profile.APICreateMagazine;
import com.talnora.liputan6.android.model.APINew.showdetails.postcomment.PostCommentAPI;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Berita;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Photo;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.Collections;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.WindowManager;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Video_Related;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import com.talnora.liputan6.android.model.APINew.showdetails.Pages;
import java.util.Locale;
import com.onesignal.OneSignal;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentUser;
import com.talnora.liputan6.android.model.APINew.showdetails.Location;
import com.talnora.liputan6.android.model.APINew.showdetails.Province;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.widget.AdapterView;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine2;
import java.util.Calendar;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.talnora.liputan6.android.model.DataSendKoin;
import static com.talnora.liputan6.android.helper.QTSHelp.getCountArticleInt;
import static com.talnora.liputan6.android.helper.QTSHelp.getToken;
import static com.talnora.liputan6.android.helper.QTSHelp.getarrProfile;
import static com.talnora.liputan6.android.helper.QTSHelp.getcheckUser;
import static com.talnora.liputan6.android.helper.QTSHelp.getid_programs;
import static com.talnora.liputan6.android.helper.QTSHelp.getprogram_min_terms;
import static com.talnora.liputan6.android.helper.QTSHelp.getprogram_reward;
import static com.talnora.liputan6.android.helper.QTSHelp.setCountArticleInt;
import static com.talnora.liputan6.android.helper.QTSHelp.setarrProfile;
import static com.talnora.liputan6.android.helper.QTSHelp.showToast2;
import android.text.TextUtils;
import java.io.Serializable;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_TrendingPush;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnora.liputan6.android.model.APINew.showdetails.Widget;

/**
 * Article reader screen. It renders paged, video, photo or plain articles, with inline and
 * full-panel comments, a feed-tag overlay, magazine creation and a scroll-timed coin reward.
 */
// Like and follow actions for articles, tags and publishers, plus the HTML builders for article text.
/**
 * Article reading screen: it shows the article, a comment panel with paging toward older comments,
 * a feed-tag panel and a create-magazine panel, and it sends the analytics hits for the article.
 */
/**
 * Article reading screen that runs a reading timer sized to the article's word count and awards
 * coins once the timer ends and the scroll conditions hold.
 */
// Article reading screen. The paging code below builds the views for each article page,
// inserts them into the page and wires up the related-article links.
/**
 * countAddPaging counts revealed pages, checkPage marks reaching the last page, and checkShowImage
 * blocks repeat image launches.
 */
public class ReadPage extends BaseActivity {
    int check_like_news = 0;
    ArrayList<ObjectCountAtircle> arrDataCount;
    Animation aminLeft;
    Animation aminLeft2;
    Animation aminBottomtoTop;
    Animation aminToptoBottom;
    AppCompatSeekBar seebar_font_size;
    EditText edt_komentar_LM;
    EditText edt_komentar;
    SwipeRefreshLayout swipe_reload;
    LinearLayout ll_newsdetail_type1_loading;
    LinearLayout ln_back;
    LinearLayout ln_hide_view;

    VideoEnabledWebView webview;
    NestedScrollView nest_scrow;

    ImageView img_aa;
    ImageView img_like;
    ImageView img_widget;
    ImageView img_back_toolbar;
    ImageView img_back_LM;
    ImageView img_close_status;
    ImageView img_coin_history;
    ImageView img_plus;
    ImageView img_title;

    ProgressBar probar;
    ProgressBar probar2;

    TextView tv_buton_widget;
    TextView tv_description_widget;
    TextView tv_follow;
    TextView tv_category_name_toolbar;
    TextView tv_post;
    TextView tv_post_LM;
    TextView tv_imgsrc;
    TextView tv_number_photo;
    TextView tv_text;

    CircleImageView img_avatar;
    CircleImageView img_avatar_lm;

    WebView webview2;

    RelativeLayout rl_widget;
    Handler handler;
    Handler handler2;
    Runnable runnable;
    View layout_feedtag;
    ViewGroup insertPoint;
    RecyclerView rcv_feed_tag;
    StaggeredGridLayoutManager mLayoutManager_feed_Tag;
    RecyclerView_Adapter_Tag adapter_tag;
    TextView tv_load_more;
    ProgressBar probar_loadmore_feed_tag;
    ProgressBar probar_feed_tag;
    TextView tv_no_data_feed_tag;
    RecyclerView_Adapter_Komentar adapterKomentar;
    View layout_load_more_comment;
    Adapter_Komentar adapter_komentar_LM;
    public String cleanWords;
    public int numberOfWords;
    private SlidrInterface slidr;

    private ImageOverlayView overlayView;


    RecyclerView rcv_imagehorizontal;
    RecyclerView_Adapter_ReadPage_Photo adapter_readPage_photo;

    RecyclerView rcv_show_image;

    Typeface SemiBold;
    Typeface Regular;
    Typeface Bold;

    TextView rl_trending_show;
    RelativeLayout rl_animation;
    RelativeLayout rl_animation2;

    ListView lv_menu;
    LinearLayout ln_menu;
    TextView tv_title_menu;
    Adapter_Menu adapter_menu;
    RelativeLayout rl_menu;
    RelativeLayout rl_background;
    RecyclerView rcv_berita, rcv_tag;


    RelativeLayout rl_loading;
    View view_enable;

    RelativeLayout rl_background_menu;
    RelativeLayout rl_img_aa;

    int count = 1;

    ProgressBar probar_kirim;
    LinearLayout ln_share;
    LinearLayout ln_like;
    LinearLayout ln_comment;

    TextView tv_title;
    TextView tv_reporter;
    TextView tv_category;
    ProgressBar probar_comment;
    RecyclerView rcv_komenter;
    TextView tv_daftar_name;
    TextView tv_lihat;
    TextView tv_komentar;

    TextView tv_date;
    int wwidth = 0;
    int height = 0;

    /**
     * The default matches font setting 0 and is used when the stored setting is outside 0 to 2.
     */
    int font_size = 18;

    /**
     * -1 means the page was not opened from a magazine entry.
     */
    int idMagazine = -1;
    /**
     * Stays -1 unless a "data3" extra path sets it from the "position" extra.
     */
    int position = -1;

    String source = "";

    boolean check_follow = false;

    LinearLayout rl_menu_bottom;
    View view_coins;

    Hourglass hourglass;
    TextView tv_coins;
    TextView tv_count_komment;
    TextView tv_count_komment_push;
    View view_line_komment;
    LinearLayout ln_create;
    RelativeLayout rl_push_treding;
    TextView tv_noti_comment;
    TextView tv_cek_koin_saya;
    LinearLayout rl_nopush_notification;

    ExpandableLayout expandable_layout;

    RelativeLayout rl_plus_coin;
    RelativeLayout rl_animation_plus_coins;
    ImageView img_close_plus_coin;
    TextView tv_okay_plus_coin;

    TextView tv_masukkan;
    LinearLayout ln_one;
    TextView tv_one;

    private VideoEnabledWebChromeClient webChromeClient;

    TextView tv_source_web;
    TextView tv_title_feed_tag;
    View rl_bg_blur_paging;

    TextView tv_title_widget;
    List<Tags> postList;

    RecyclerView_Adapter_Dot_Paging adapter_dot_paging;
    RecyclerView rcv_dot;

    ImageView img_clear_name_magazine;
    ImageView img_next_trending;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * The day constant is 86,400,000 milliseconds, which still fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    ListView lv_komentar_LM;

    //------------------------------------------------- Check -----------------------------------------------
    boolean checkTime = false;
    boolean checkNestScroll = false;
    boolean checkFirstScroll = false;
    boolean checkShow = false;
    boolean checkPage = false;
    boolean checkPause = false;
    boolean checkShowImage = false;
    boolean checkResizeFont = false;
    //------------------------------------------------- DATA -----------------------------------------------
    Datum dataDetails;
    List<Menu> listMenu = new ArrayList<>();
    boolean checkListMenu = false;
    List<Comment> arrDataComment = new ArrayList<>();
    List<Comment> arrDataComment_LM = new ArrayList<>();
    boolean isLoading = false;
    String urlComment = "";
    String urlSoucre = "";
    int countAddPaging = 0;
    List<Gallery> galleryPhoto = new ArrayList<>();
    String dataRead = "";
    int countComment = 0;
    int id_publishers = 0;
    int pageVideo = 0;

    //------------------------------------------------- Follow Tag -----------------------------------------------
    boolean loading_feed_tag = true;
    ArrayList<Datum> arrData_feed_tag = new ArrayList<>();
    int page_feed_tag = 2;
    String urlFeedTag = "";
    int PAGE_SIZE_FEED_TAG = 0;
    int idTag = -1;
    int followerFeedTag = 0;
    String nameTag = "";
    Publisher publisher;
    //------------------------------------------------- Magazine -----------------------------------------------
    boolean checkMagazine = true;
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    String url_magazine = "";
    boolean isLoading_magazine = false;

    EditText edt_name_magazine;
    EditText edt_name_batal;

    TextView tv_lanjut_name_magazine;
    TextView tv_error_name_magazine;
    RelativeLayout rl_create_magazine;
    RelativeLayout rl_name_magazine;
    RelativeLayout rl_batal;
    TextView tv_batal;

    ImageView img_back_name_magazine;

    ListView lv_magazine;

    TextView tv_magazine;
    ProgressBar probar_magazine;
    ProgressBar probar_time;

    LinearLayout ln_create_megazine;
    int check_like_tag = 0;

    RelativeLayout rl_follow;

    ImageView img_icon;
    RelativeLayout rl_icon_not_loging;
    TextView tv_followers;


    LinearLayout ln_comment_login;
    LinearLayout ln_comment_notlogin;

    List<Tags> dataTag = new ArrayList<>();

    ImageView img_close_plus_coin_not_login;
    RelativeLayout rl_animation_plus_coins_not_login;
    RelativeLayout rl_plus_coin_not_login;

    TextView tv_nanti_plus_coin_not_login;
    TextView tv_masuk_plus_coin_not_login;

    RelativeLayout rl_show_news;

    ImageView img_back_feed_tag;

    TextView tv_berita;

    boolean checkIcon = false;

    boolean checkrl_follow = false;

    boolean checkFirstArticle = false;

    final Rect scrollBounds = new Rect();

    final ArrayList<String> dataHtml = new ArrayList<String>();

    /**
     * "HH" is the 24-hour clock, so 1:30 AM and 1:30 PM format the hour as 01 and 13.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    int posPhotoGallery = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AnalyticsApplication();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // Maps the stored font setting to a text size: 0 gives 18, 1 gives 21, 2 gives 24. Any
        // other value keeps the default of 18 set on the field.
        switch (QTSHelp.getFontSize(ReadPage.this)) {
            case 0:
                font_size = 18;
                break;
            case 1:
                font_size = 21;
                break;
            case 2:
                font_size = 24;
                break;
        }
        getWidthHeight();


        if (bundle != null) {
            dataDetails = (Datum) bundle.getSerializable("data");
        }
        // The fallbacks are tried only when no "data" extra was given. "data2" comes first, then
        // the magazine entry in "data3".
        if (bundle != null && dataDetails == null) {
            Datum data = (Datum) bundle.getSerializable("data2");
            if (data != null) {
                // Result code 12 tells the caller this page was opened through the "data2" path.
                setResult(12);
                // Only id, title, type, pages and photos are copied, so any other field of the new
                // Datum stays at its default.
                dataDetails = new Datum();
                dataDetails.setId(data.getId());
                dataDetails.setTitle(data.getTitle());
                dataDetails.setType(data.getType());
                dataDetails.setPages(data.getPages());
                dataDetails.setPhotos(data.getPhotos());
                checkListMenu = false;
            } else {
                if (dataDetails == null) {
                    MagazineArticle dataMagazineDB = (MagazineArticle) bundle.getSerializable("data3");
                    // The position is read before "data3" is checked, so it is stored even when
                    // the magazine entry is unusable.
                    position = bundle.getInt("position");
                    dataDetails = new Datum();
                    if (dataMagazineDB != null && dataMagazineDB.getArticleId() != null) {
                        dataDetails.setId(dataMagazineDB.getArticleId());
                        dataDetails.setTitle(dataMagazineDB.getArticleTitle());
                        dataDetails.setType(dataMagazineDB.getType());
                        dataDetails.setPages(dataMagazineDB.getPages());
                        dataDetails.setPhotos(dataMagazineDB.getPhotos());
                        // idMagazine stays -1 unless the page was opened from a magazine entry
                        // with an article id.
                        idMagazine = dataMagazineDB.getArticleId();
                        checkListMenu = getIntent().getBooleanExtra("check_menu", false);
                    } else {
                        // finish() does not return from onCreate. The rest of this method still
                        // runs with the empty Datum created above.
                        finish();
                        QTSHelp.showToast2(ReadPage.this, "Load fails");
                        Log.e("1", "1");
                    }
                }
            }
        }

        // checkFirstArticle is true only when the article count is above zero and is not exactly
        // one below the maximum. With a maximum of 5, counts 1 to 3 give true, and counts 0 and 4
        // give false.
        if (QTSHelp.getCountArticleInt(ReadPage.this) > 0) {
            if (QTSHelp.getCountArticleInt(ReadPage.this) != QTSHelp.getMaxArticle(ReadPage.this) - 1) {
                checkFirstArticle = true;
            }else{
                checkFirstArticle = false;
            }
        }else{
            checkFirstArticle = false;
        }

        // This must stay after every read from this bundle above, because it empties it. Later
        // code reads extras through getIntent() instead.
        if (bundle != null) {
            bundle.clear();
        }

        // A positive page count takes priority over the type, so a paged video or photo still gets
        // the paging layout. A null dataDetails falls through to the plain article layout.
        if (dataDetails != null && dataDetails.getPages() != null && dataDetails.getPages() > 0) {
            Log.e("18/02", "1");
            setContentView(R.layout.act_read_page_paging);
        } else {
            if (dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName() != null) {
                Log.e("18/02", "2");
                // The type name is lower-cased before matching, so "Video" and "VIDEO" both pick
                // the video layout.
                switch (dataDetails.getType().getTypeName().toLowerCase()) {
                    case "video":
                        setContentView(R.layout.act_read_page_video);
                        break;
                    case "photo":
                        setContentView(R.layout.act_read_page_photo);
                        break;
                    default:
                        setContentView(R.layout.act_read_page);
                }
            } else {
                Log.e("18/02", "3");
                setContentView(R.layout.act_read_page);
            }
        }

        // Any exception from view setup or listener wiring is printed and swallowed. The activity
        // then stays open with only the parts that were set up before the failure.
        try {
            initUI();

            ln_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taken at click time, so each navigation event carries the moment of the tap.
                    String formatDate = simpleDateFormat.format(new Date());
                    // This branch runs only when the page came from a non-empty "pushNoti" extra
                    // and no "pushNotiApp" extra. In that case Home is started on top of the
                    // current task. Every other entry clears the task and passes the "load" extra.
                    if (getIntent() != null
                            && getIntent().getStringExtra("pushNotiApp") == null
                            && getIntent().getStringExtra("pushNoti") != null
                            && getIntent().getStringExtra("pushNoti").length() > 0) {
                        Intent intent = new Intent(ReadPage.this, Home.class);
                        startActivity(intent);
                        finish();
                        Log.e("1", "2");
                    } else {
                        // Restart Home as the root of a fresh task
                        Intent intent = new Intent(ReadPage.this, Home.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("load", "load");
                        startActivity(intent);
                        finish();
                    }

                    // The analytics event is logged after finish(), which only schedules closing,
                    // so it is still sent.
                    String intentScreenName;

                    // These matches are case-sensitive and check for a substring, unlike the
                    // layout switch above. A "video" type, or a lower-case "text", is logged as
                    // "read page - text".
                    if (dataDetails.getType().getTypeName().contains("Text")) {
                        intentScreenName = "read page - article";
                    } else if (dataDetails.getType().getTypeName().contains("Photo")) {
                        intentScreenName = "read page - photo";
                    } else {
                        intentScreenName = "read page - text";
                    }

                    Bundle params = new Bundle();
                    params.putString("screen_name", intentScreenName);
                    params.putString("content_type", "text");
                    params.putString("content_title", dataDetails.getTitle());
                    params.putString("navigation_type", "tap home");
                    params.putString("event_timestamp", formatDate);
                    firebaseAnalytics.logEvent("navigation", params);

                }
            });

            /**
             * List berita untuk nested
             */
            QTSConstrains.datum = null;


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The instance is fetched again here even though it was already set at the start of
        // onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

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
        view_coins = findViewById(R.id.view_coins);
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
                                    JSONObject errors = jObjError.optJSONObject("errors");
                                    JSONArray jsonArray = errors != null ? errors.optJSONArray("name") : null;
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        tv_error_name_magazine.setVisibility(View.VISIBLE);
                                        tv_error_name_magazine.setText(jsonArray.get(0).toString());
                                    }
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
        view_line_komment = findViewById(R.id.view_line_komment);
        layout_load_more_comment = findViewById(R.id.layout_load_more_comment);
        img_back_LM = (ImageView) layout_load_more_comment.findViewById(R.id.img_back);
        edt_komentar_LM = (EditText) layout_load_more_comment.findViewById(R.id.edt_komentar);
        lv_komentar_LM = (ListView) layout_load_more_comment.findViewById(R.id.lv_komentar);
        tv_post_LM = (TextView) layout_load_more_comment.findViewById(R.id.tv_post);
        probar_comment = (ProgressBar) layout_load_more_comment.findViewById(R.id.probar_comment);
        img_avatar_lm = (CircleImageView) layout_load_more_comment.findViewById(R.id.img_avatar_lm);
        layout_feedtag = findViewById(R.id.layout_feedtag);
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
            @Override
            public void onClick(View view) {
                // Taken at click time, so each click reports its own time.
                final String formatDate = simpleDateFormat.format(new Date());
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
            @Override
            public void onClick(View view) {
                // Taken at click time, as in the back-icon handler.
                String formatDate = simpleDateFormat.format(new Date());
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
        // in and sent to SignIn with a sign-in message and request code 14.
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
                    Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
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
                    // SignIn with request code 14.
                    edt_komentar.setEnabled(true);
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });

        tv_count_komment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taken on each click.
                String formatDate = simpleDateFormat.format(new Date());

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
                        Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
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
                                                                 Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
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
                if(dataDetails.getPages()!=null && dataDetails.getPages()> 0){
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
                                    JSONObject errors = jObjError.optJSONObject("errors");
                                    JSONArray jsonArray = errors != null ? errors.optJSONArray("name") : null;

                                    if (jsonArray != null && jsonArray.length() > 0)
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


        // Only non-logged-in users get the sign-in icon. It opens SignIn with request code 14 and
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
                    Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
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

    /**
     * This builds the plain article view. It binds the views, attaches all listeners, requests the
     * article and fills the page from the response. checkAnalytic is true when called from a
     * font-size rebuild. In that case only trackerField and impressionRelated are skipped; the
     * Firebase and Krux events are still sent. Every call attaches the listeners again and issues
     * a new request.
     */
    private void  initUI_Read(boolean checkAnalytic) {

        Log.d("ini::hal::artikel::", "read");



        tv_noti_comment = findViewById(R.id.tv_noti_comment);
        seebar_font_size = findViewById(R.id.seebar_font_size);
        img_aa = findViewById(R.id.img_aa);
        rl_img_aa = findViewById(R.id.rl_img_aa);
        view_enable = findViewById(R.id.view_enable);
        rl_trending_show = findViewById(R.id.rl_trending_show);
        tv_coins = findViewById(R.id.tv_coins);
        tv_okay_plus_coin = findViewById(R.id.tv_okay_plus_coin);
        tv_nanti_plus_coin_not_login = findViewById(R.id.tv_nanti_plus_coin_not_login);
        tv_masuk_plus_coin_not_login = findViewById(R.id.tv_masuk_plus_coin_not_login);
        tv_cek_koin_saya = findViewById(R.id.tv_cek_koin_saya);
        img_close_plus_coin = findViewById(R.id.img_close_plus_coin);
        img_close_plus_coin_not_login = findViewById(R.id.img_close_plus_coin_not_login);
        rl_plus_coin = findViewById(R.id.rl_plus_coin);
        rl_plus_coin_not_login = findViewById(R.id.rl_plus_coin_not_login);
        rl_animation_plus_coins = findViewById(R.id.rl_animation_plus_coins);
        rl_animation_plus_coins_not_login = findViewById(R.id.rl_animation_plus_coins_not_login);
        expandable_layout = findViewById(R.id.expandable_layout);
        img_coin_history = findViewById(R.id.img_coin_history);
        tv_imgsrc = findViewById(R.id.tv_imgsrc);
        webview = findViewById(R.id.webview);
        rl_nopush_notification = findViewById(R.id.rl_nopush_notification);
        rl_push_treding = findViewById(R.id.rl_push_treding);


        // These views are not looked up in this method, so they must already be bound before it
        // runs, or these calls throw.
        tv_source_web.setTypeface(SemiBold);
        tv_load_more.setTypeface(SemiBold);
        tv_berita.setTypeface(SemiBold);
        tv_komentar.setTypeface(SemiBold);
        tv_category.setTypeface(SemiBold);
        tv_date.setTypeface(Regular);
        tv_follow.setTypeface(Regular);
        tv_imgsrc.setTypeface(Regular);
        tv_post.setTypeface(Regular);
        edt_komentar.setTypeface(Regular);


        // The coin feature flag controls both the history icon and the timer bar. The timer bar is
        // hidden again once a response marks the article as read.
        if (QTSHelp.getCoinEnable(ReadPage.this)) {
            img_coin_history.setVisibility(View.VISIBLE);
            probar_time.setVisibility(View.VISIBLE);
        } else {
            img_coin_history.setVisibility(View.GONE);
            probar_time.setVisibility(View.GONE);
        }

        // The icon toggles the font-size panel. Tapping the panel's background closes it.
        img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_img_aa.getVisibility() == View.VISIBLE) {
                    rl_img_aa.setVisibility(View.GONE);
                } else {
                    rl_img_aa.setVisibility(View.VISIBLE);
                }
            }
        });

        rl_img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_img_aa.setVisibility(View.GONE);
            }
        });


        // This runs before the listener below is attached, so restoring the saved level does not
        // schedule a rebuild.
        seebar_font_size.setProgress(QTSHelp.getFontSize(ReadPage.this));
        seebar_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // Levels 0 to 2 map to 18, 21 and 24. Any other value keeps the current font_size
                // but is still stored.
                if (progress == 0) {
                    font_size = 18;
                } else if (progress == 1) {
                    font_size = 21;
                } else if (progress == 2) {
                    font_size = 24;
                }
                QTSHelp.setFontSize(ReadPage.this, progress);
                // This is a debounce. The first change schedules one rebuild 300 ms later. Further
                // changes inside that window only update font_size and the stored level. The flag
                // is cleared after the rebuild, so a later drag schedules a new one.
                if (!checkResizeFont) {
                    checkResizeFont = true;
                    // rebuild the article view for the new font size
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Paged articles take priority over the type name. Video and photo are
                            // matched ignoring case. Every other type comes back through this
                            // method with checkAnalytic true, so tracking is not sent a second
                            // time. For paged articles, countAddPaging is reset and insertPoint is
                            // emptied first so pages are not appended twice.
                            if (dataDetails.getPages() != null && dataDetails.getPages() > 0) {
                                countAddPaging = 0;
                                insertPoint.removeAllViews();
                                initUI_Paging(true);
                            } else if (dataDetails != null && dataDetails.getType() != null &&
                                    dataDetails.getType().getTypeName().toLowerCase().equals("video")) {
                                initUI_Video(true);
                            } else if (dataDetails != null && dataDetails.getType() != null &&
                                    dataDetails.getType().getTypeName().toLowerCase().equals("photo")) {
                                initUI_Photo(true);
                            } else {
                                initUI_Read(true);
                            }
                            checkResizeFont = false;
                        }
                    }, 300);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        img_coin_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QTSHelp.getcheckUser(ReadPage.this)) {
                    startActivity(new Intent(ReadPage.this, KoinHistory.class));
                } else {
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                    // Request code 14 is also used by the login button on the not-logged-in coin
                    // sheet.
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }

                // The analytics event is sent whether or not the user is logged in.
                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                Tracker tracker = application.getDefaultTracker();
                tracker.send(new HitBuilders.EventBuilder().setCategory("article-coin").setAction("click")
                        .setLabel("article-coin::icon-coin").build());
                Log.e("08/1 track", "article-coin click article-coin::icon-coin");
            }
        });


        // The panel is hidden 300 ms after the slide-out starts, so the animation can play first.
        // The close and dismiss handlers below follow the same pattern.
        img_close_plus_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin.setVisibility(View.GONE);
                        rl_animation_plus_coins.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        img_close_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        tv_nanti_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        // This closes the sheet, then routes to login the same way the coin icon does.
        tv_masuk_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);

                        QTSHelp.setnotLogin(ReadPage.this, true);
                        Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
                        intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                        startActivityForResult(intent, 14);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);

                    }
                }, 300);
            }
        });


        tv_okay_plus_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin.setVisibility(View.GONE);
                        rl_animation_plus_coins.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        // This opens the coin history without the login check that the coin icon makes.
        tv_cek_koin_saya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_plus_coins.setVisibility(View.GONE);
                        rl_plus_coin.setVisibility(View.GONE);

                        startActivity(new Intent(ReadPage.this, KoinHistory.class));
                    }
                }, 300);
            }
        });


        Log.e("DataDetailsList", "DataDetailsList");
        // This request filters on publisher_id 2. On a non-timeout failure, the handler falls back
        // to the same article without the filter.
        APIUtils.getAPIService3().DataDetailsList("api/article/" + dataDetails.getId()+ "?filter[publisher_id]=2", "Bearer " + QTSHelp.getToken(this))
                .enqueue(new retrofit2.Callback<DataShowDetails>() {
                    @Override
                    public void onResponse(Call<DataShowDetails> call, final Response<DataShowDetails> response) {
                        // A response that is not 2xx shows nothing and triggers no fallback. Only
                        // onFailure falls back.
                        if (response.isSuccessful()) {


                            setDataWidget(response.body().getData().getWidget());

                            String formatDate = simpleDateFormat.format(new Date());
                            // When getUser_read is true, the coin panel is shown and collapses
                            // after 3 s, and the timer bar is hidden. When it is false, the panel
                            // is hidden and the body is kept in dataRead.
                            if (response.body().getData().getUser_read()) {
                                if (QTSHelp.getCoinEnable(ReadPage.this)) {
                                    expandable_layout.setVisibility(View.VISIBLE);
                                    probar_time.setVisibility(View.GONE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            expandable_layout.collapse();
                                        }
                                    }, 3000);
                                }


                                // The detailed open_screen event is sent only when getUser_read is
                                // true.
                                Bundle firebaseParam = new Bundle();
                                // This screen_name ends with a space. The name-only event below
                                // sends the same name without one.
                                firebaseParam.putString("screen_name", "read page - article ");
                                firebaseParam.putString("content_type", "text");
                                firebaseParam.putString("content_title", response.body().getData().getTitle());
                                firebaseParam.putString("content_category", response.body().getData().getCategory().getCategoryName() != null ? response.body().getData().getCategory().getCategoryName() : "others");
                                try {
                                    if (dataDetails != null && dataDetails.getPublisher() != null && dataDetails.getPublisher().getPublisherName() != null)
                                        firebaseParam.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // publishedAt from the incoming Datum is expected as "yyyy-MM-dd
                                // HH:mm:ss". After the split on spaces, ss[0] is the date and
                                // ss[1] the time.
                                if (dataDetails != null && dataDetails.getPublishedAt() != null && dataDetails.getPublishedAt().length() > 0) {
                                    String[] ss = dataDetails.getPublishedAt().split(" ");
                                    Log.d("publish::date", ss[0]);
                                    Log.d("publish::time", ss[1]);
                                    firebaseParam.putString("publication_date", ss[0]);
                                    firebaseParam.putString("publication_time", ss[1]);
                                }


                                firebaseParam.putString("tag", response.body().getData().getTags().getTagName());
                                firebaseParam.putString("author_name", response.body().getData().getReporter());
                                firebaseParam.putString("editor_time", "N/A");
                                firebaseParam.putString("event_timestamp", formatDate);

                                firebaseAnalytics.logEvent("open_screen", firebaseParam);


                                Bundle bundleAnalytics = new Bundle();
                                bundleAnalytics.putString("screen_name", "read page - article");
                                firebaseAnalytics.logEvent("open_screen", bundleAnalytics);


                            } else {
                                expandable_layout.setVisibility(View.GONE);
                                dataRead = response.body().getData().getBody();
                            }


                            // The list is cleared first so repeated loads, such as font rebuilds,
                            // do not stack tags. It holds at most one tag.
                            dataTag.clear();
                            if (response.body().getData() != null && response.body().getData().getTags() != null) {
                                dataTag.add(response.body().getData().getTags());
                            }

                            adapter_tag = new RecyclerView_Adapter_Tag(ReadPage.this, dataTag, response.body().getData().getCategory().getCategoryName());
                            LinearLayoutManager llm = new LinearLayoutManager(ReadPage.this);
                            rcv_tag.setLayoutManager(llm);
                            rcv_tag.setAdapter(adapter_tag);
                            if (response.body().getData().getCategory() != null && response.body().getData().getCategory().getCategoryName() != null)
                                tv_category_name_toolbar.setText(response.body().getData().getCategory().getCategoryName());

                            // The server's comment count replaces the one that came in with the
                            // intent.
                            dataDetails.setComments(response.body().getData().getComments_count());
                            int value = response.body().getData().getComments_count();
                            // Counts below 1000 are shown as they are.
                            if (value < 1000) {
                                tv_noti_comment.setText("" + value);
                            } else {
                                // abbreviated count, e.g. 1.2k or 3M
                                int exp = (int) (Math.log(value) / Math.log(1000));
                                // String.format uses the device's default locale, so the decimal
                                // separator may be a comma, and then the ".0" trim does not apply.
                                // With a dot separator, 1234 gives exp 1 and "1.2k", 2000 gives
                                // "2.0k" trimmed to "2k", and 3,000,000 gives exp 2 and "3M". exp
                                // indexes "kMGTPE" starting at 1, which holds because this branch
                                // only sees values of 1000 or more. The int maximum,
                                // 2,147,483,647, gives exp 3 and "2.1G".
                                tv_noti_comment.setText("" + String.format("%.1f%c", value / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1)).replace(".0", ""));
                            }

                            if (dataDetails.getComments() > 0) {
                                tv_noti_comment.setVisibility(View.VISIBLE);
                                tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                            } else {
                                tv_noti_comment.setVisibility(View.GONE);
                                tv_count_komment.setText("Beri komentar");
                                tv_count_komment_push.setText("Beri komentar");
                            }


                            if (dataDetails.getComments() != null) {
                                if (dataDetails.getComments() == 0) {
                                    tv_load_more.setText("Lihat semua komentar");
                                } else {
                                    tv_load_more.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                }
                            }


                            // Any occurrence of the text "iframe" in the injected HTML counts as
                            // "yes".
                            String Is_youtube = htmlStyleInjector(response.body().getData().getBody());
                            if (Is_youtube.contains("iframe")) {
                                Is_youtube = "yes";
                            } else {
                                Is_youtube = "no";
                            }
                            String ln1 = "not_logged_in";
                            if (QTSHelp.getcheckUser(ReadPage.this)) {
                                ln1 = "logged_in";
                            }

                            String date_ = "";
                            try {
                                // date_ and time stay "" when publishedAt does not parse as
                                // "yyyy-MM-dd HH:mm:ss".
                                date_ = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            String time = "";
                            try {
                                time = new SimpleDateFormat("HH:mm:ss").

                                        format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").

                                                parse(response.body().getData().getPublishedAt()));


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            // This is skipped on font rebuilds so one visit is tracked once.
                            if (!checkAnalytic) {
                                String publisher_name = "";
                                try {
                                    publisher_name = response.body().getData().getPublisher().getPublisherName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                trackerField(response.body().getData().getTitle(), publisher_name, response.body().getData().getReporter(), "|", Is_youtube, ln1, date_, time, response.body().getData().getCategory().getCategoryName(), response.body().getData().getTags().getTagName(), response.body().getData().getType().getTypeName());
                            }

                            // tagId and tagLike are read inside a try block. If that fails, idTag
                            // keeps its previous value, which is -1 by default.
                            if (response.body().getData() != null && response.body().getData().getTags() != null) {
                                try {
                                    idTag = response.body().getData().getTags().getTagId();
                                    followerFeedTag = response.body().getData().getTags().getTagLike();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                nameTag = response.body().getData().getTags().getTagName();
                            }


                            source = response.body().getData().getSource();
                            publisher = response.body().getData().getPublisher();
                            // A null userLiked leaves the follow button and check_follow as they
                            // were.
                            if (response.body().getData().getPublisher().getPublisherUserLiked() != null) {
                                if (response.body().getData().getPublisher().getPublisherUserLiked()) {
                                    tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                    tv_follow.setText("Diikuti");
                                    tv_follow.setTextColor(Color.parseColor("#20201f"));
                                    check_follow = true;
                                } else {
                                    tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                    tv_follow.setText("Ikuti  +");
                                    tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                    check_follow = false;
                                }
                            }
                            id_publishers = response.body().getData().getPublisher().getPublisherId();
                            urlSoucre = response.body().getData().getSource();


                            // listMenu(false) runs first so the menu is built even when userLiked
                            // is null or false. A liked article builds it again with true.
                            listMenu(false);

                            if (response.body().getData().getUserLiked() != null) {
                                if (response.body().getData().getUserLiked()) {
                                    img_like.setImageResource(R.drawable.menu_liked_read_page);
                                    check_like_news = 1;
                                    listMenu(response.body().getData().getUserLiked());
                                } else {
                                    check_like_news = 0;
                                }
                            }

                            try {
                                // "Follower" is used only for exactly one follower. 0 gives "0
                                // Followers".
                                if (response.body().getData() != null && response.body().getData().getTags() != null && response.body().getData().getTags().getTagLike() == 1) {
                                    tv_followers.setText(response.body().getData().getTags().getTagLike() + " Follower");
                                } else {
                                    try {
                                        tv_followers.setText(response.body().getData().getTags().getTagLike() + " Followers");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // LLLL is the stand-alone full month name in the default locale,
                                // giving "dd <month> yyyy HH:mm". If parsing fails, tv_date keeps
                                // its previous text.
                                String date = new SimpleDateFormat("dd LLLL yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));
                                tv_date.setText(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            SimpleDateFormat sp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                sp1.parse(response.body().getData().getPublishedAt()).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The list is cleared first so repeated loads do not duplicate
                            // comments. Comments are shown in the reverse of the order the API
                            // returns.
                            arrDataComment.clear();
                            arrDataComment.addAll(response.body().getData().getComments());
                            Collections.reverse(arrDataComment);
                            adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                            LinearLayoutManager llm_komenter = new LinearLayoutManager(ReadPage.this);
                            rcv_komenter.setLayoutManager(llm_komenter);
                            rcv_komenter.setAdapter(adapterKomentar);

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

                            try {
                                tv_source_web.setText(response.body().getData().getPublisher().getPublisherName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Backslashes are removed. A double-encoded ampersand is also handled:
                            // "&amp;amp;" becomes "&amp;" after fromHtml and then "&".
                            tv_title.setText(Html.fromHtml(response.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                            try {
                                tv_category.setText(Html.fromHtml(response.body().getData().getTags().getTagName()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Photo photoCover = null;
                            // photoCover holds the latest "cover" photo seen so far. Each cover
                            // photo found is loaded into img_title in turn.
                            for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                    photoCover = response.body().getData().getPhotos().get(i);
                                }
                                // This is captured for the callbacks below. In the else branch it
                                // is the same photo that was assigned just above.
                                final Photo finalPhotoCover = photoCover;
                                if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                    if (response.body().getData().getPhotos().get(i).getPhotoInformation() != null) {
                                        tv_imgsrc.setText(Html.fromHtml(response.body().getData().getPhotos().get(i).getPhotoInformation()));
                                        final int finalI = i;
                                        // RGB_565 stores 2 bytes per pixel instead of the 4 of
                                        // ARGB_8888. A 1080 by 720 cover takes 1,555,200 bytes
                                        // rather than 3,110,400. With no memory or disk cache,
                                        // every load fetches from the network.
                                        Picasso.get().load(response.body().getData().getPhotos().get(i).getPhotoUrl())
                                                .config(Bitmap.Config.RGB_565)
                                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                .into(img_title, new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // The ln_one placeholder is hidden, and the
                                                        // tap-to-enlarge handler attached, only after a
                                                        // successful load. On error both stay as they were.
                                                        ln_one.setVisibility(View.GONE);
                                                        img_title.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", response.body().getData().getPhotos().get(finalI).getPhotoUrl()));
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                    }
                                                });
                                    } else {
                                        if (finalPhotoCover != null && finalPhotoCover.getPhotoInformation() != null) {
                                            tv_imgsrc.setText(Html.fromHtml(finalPhotoCover.getPhotoInformation()));
                                        }
                                        if (finalPhotoCover.getPhotoUrl() != null) {
                                            Picasso.get().load(finalPhotoCover.getPhotoUrl()).config(Bitmap.Config.RGB_565)
                                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                    .into(img_title, new com.squareup.picasso.Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            ln_one.setVisibility(View.GONE);
                                                            img_title.setOnClickListener(

                                                                    new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", finalPhotoCover.getPhotoUrl()));
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                        }
                                                    });
                                        }
                                    }

                                    // The height is two thirds of the width, using integer
                                    // division. A width of 1080 gives 720, and 1000 gives 666.
                                    setLayoutView(img_title, wwidth, wwidth * 2 / 3);
                                    // This sends one extra open_screen event for each cover photo.
                                    // Unlike the event above, it sends the raw publishedAt as
                                    // publication_date and "undefined" as the time. It uses the
                                    // key editor_name rather than editor_time.
                                    Bundle firebaseParam = new Bundle();
                                    firebaseParam.putString("screen_name", "read page - article");
                                    firebaseParam.putString("content_type", "text");
                                    firebaseParam.putString("content_title", response.body().getData().getTitle());
                                    firebaseParam.putString("content_category", response.body().getData().getCategory().getCategoryName());
                                    try {
                                        if (response.body().getData() != null && response.body().getData().getPublisher() != null && response.body().getData().getPublisher().getPublisherName() != null)
                                            firebaseParam.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    firebaseParam.putString("publication_date", response.body().getData().getPublishedAt());
                                    firebaseParam.putString("publication_time", "undefined");
                                    firebaseParam.putString("tag", response.body().getData().getTags().getTagName());
                                    firebaseParam.putString("author_name", response.body().getData().getReporter());
                                    firebaseParam.putString("editor_name", "undefined");
                                    firebaseParam.putString("event_timestamp", formatDate);
                                    firebaseAnalytics.logEvent("open_screen", firebaseParam);

                                }
                            }
                            // The placeholder is also hidden when there is no cover photo at all,
                            // because no image load will hide it.
                            if (response.body().getData().getPhotos().size() == 0 || photoCover == null) {
                                ln_one.setVisibility(View.GONE);
                            }
                            Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo()).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0)).into(img_icon);
                            // The loading bar appears while progress is below 100, only if it is
                            // currently gone, and is hidden at 100.
                            webview.setWebChromeClient(new WebChromeClient() {
                                @Override

                                public void onProgressChanged(WebView view, int progress) {

                                    if (progress < 100 && ll_newsdetail_type1_loading.getVisibility() == View.GONE) {
                                        ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                        ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                    }

                                    if (progress == 100) {
                                        ll_newsdetail_type1_loading.setVisibility(View.GONE);
                                    }

                                }
                            });
                            // Loading about:blank first drops the previous document before a
                            // rebuild writes new HTML.
                            webview.loadUrl("about:blank");
                            // With an asset base URL, relative references in the injected HTML
                            // resolve against the app's assets.
                            webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(response.body().getData().getBody()), "text/html", "UTF-8", "");

                            String body = response.body().getData().getBody();
                            // The pattern is non-greedy, and "." does not match a line break, so a
                            // tag written across two lines is left in the text.
                            cleanWords = body.replaceAll("\\<.*?\\>", "");
                            // numberOfWords holds the character count of the tag-stripped, trimmed
                            // body, not a word count. For example, "<p>Halo dunia</p>" becomes
                            // "Halo dunia" and gives 10.
                            numberOfWords = cleanWords.trim().length();
                            Log.d("Jumlah kata pada artikel ", String.valueOf(numberOfWords));

                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // This check comes first, so any URL whose text contains an
                                    // image extension opens the viewer, even when it is also an
                                    // http link. checkShowImage blocks a second open for 1 s,
                                    // which covers a tap that fires two loads.
                                    if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                        if (!checkShowImage) {
                                            checkShowImage = true;
                                            Intent intent = new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url);
                                            startActivity(intent);
                                            new android.os.Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    checkShowImage = false;
                                                }
                                            }, 1000);
                                        }
                                    } else if (url.contains("readpage://readpage=")) {
                                        // link to another article: load it and open a new ReadPage
                                        rl_loading.setVisibility(View.VISIBLE);

                                        APIUtils.getAPIService3().DataDetailsList("api/article/" + url.replace("readpage://readpage=", ""),
                                                "Bearer " + QTSHelp.getTokenC(ReadPage.this)).enqueue(new retrofit2.Callback<DataShowDetails>() {
                                            @Override
                                            public void onResponse(Call<DataShowDetails> call, Response<DataShowDetails> response) {
                                                rl_loading.setVisibility(View.GONE);
                                                // Only HTTP 200 opens the linked article. Any other
                                                // status just hides the loader.
                                                if (response.isSuccessful() && response.code() == 200) {
                                                    // The Datum is passed through the static
                                                    // QTSConstrains.datum and also as the intent extra.
                                                    // breaking and trending are null, and comments is 0.
                                                    // The new page replaces the comment count from its
                                                    // own request.
                                                    QTSConstrains.datum = new Datum();
                                                    QTSConstrains.datum.setId(response.body().getData().getId());
                                                    QTSConstrains.datum.setTitle(response.body().getData().getTitle());
                                                    QTSConstrains.datum.setLike(response.body().getData().getLike());
                                                    QTSConstrains.datum.setView(response.body().getData().getView());
                                                    QTSConstrains.datum.setHeadline(response.body().getData().getHeadline());
                                                    QTSConstrains.datum.setBreaking(null);
                                                    QTSConstrains.datum.setTrending(null);
                                                    QTSConstrains.datum.setUserLiked(response.body().getData().getUserLiked());
                                                    QTSConstrains.datum.setPublishedAt(response.body().getData().getPublishedAt());

                                                    Type type = new Type();
                                                    QTSConstrains.datum.setType(type);
                                                    QTSConstrains.datum.getType().setTypeName(response.body().getData().getType().getTypeName());
                                                    QTSConstrains.datum.getType().setTypeId(response.body().getData().getType().getTypeId());

                                                    com.talnora.liputan6.android.model.search.Publisher publisher = new com.talnora.liputan6.android.model.search.Publisher(response.body().getData().getPublisher().getPublisherId(),
                                                            response.body().getData().getPublisher().getPublisherName(),
                                                            response.body().getData().getPublisher().getPublisherLogo(),
                                                            response.body().getData().getPublisher().getPublisherLike(),
                                                            response.body().getData().getPublisher().getPublisherUserLiked());
                                                    QTSConstrains.datum.setPublisher(publisher);

                                                    com.talnora.liputan6.android.model.APINew.profile.Photo photo;
                                                    List<com.talnora.liputan6.android.model.APINew.profile.Photo> photos = new ArrayList<>();
                                                    // Only id, ratio and url are copied into the profile
                                                    // Photo model. Captions are not copied.
                                                    for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                                        photo = new com.talnora.liputan6.android.model.APINew.profile.Photo();
                                                        photo.setPhotoId(response.body().getData().getPhotos().get(i).getPhotoId());
                                                        photo.setPhotoRatio(response.body().getData().getPhotos().get(i).getPhotoRatio());
                                                        photo.setPhotoUrl(response.body().getData().getPhotos().get(i).getPhotoUrl());
                                                        photos.add(photo);
                                                    }
                                                    QTSConstrains.datum.setPhotos(photos);
                                                    // pages defaults to 0 and stays 0 when the payload
                                                    // has no pages list, because that exception is
                                                    // swallowed. A nonzero value sends font-size
                                                    // rebuilds on the new page to the paging view.
                                                    QTSConstrains.datum.setPages(0);
                                                    try {
                                                        QTSConstrains.datum.setPages(response.body().getData().getPages().size());
                                                    } catch (Exception e) {
                                                    }
                                                    QTSConstrains.datum.setComments(0);

                                                    Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                                    intent.putExtra("data", QTSConstrains.datum);
                                                    startActivity(intent);

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DataShowDetails> call, Throwable t) {
                                                rl_loading.setVisibility(View.GONE);
                                            }
                                        });

                                    }
                                    else if (url.contains("http")) {

                                        // The title passed along is the publisher name currently
                                        // shown in tv_source_web.
                                        Intent intent =  new Intent(ReadPage.this, WebAct.class)
                                                .putExtra("url", url)
                                                .putExtra("title", tv_source_web.getText().toString());
                                        startActivity(intent);


                                    }



                                    // Returning true for every URL keeps the WebView on the
                                    // injected HTML. URLs that match none of the branches are
                                    // dropped.
                                    return true;
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                }
                            });
                            webview.setWebChromeClient(new WebChromeClient());
                            webview.clearCache(true);
                            webview.clearHistory();
                            webview.getSettings().setJavaScriptEnabled(true);
                            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            webview.getSettings().setLoadsImagesAutomatically(true);
                            // getDimension returns pixels, so a dimen in sp or dp is already
                            // scaled by density. For example, 16sp at density 2.0 gives 32. The
                            // cast then truncates any fraction.
                            webview.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.textsize));
                            // Items at index 1 and 11 are flagged as horizontal. A list with fewer
                            // than 2 items gets no flag.
                            for (int i = 0; i <= response.body().getData().getRelateds().size() - 1; i++) {
                                if (i == 1 || i == 11) {
                                    response.body().getData().getRelateds().get(i).setShow_horizontol(1);
                                }
                            }

                            RecyclerView_Adapter_Berita adapter_berita = new RecyclerView_Adapter_Berita(ReadPage.this, response.body().getData().getRelateds(), false,0);
                            LinearLayoutManager ll = new LinearLayoutManager(ReadPage.this);
                            rcv_berita.setLayoutManager(ll);
                            rcv_berita.setAdapter(adapter_berita);
                            if (!checkAnalytic) {
                                impressionRelated(response.body().getData().getCategory().getCategoryName());
                            }
                            if (response.body().getData().getRelateds().size() > 0) {
                                tv_berita.setVisibility(View.VISIBLE);
                            } else {
                                tv_berita.setVisibility(View.GONE);
                            }
                            ln_hide_view.setVisibility(View.VISIBLE);

                            // Any exception, for example from a missing stored profile, is
                            // swallowed here. The whole Krux page view is then skipped rather than
                            // sent in part.
                            try {
                                Bundle bundle = new Bundle();
                                Bundle bundleKrux = new Bundle();
                                String interest = "";
                                // Interests are joined with "|" and the trailing one is removed,
                                // so "A|B|" becomes "A|B". An empty list gives "".
                                for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                                    interest += QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                                }
                                if (interest.length() > 0) {
                                    interest = interest.substring(0, interest.length() - 1);
                                }

                                bundleKrux.putString("age", "" + getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()));

                                bundleKrux.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                                bundleKrux.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                                bundleKrux.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                                bundleKrux.putString("interest_name", interest);
                                bundleKrux.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                                bundleKrux.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                                if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                                    bundleKrux.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                                    bundleKrux.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                                } else {
                                    bundleKrux.putString("city", "");
                                    bundleKrux.putString("province", "");
                                }

                                bundleKrux.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                                bundleKrux.putString("followed_tag", "");
                                bundleKrux.putString("followed_channel", "");

                                // is_vertical is true when any photo has the ratio "9:16".
                                boolean checkIs_vertical = false;
                                for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                        checkIs_vertical = true;
                                    }
                                }


                                try {
                                    bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                bundle.putString("category_name", response.body().getData().getCategory().getCategoryName());
                                try {
                                    bundle.putString("tag_name", response.body().getData().getTags().getTagName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                bundle.putString("type_name", "article");

                                bundle.putString("is_headline", response.body().getData().getHeadline().toString());

                                bundle.putString("is_vertical", checkIs_vertical + "");

                                bundle.putString("game_tag", "");

                                KruxEventAggregator.trackPageView("read_article", bundle, bundleKrux);

                            } catch (Exception e) {
                            }



                            Log.e("DataDetailsList", "DataDetailsList success");

                            // A non-empty pushNoti extra shows the trending list, the top 10 by
                            // views, in place of the header section.
                            if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                                rl_push_treding.setVisibility(View.VISIBLE);
                                rl_nopush_notification.setVisibility(View.GONE);
                                RecyclerView rc_trending = findViewById(R.id.rcv_trending_push);
                                Log.e("DataDetailsList", "setDataTrendingPush");
                                setDataTrendingPush(rc_trending, "api/article?sort=-view&limit=10");
                            } else {
                                rl_push_treding.setVisibility(View.GONE);
                                rl_nopush_notification.setVisibility(View.VISIBLE);
                                Log.e("DataDetailsList", "getHeader");
                                getHeader();
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<DataShowDetails> call, final Throwable t) {
                        // This waits 1 s before choosing a screen. A timeout opens Time_out with
                        // code 55. Otherwise, if the device is offline, Time_out opens with code
                        // 87. Other errors show no screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (t instanceof SocketTimeoutException) {
                                    startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 55), 55);
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                    probar.setVisibility(View.GONE);
                                } else if (!QTSHelp.checkInternet(ReadPage.this)) {
                                    startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 87), 87);
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                    probar.setVisibility(View.GONE);
                                }

                            }
                        }, 1000);


                        // fall back to the request without the publisher filter
                        if (!(t instanceof SocketTimeoutException)) {
                            // This runs for every failure that is not a timeout, including offline
                            // ones, alongside the Time_out screen scheduled above.
                            Log.e("DataDetailsList", "DataDetailsList");
                            APIUtils.getAPIService3().DataDetailsList2("api/article/" + dataDetails.getId(), "Bearer " + QTSHelp.getToken(ReadPage.this))
                                    .enqueue(new retrofit2.Callback<DataShowDetails2>() {
                                        @Override
                                        public void onResponse(Call<DataShowDetails2> call, final Response<DataShowDetails2> response) {
                                            if (response.isSuccessful()) {
                                                setDataWidget(response.body().getData().getWidget());
                                                if (response.body().getData().getUser_read()) {
                                                    if (QTSHelp.getCoinEnable(ReadPage.this)) {
                                                        expandable_layout.setVisibility(View.VISIBLE);
                                                        probar_time.setVisibility(View.GONE);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                expandable_layout.collapse();
                                                            }
                                                        }, 3000);
                                                    }
                                                } else {
                                                    expandable_layout.setVisibility(View.GONE);
                                                    dataRead = response.body().getData().getBody();
                                                }

                                                if (response.body().getData().getCategory() != null && response.body().getData().getCategory().getCategoryName() != null)
                                                    tv_category_name_toolbar.setText(response.body().getData().getCategory().getCategoryName());

                                                String Is_youtube = htmlStyleInjector(response.body().getData().getBody());
                                                if (Is_youtube.contains("iframe")) {
                                                    Is_youtube = "yes";
                                                } else {
                                                    Is_youtube = "no";
                                                }
                                                String ln1 = "not_logged_in";
                                                if (QTSHelp.getcheckUser(ReadPage.this)) {
                                                    ln1 = "logged_in";
                                                }

                                                String date_ = "";
                                                try {
                                                    date_ = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));

                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                String time = "";
                                                try {
                                                    time = new SimpleDateFormat("HH:mm:ss").

                                                            format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").

                                                                    parse(response.body().getData().getPublishedAt()));


                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }


                                                if (!checkAnalytic) {
                                                    // "|" takes the tag-name position here, because this
                                                    // payload has no tag.
                                                    trackerField(response.body().getData().getTitle(), response.body().getData().getPublisher().getPublisherName(), response.body().getData().getReporter(), "|", Is_youtube, ln1, date_, time, response.body().getData().getCategory().getCategoryName(), "|", response.body().getData().getType().getTypeName());
                                                }

                                                // -1 and an empty name mark "no tag" for later tag
                                                // actions.
                                                idTag = -1;
                                                nameTag = "";


                                                source = response.body().getData().getSource();
                                                publisher = response.body().getData().getPublisher();
                                                if (response.body().getData().getPublisher().getPublisherUserLiked() != null) {
                                                    if (response.body().getData().getPublisher().getPublisherUserLiked()) {
                                                        tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                                        tv_follow.setText("Diikuti");
                                                        tv_follow.setTextColor(Color.parseColor("#20201f"));
                                                        check_follow = true;
                                                    } else {
                                                        tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                                        tv_follow.setText("Ikuti  +");
                                                        tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                                        check_follow = false;
                                                    }
                                                }
                                                id_publishers = response.body().getData().getPublisher().getPublisherId();
                                                urlSoucre = response.body().getData().getSource();


                                                listMenu(false);

                                                if (response.body().getData().getUserLiked() != null) {
                                                    if (response.body().getData().getUserLiked()) {
                                                        img_like.setImageResource(R.drawable.menu_liked_read_page);
                                                        check_like_news = 1;
                                                        listMenu(response.body().getData().getUserLiked());
                                                    } else {
                                                        check_like_news = 0;
                                                    }
                                                }


                                                // -1 marks that there is no tag to like on this
                                                // path.
                                                check_like_tag = -1;

                                                try {
                                                    String date = new SimpleDateFormat("dd LLLL yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));
                                                    tv_date.setText(date);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                SimpleDateFormat sp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                try {
                                                    sp1.parse(response.body().getData().getPublishedAt()).getTime();
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                arrDataComment.clear();
                                                arrDataComment.addAll(response.body().getData().getComments());
                                                Collections.reverse(arrDataComment);
                                                adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                                                LinearLayoutManager llm_komenter = new LinearLayoutManager(ReadPage.this);
                                                rcv_komenter.setLayoutManager(llm_komenter);
                                                rcv_komenter.setAdapter(adapterKomentar);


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

                                                tv_source_web.setText(response.body().getData().getPublisher().getPublisherName());
                                                tv_title.setText(Html.fromHtml(response.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                                                // The category label is cleared because it shows the
                                                // tag name, and there is none here.
                                                tv_category.setText("");
                                                img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                Photo photoCover = null;
                                                for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                                        photoCover = response.body().getData().getPhotos().get(i);
                                                    }
                                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                                        if (response.body().getData().getPhotos().get(i).getPhotoInformation() != null) {
                                                            tv_imgsrc.setText(Html.fromHtml(response.body().getData().getPhotos().get(i).getPhotoInformation()));
                                                            final int finalI = i;
                                                            Picasso.get().load(response.body().getData().getPhotos().get(i).getPhotoUrl())
                                                                    .config(Bitmap.Config.RGB_565)
                                                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                                                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                                    .into(img_title, new com.squareup.picasso.Callback() {
                                                                        @Override
                                                                        public void onSuccess() {
                                                                            ln_one.setVisibility(View.GONE);
                                                                            img_title.setOnClickListener(
                                                                                    new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View view) {
                                                                                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", response.body().getData().getPhotos().get(finalI).getPhotoUrl()));
                                                                                        }
                                                                                    });
                                                                        }

                                                                        @Override
                                                                        public void onError(Exception e) {
                                                                        }
                                                                    });
                                                        } else {
                                                            if (photoCover != null && photoCover.getPhotoInformation() != null) {
                                                                tv_imgsrc.setText(Html.fromHtml(photoCover.getPhotoInformation()));
                                                            }
                                                            if (photoCover.getPhotoUrl() != null) {
                                                                final Photo finalPhotoCover = photoCover;
                                                                Picasso.get().load(photoCover.getPhotoUrl()).config(Bitmap.Config.RGB_565)
                                                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                                        .into(img_title, new com.squareup.picasso.Callback() {
                                                                            @Override
                                                                            public void onSuccess() {
                                                                                ln_one.setVisibility(View.GONE);
                                                                                img_title.setOnClickListener(

                                                                                        new View.OnClickListener() {
                                                                                            @Override
                                                                                            public void onClick(View view) {
                                                                                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", finalPhotoCover.getPhotoUrl()));
                                                                                            }
                                                                                        });
                                                                            }

                                                                            @Override
                                                                            public void onError(Exception e) {
                                                                            }
                                                                        });
                                                            }
                                                        }

                                                        setLayoutView(img_title, wwidth, wwidth * 2 / 3);

                                                    }
                                                }
                                                if (response.body().getData().getPhotos().size() == 0 || photoCover == null) {
                                                    ln_one.setVisibility(View.GONE);
                                                }

                                                Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo()).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0)).into(img_icon);

                                                webview.setWebChromeClient(new WebChromeClient() {
                                                    @Override

                                                    public void onProgressChanged(WebView view, int progress) {

                                                        if (progress < 100 && ll_newsdetail_type1_loading.getVisibility() == View.GONE) {
                                                            ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                                            ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                                        }

                                                        if (progress == 100) {
                                                            ll_newsdetail_type1_loading.setVisibility(View.GONE);
                                                        }

                                                    }
                                                });
                                                webview.loadUrl("about:blank");
                                                webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(response.body().getData().getBody()), "text/html", "UTF-8", "");
                                                webview.setWebViewClient(new WebViewClient() {
                                                    @Override
                                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                        if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                                            if (!checkShowImage) {
                                                                checkShowImage = true;
                                                                Intent intent = new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url);
                                                                startActivity(intent);
                                                                new android.os.Handler().postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        checkShowImage = false;
                                                                    }
                                                                }, 1000);
                                                            }
                                                        } else if (url.contains("http")) {
                                                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                                                        }

                                                        return true;
                                                    }
                                                });
                                                webview.setWebChromeClient(new WebChromeClient());
                                                webview.clearCache(true);
                                                webview.clearHistory();
                                                webview.getSettings().setJavaScriptEnabled(true);
                                                webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                                webview.getSettings().setLoadsImagesAutomatically(true);
                                                webview.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.textsize));

                                                for (int i = 0; i <= response.body().getData().getRelateds().size() - 1; i++) {
                                                    if (i == 1 || i == 11) {
                                                        response.body().getData().getRelateds().get(i).setShow_horizontol(1);
                                                    }
                                                }
                                                RecyclerView_Adapter_Berita adapter_berita = new RecyclerView_Adapter_Berita(ReadPage.this, response.body().getData().getRelateds(), false,0);

                                                LinearLayoutManager ll = new LinearLayoutManager(ReadPage.this);
                                                rcv_berita.setLayoutManager(ll);
                                                rcv_berita.setAdapter(adapter_berita);
                                                if (!checkAnalytic){
                                                    impressionRelated(response.body().getData().getCategory().getCategoryName());
                                                }
                                                if (response.body().getData().getRelateds().size() > 0) {
                                                    tv_berita.setVisibility(View.VISIBLE);
                                                } else {
                                                    tv_berita.setVisibility(View.GONE);
                                                }
                                                ln_hide_view.setVisibility(View.VISIBLE);


                                                try {
                                                    Bundle bundle = new Bundle();
                                                    Bundle bundleKrux = new Bundle();
                                                    String interest = "";
                                                    for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                                                        interest += QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                                                    }
                                                    if (interest.length() > 0) {
                                                        interest = interest.substring(0, interest.length() - 1);
                                                    }

                                                    bundleKrux.putString("age", "" + getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()));

                                                    bundleKrux.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                                                    bundleKrux.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                                                    bundleKrux.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                                                    bundleKrux.putString("interest_name", interest);
                                                    bundleKrux.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                                                    bundleKrux.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                                                    if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                                                        bundleKrux.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                                                        bundleKrux.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                                                    } else {
                                                        bundleKrux.putString("city", "");
                                                        bundleKrux.putString("province", "");
                                                    }

                                                    bundleKrux.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                                                    bundleKrux.putString("followed_tag", "");
                                                    bundleKrux.putString("followed_channel", "");

                                                    boolean checkIs_vertical = false;
                                                    for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                                        if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                                            checkIs_vertical = true;
                                                        }
                                                    }


                                                    bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());
                                                    bundle.putString("category_name", response.body().getData().getCategory().getCategoryName());
                                                    bundle.putString("tag_name", "");
                                                    bundle.putString("type_name", "article");
                                                    bundle.putString("is_headline", response.body().getData().getHeadline().toString());

                                                    bundle.putString("is_vertical", checkIs_vertical + "");
                                                    bundle.putString("game_tag", "");
                                                    KruxEventAggregator.trackPageView("read_article", bundle, bundleKrux);

                                                } catch (Exception e) {
                                                }


                                                // This branch is chosen by the size of the returned
                                                // comment list. The number shown is the count
                                                // carried in by dataDetails, which this path does
                                                // not refresh.
                                                if (response.body().getData().getComments().size() > 0) {
                                                    tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                                    tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");

                                                } else {
                                                    tv_count_komment.setText("Beri komentar");
                                                    tv_count_komment_push.setText("Beri komentar");
                                                }

                                                Log.e("DataDetailsList", "DataDetailsList success");


                                                if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                                                    rl_push_treding.setVisibility(View.VISIBLE);
                                                    rl_nopush_notification.setVisibility(View.GONE);
                                                    RecyclerView rc_trending = findViewById(R.id.rcv_trending_push);
                                                    Log.e("DataDetailsList", "setDataTrendingPush");
                                                    setDataTrendingPush(rc_trending, "api/article?sort=-view&limit=10");
                                                } else {
                                                    Log.e("DataDetailsList", "getHeader");
                                                    rl_push_treding.setVisibility(View.GONE);
                                                    rl_nopush_notification.setVisibility(View.VISIBLE);
                                                    getHeader();
                                                }


                                            }
                                        }

                                        // A failure of the fallback as well leaves the page in its
                                        // current state.
                                        @Override
                                        public void onFailure(Call<DataShowDetails2> call, Throwable t) {

                                        }
                                    });


                        }
                    }
                });




        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taken on each click, so every click logs its own time.
                final String formatDate = simpleDateFormat.format(new Date());
                startActivity(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title", dataDetails.getTitle()));

                Bundle firebaseParam1 = new Bundle();
                firebaseParam1.putString("screen_name", "See all comments");
                firebaseParam1.putString("content_type", dataDetails.getType().getTypeName());
                firebaseParam1.putString("content_title", dataDetails.getTitle());
                firebaseParam1.putString("content_category", dataDetails.getCategory().getCategoryName());
                firebaseParam1.putString("event_timestamp", formatDate);

                firebaseAnalytics.logEvent("see_all_comments", firebaseParam1);

                Bundle bundle = new Bundle();

                bundle.putString("screen_name", "comments");

                firebaseAnalytics.logEvent("open_screen", bundle);
            }
        });


        // check_follow reflects the last server response or the last follow action.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!check_follow) {
                    postLikePublishers();
                } else {
                    postUnLikePublishers();
                }
            }
        });

        // This animates out whichever magazine panel is showing: the list when magazines exist and
        // it is visible, otherwise the create form. After 300 ms the sheet is hidden and swipe
        // refresh is enabled again. The keyboard is closed as well.
        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {
                    rl_animation.startAnimation(aminBottomtoTop);
                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });

        // This switches from the magazine list to the create form. The name field is cleared
        // before the form appears, 200 ms later.
        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rl_animation.setVisibility(View.GONE);
                rl_batal.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.slide_out_bottom));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edt_name_batal.setText("");
                        rl_batal.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // The keyboard is closed before going back from the name form to the magazine list.
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);


                rl_batal.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation.setVisibility(View.VISIBLE);
                        rl_batal.setVisibility(View.GONE);
                        rl_name_magazine.setVisibility(View.GONE);
                    }
                }, 300);


            }
        });

        // A bookmark event is tracked on every tap. check_like_news 0 means not yet liked. The
        // local UI and the server call are both switched together.
        ln_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                trackBookmark();
                if (check_like_news == 0) {
                    likeArticler();
                    postLikeNews();
                } else {
                    unLikeArticler();
                    postUnLikeNews();
                }
            }
        });

        ln_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_menu.setVisibility(View.VISIBLE);
                rl_animation2.startAnimation(aminToptoBottom);
            }
        });

        // Tapping outside the menu slides it out, and it is hidden after 300 ms.
        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation2.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        // This runs as soon as setup ends. It does not wait for the article request.
        swipe_reload.setRefreshing(false);
    }



  /**
   * Local-only like. It updates the icon, the model flag and the activity result but sends no
   * request. When the user is logged out nothing happens.
   */
  private void likeArticler() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      check_like_news = 1;
      listMenu(true);
      img_like.setImageResource(R.drawable.menu_liked_read_page);
      Animation mAnimation =
          AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_scalebig);
      img_like.startAnimation(mAnimation);
      dataDetails.setUserLiked(true);
      setResult(333, new Intent().putExtra("like_tag", check_follow));
    }
  }

  /**
   * Reverses likeArticler locally. It also sends no request and has no effect when the user is
   * logged out.
   */
  private void unLikeArticler() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      check_like_news = 0;
      listMenu(false);
      img_like.setImageResource(R.drawable.like_details);
      dataDetails.setUserLiked(false);
      setResult(333, new Intent().putExtra("like_tag", check_follow));
    }
  }

  /**
   * Follows the tag idTag. The path is built from idTag, so it must be changed from its -1 default
   * first. The follower count and the tag list change only after a successful response; on failure
   * the screen keeps its old state.
   */
  private void postLikeTag() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeTag("api/tags/" + idTag + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              // Retrofit on Android delivers callbacks on the main thread, so views can be touched
              // here directly.
              if (response.isSuccessful()) {
                check_like_tag = 1;
                followerFeedTag = followerFeedTag + 1;
                // Singular only at exactly 1; 0 and 2 both read "Followers".
                if (followerFeedTag == 1) {
                  tv_followers.setText(followerFeedTag + " Follower");
                } else {
                  tv_followers.setText(followerFeedTag + " Followers");
                }
                // Every entry whose tag id matches is marked, not just the first one.
                for (int rs = 0; rs <= postList.size() - 1; rs++) {
                  if (postList.get(rs).getTagId() == idTag) {
                    postList.get(rs).setTagUserLiked(true);
                    if (adapter_tag != null) {
                      adapter_tag.notifyDataSetChanged();
                    }
                  }
                }
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, SignIn.class).putExtra("from", "profile");
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }

  /**
   * Mirror of postLikeTag. checkReload is set before the login check here, so it is raised even
   * when the user is sent to log in.
   */
  private void postUnLikeTag() {
    QTSConstrains.checkReload = true;
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      APIUtils.getAPIService3().getLikeTag("api/tags/" + idTag + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                check_like_tag = 0;
                // The count is changed locally by one and not read back from the server.
                followerFeedTag = followerFeedTag - 1;
                if (followerFeedTag == 1) {
                  tv_followers.setText(followerFeedTag + " Follower");
                } else {
                  tv_followers.setText(followerFeedTag + " Followers");
                }
                for (int rs = 0; rs <= postList.size() - 1; rs++) {
                  if (postList.get(rs).getTagId() == idTag) {
                    // Unfollowed tags are stored as null, not false.
                    postList.get(rs).setTagUserLiked(null);
                    if (adapter_tag != null) {
                      adapter_tag.notifyDataSetChanged();
                    }
                  }
                }
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, SignIn.class).putExtra("from", "profile");
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }

  private void postLikeNews() {
    // This is captured before the request is sent, so the logged timestamp is the tap time, not
    // the response time.
    String formattedDate = simpleDateFormat.format(new Date());
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/article/" + dataDetails.getId() + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              // Only a successful like is logged to analytics. onFailure undoes the local like.
              if (response.isSuccessful()) {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "read page - article ");
                bundle.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                bundle.putString("content_title", dataDetails.getTitle());
                bundle.putString("content_category", "N/A");
                bundle.putString("event_timestamp", formattedDate);
                firebaseAnalytics.logEvent("like", bundle);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
              unLikeArticler();
            }
          });
    } else {
      // Logged-out path. The slide animation starts first, and the menu is hidden and the login
      // screen opened 300 ms later, so the animation is visible before the menu goes. Request code
      // 14 is shared by every login redirect here.
      rl_animation2.startAnimation(aminBottomtoTop);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          rl_menu.setVisibility(View.GONE);
          QTSHelp.setnotLogin(ReadPage.this, true);
          Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
          intent.putExtra("splash", "like");
          startActivityForResult(intent, 14);
          overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
      }, 300);
    }
  }

  private void postUnLikeNews() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/article/" + dataDetails.getId() + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              response.isSuccessful();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
              likeArticler();
            }
          });
    } else {
      // Same delayed logged-out redirect as postLikeNews, differing only in the "unlike" extra.
      rl_animation2.startAnimation(aminBottomtoTop);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          rl_menu.setVisibility(View.GONE);
          QTSHelp.setnotLogin(ReadPage.this, true);
          Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
          intent.putExtra("splash", "unlike");
          startActivityForResult(intent, 14);
          overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
      }, 300);
    }
  }

  /**
   * Follows the publisher id_publishers through getLikeNews with a publisher path. The button look
   * and the count change only after a successful response.
   */
  private void postLikePublishers() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/publishers/" + id_publishers + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                tv_follow.setText("Diikuti");
                tv_follow.setTextColor(Color.parseColor("#20201f"));
                Animation mAnimation =
                    AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_scalebig);
                tv_follow.startAnimation(mAnimation);
                check_follow = true;
                // The result is set only when the activity was opened with a "feedTag" extra.
                // Otherwise this action leaves the result untouched.
                if (getIntent().getStringExtra("feedTag") != null) {
                  Intent mIntent = new Intent();
                  setResult(333, mIntent.putExtra("like_tag", check_follow));
                }
                publisher.setPublisherUserLiked(true);
                // The like count is adjusted locally by one instead of being read back from the
                // server.
                publisher.setPublisherLike(publisher.getPublisherLike() + 1);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, SignIn.class).putExtra("from", "profile");
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }
  /**
   * Mirror of postLikePublishers. It restores the unfollowed button look and lowers the count by
   * one.
   */
  private void postUnLikePublishers() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/publishers/" + id_publishers + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                tv_follow.setBackgroundResource(R.drawable.boder_follow);
                tv_follow.setText("Ikuti  +");
                tv_follow.setTextColor(Color.parseColor("#ffffff"));
                check_follow = false;
                if (getIntent().getStringExtra("feedTag") != null) {
                  Intent mIntent = new Intent();
                  setResult(333, mIntent.putExtra("like_tag", check_follow));
                }
                publisher.setPublisherUserLiked(false);
                publisher.setPublisherLike(publisher.getPublisherLike() - 1);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, SignIn.class).putExtra("from", "profile");
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }
  /**
   * Wraps article body HTML in a full page with fixed styles and embed scripts. The replace chain
   * depends on its order. "<p>&lt;" and "&gt;</p>" are rewritten before the bare "&gt;" and
   * "&lt;", so "<p>&lt;iframe src=x&gt;</p>" becomes "<iframe src=x>" with no leftover paragraph.
   * "autoplay=true" becomes "autoplay=false" before the long autoplay pattern runs, so those
   * embeds also pick up player_only=true. The "href" rule matches every occurrence of that text
   * and puts the link style in front of each one.
   */
  private String htmlStyleInjector(String html) {
    // font_size is read only when the string is built. With 18 the body rule reads "font-size:
    // 18px!important", so a size change needs the page rebuilt.
    return "<html><head>" +
        "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
        "<style type='text/css'>" +
        "@font-face { font-family: 'TextFont'; " +
        "src: url('fonts/SourceSansPro-Regular.ttf');" +
        "}" +
        ".link { color: #25282B!important;" +
        "font-family: Source Sans Pro;\n" +
        "font-style: normal;\n" +
        "font-weight: 600;\n" +
        "font-size: 16px;\n" +
        "line-height: 20px; }" +
        "html{margin:20px;padding:0;}" +
        "body {" +
        "font-family: 'TextFont';" +
        "margin: 0;" +
        "padding: 0;" +
        "color: #363636;" +
        "font-size: " + font_size + "px!important;" +
        "line-height: 1.8;" +
        "background: white;" +
        "}" +
        "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto%!important;" +
        "}" +
        ".instagram-media{" +
        "width: 100%!important;" +
        "}" +
        "#instagram-embed-0{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "}" +
        ".imgCoverPaging{" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto!important;" +
        "}" +
        "</style>" +
        "</head><body>" +
        html.replace("&quot;", "\"")
            .replace("<p>&lt;", "<")
            .replace("&gt;</p>", ">")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&player_only=false&", "&player_only=true&")
            .replace("allowfullscreen", "allowfullscreen=true")
            .replace("&amp;rsquo;", "'")
            .replace("&amp;lsquo;", "'")
            .replace("&amp;#39;", "'")
            .replace("&amp;ldquo;", "“")
            .replace("&amp;rdquo;", "”")
            .replace("&amp;nbsp;", " ")
            .replace("&amp;ndash;", "-")
            .replace("&amp;amp;", "&")
            .replace("type=\"mce-text/javascript\"", "")
            .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>")
            .replace("&amp;mdash;", "—")
            .replace("&amp;copy;", "©")
            .replace("autoplay=true", "autoplay=false")
            .replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;", "autoplay=false&player_only=true&live_chat=false&mute=false&")
            .replace("href", "style=\"text-decoration:none;color:#4372B6\" href") +
        "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
        "<script src=\"https://www.instagram.com/embed.js\"></script>" +
        "</body></html>";
  }

  /**
   * Uses the same body rewriting as htmlStyleInjector, so a change to one chain must be copied to
   * the other to keep both page types alike. Only the head differs: there is no 20px margin on
   * html, and a .titlePaging rule carries the 20px margin instead, which lets .imgCoverPaging
   * images reach the full width.
   */
  private String htmlStyleInjectorPaging(String html) {
    return "<html><head>" +
        "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
        "<style type='text/css'>" +
        "@font-face { font-family: 'TextFont'; " +
        "src: url('fonts/SourceSansPro-Regular.ttf');" +
        "}" +
        ".link { color: #25282B!important;" +
        "font-family: Source Sans Pro;\n" +
        "font-style: normal;\n" +
        "font-weight: 600;\n" +
        "font-size: 16px;\n" +
        "line-height: 20px; }" +

        "body {" +
        "font-family: 'TextFont';" +
        "margin: 0;" +
        "padding: 0;" +
        "color: #363636;" +
        "font-size: " + font_size + "px!important;" +
        "line-height: 1.8;" +
        "background: white;" +
        "}" +
        "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto%!important;" +
        "}" +
        ".instagram-media{" +
        "width: 100%!important;" +
        "}" +
        "#instagram-embed-0{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "}" +
        ".imgCoverPaging{" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto!important;" +
        "}"+
        ".titlePaging{" +
        "margin:20px;padding:0;}"+
        "</style>" +
        "</head><body>" +
        html.replace("&quot;", "\"")
            .replace("<p>&lt;", "<")
            .replace("&gt;</p>", ">")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&player_only=false&", "&player_only=true&")
            .replace("allowfullscreen", "allowfullscreen=true")
            .replace("&amp;rsquo;", "'")
            .replace("&amp;lsquo;", "'")
            .replace("&amp;#39;", "'")
            .replace("&amp;ldquo;", "“")
            .replace("&amp;rdquo;", "”")
            .replace("&amp;nbsp;", " ")
            .replace("&amp;ndash;", "-")
            .replace("&amp;amp;", "&")
            .replace("type=\"mce-text/javascript\"", "")
            .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>")
            .replace("&amp;mdash;", "—")
            .replace("&amp;copy;", "©")
            .replace("autoplay=true", "autoplay=false")
            .replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;", "autoplay=false&player_only=true&live_chat=false&mute=false&")
            .replace("href", "style=\"text-decoration:none;color:#4372B6\" href") +
        "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
        "<script src=\"https://www.instagram.com/embed.js\"></script>" +
        "</body></html>";
  }

  /**
   * Sets both dimensions and then requests a new layout pass. The view must already have layout
   * params. Values are pixels or a LayoutParams constant such as MATCH_PARENT.
   */
  private void setLayoutView(View viewId, int widht, int heigh) {
    viewId.getLayoutParams().width = widht;
    viewId.getLayoutParams().height = heigh;
    viewId.requestLayout();
  }

    /**
     * Looks up the photo-page views, wires their listeners and loads the article detail.
     * checkAnalytic true marks a rebuild, and analytics that should fire once per open are
     * skipped. The views and typefaces used below that are not looked up here must be set before
     * this runs.
     */
    private void initUI_Photo(final boolean checkAnalytic) {

        tv_noti_comment = findViewById(R.id.tv_noti_comment);
        seebar_font_size = findViewById(R.id.seebar_font_size);
        img_aa = findViewById(R.id.img_aa);
        rl_img_aa = findViewById(R.id.rl_img_aa);
        view_enable = findViewById(R.id.view_enable);
        rcv_show_image = findViewById(R.id.rcv_show_image);
        tv_lihat = findViewById(R.id.tv_lihat);
        tv_number_photo = findViewById(R.id.tv_number_photo);
        rcv_imagehorizontal = findViewById(R.id.rcv_imagehorizontal);
        img_next_trending = findViewById(R.id.img_next_trending);
        webview2 = findViewById(R.id.webview);
        rl_nopush_notification = findViewById(R.id.rl_nopush_notification);
        rl_push_treding = findViewById(R.id.rl_push_treding);


        tv_source_web.setTypeface(SemiBold);
        tv_load_more.setTypeface(SemiBold);
        tv_berita.setTypeface(SemiBold);
        tv_komentar.setTypeface(SemiBold);
        tv_category.setTypeface(SemiBold);
        tv_date.setTypeface(Regular);
        tv_lihat.setTypeface(Regular);
        tv_follow.setTypeface(Regular);
        tv_post.setTypeface(Regular);
        edt_komentar.setTypeface(Regular);

        img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_img_aa.getVisibility() == View.VISIBLE) {
                    rl_img_aa.setVisibility(View.GONE);
                } else {
                    rl_img_aa.setVisibility(View.VISIBLE);
                }
            }
        });

        rl_img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_img_aa.setVisibility(View.GONE);
            }
        });

        // The stored value is the seek bar index (0 to 2), not a pixel size. Indexes 0, 1 and 2
        // map to font sizes 18, 21 and 24.
        seebar_font_size.setProgress(QTSHelp.getFontSize(this));
        seebar_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                if (progress == 0) {
                    font_size = 18;
                } else if (progress == 1) {
                    font_size = 21;
                } else if (progress == 2) {
                    font_size = 24;
                }
                QTSHelp.setFontSize(ReadPage.this, progress);

                // checkResizeFont debounces the rebuild. The first change in a 300 ms window
                // schedules a single rebuild. Later changes in that window only update font_size
                // and the stored index, so the rebuild uses the latest value.
                if (checkResizeFont == false) {
                    checkResizeFont = true;

                    // The Handler is created on the UI thread, so the rebuild also runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A paged article takes priority over its type. The rebuild passes
                            // true so that trackerField and impressionRelated are not sent again
                            // just because the font changed.
                            if (dataDetails.getPages() != null && dataDetails.getPages() > 0) {

                                // The paging counter and the container are reset before
                                // rebuilding; otherwise the pages would be appended a second time
                                // under the ones already inserted.
                                countAddPaging=0;
                                insertPoint.removeAllViews();
                                initUI_Paging(true);

                            } else if (dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("video")) {

                                initUI_Video(true);

                            } else if (dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("photo")) {

                                initUI_Photo(true);

                            } else {
                                initUI_Read(true);
                            }

                            checkResizeFont = false;
                        }
                    }, 300);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        img_next_trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReadPage.this, Home.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Home becomes the
                // only activity and back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("open_trending", "open_trending");
                startActivity(intent);
                ReadPage.this.finish();
                Log.e("1", "6");
            }
        });


        ln_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_menu.setVisibility(View.VISIBLE);
                rl_animation2.startAnimation(aminToptoBottom);
            }
        });

        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation2.startAnimation(aminBottomtoTop);
                // The 300 ms delay lets the closing animation play before the menu is removed from
                // the layout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);

                    }
                }, 300);
            }
        });

        //GET DATA DETAILS

        Log.e("DataDetailsList","DataDetailsList");
        // The article path is built from the id of dataDetails, and the stored token is sent as a
        // Bearer header.
        APIUtils.getAPIService3().DataDetailsList("api/article/" + dataDetails.getId(),
                "Bearer " + QTSHelp.getToken(this)).enqueue(new retrofit2.Callback<DataShowDetails>() {
            @Override
            public void onResponse(Call<DataShowDetails> call, final Response<DataShowDetails> response) {
                if (response.isSuccessful()) {

                   setDataWidget(response.body().getData().getWidget());

                    //get tag
                    dataTag.clear();
                    if(response.body().getData()!=null) {
                        if (response.body().getData().getTags() != null) {
                            dataTag.add(response.body().getData().getTags());
                        }
                    }
                    adapter_tag = new RecyclerView_Adapter_Tag(ReadPage.this, dataTag, response.body().getData().getCategory().getCategoryName());
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this);
                    rcv_tag.setLayoutManager(mLayoutManager);
                    rcv_tag.setAdapter(adapter_tag);

                    //GET CATEGORY NAME
                    if( response.body().getData().getCategory()!=null) {
                        if( response.body().getData().getCategory().getCategoryName()!=null) {
                            tv_category_name_toolbar.setText(response.body().getData().getCategory().getCategoryName());
                        }
                    }

                    // The server's comment count is copied into dataDetails before the labels
                    // below read it from there.
                    dataDetails.setComments(response.body().getData().getComments_count());
                    int notif = response.body().getData().getComments_count();
                    if (notif < 1000) {
                        tv_noti_comment.setText("" + notif);
                    } else {
                        // exp is the number of whole thousands groups. For 1500, exp is 1 and the
                        // text is "1.5k". For 2000 the text "2.0k" loses its ".0" and becomes
                        // "2k". Because notif is an int, exp is at most 3, so at most "G" is used.
                        int exp = (int) (Math.log(notif) / Math.log(1000));
                        tv_noti_comment.setText("" + String.format("%.1f%c", notif / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1)).replace(".0", ""));
                    }

                    // The badge shows only for a positive count. Its text was already set above in
                    // the compact form.
                    if (dataDetails.getComments() > 0) {
                        tv_noti_comment.setVisibility(View.VISIBLE);
                        tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                    } else {
                        tv_noti_comment.setVisibility(View.GONE);
                        tv_count_komment.setText("Beri komentar");
                        tv_count_komment_push.setText("Beri komentar");
                    }

                    if (dataDetails.getComments() != null) {
                        if (dataDetails.getComments() == 0) {
                            tv_load_more.setText("Lihat semua komentar");
                        } else {
                            tv_load_more.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        }
                    }
                    //======================= tracking ===================================
                    //======================= tracking ===================================
                    String containIframe = "no";
                    // The iframe flag is checked on the body after htmlStyleInjector has processed
                    // it, not on the raw body.
                    if (htmlStyleInjector(response.body().getData().getBody()).contains("<iframe")) {
                        containIframe = "yes";
                    }

                    String logged_in;
                    if (QTSHelp.getcheckUser(ReadPage.this)) {
                        logged_in = "logged_in";
                    } else {
                        logged_in = "not_logged_in";
                    }

                    // publishedAt is expected as "yyyy-MM-dd HH:mm:ss". format1 gets the date part
                    // and format2 the time part. If parsing fails, both stay "" and are still
                    // sent.
                    String format1 = "";
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date objDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                        format1 = sdf1.format(objDate1);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String format2 = "";
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                    try {

                        Date objDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                        format2 = sdf2.format(objDate2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // trackerField is sent only on the first build, never on a rebuild with
                    // checkAnalytic true.
                    if(checkAnalytic==false) {
                        trackerField(response.body().getData().getTitle(),
                                response.body().getData().getPublisher().getPublisherName(),
                                "|",
                                response.body().getData().getReporter(),
                                containIframe,
                                logged_in,
                                format1,
                                format2,
                                response.body().getData().getCategory().getCategoryName(),
                                response.body().getData().getTags().getTagName(),
                                response.body().getData().getType().getTypeName());
                    }
                    //======================= tracking ================================
                    dataDetails.setUserLiked(response.body().getData().getUserLiked());
                    if(response.body().getData()!=null) {
                        if (response.body().getData().getTags() != null) {
                            nameTag = response.body().getData().getTags().getTagName();

                            // Any exception while reading the tag id or like count leaves idTag
                            // and followerFeedTag at their previous values (-1 and 0 at first).
                            try {
                                idTag = response.body().getData().getTags().getTagId();
                                followerFeedTag = response.body().getData().getTags().getTagLike();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    source = response.body().getData().getSource();
                    publisher = response.body().getData().getPublisher();

                    galleryPhoto = response.body().getData().getGalleries();

                    // A null publisherUserLiked leaves the follow button and check_follow
                    // unchanged.
                    if (response.body().getData().getPublisher().getPublisherUserLiked() != null) {
                        if (response.body().getData().getPublisher().getPublisherUserLiked() == true) {
                            tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                            tv_follow.setText("Diikuti");
                            tv_follow.setTextColor(Color.parseColor("#20201f"));
                            check_follow = true;
                        } else {
                            tv_follow.setBackgroundResource(R.drawable.boder_follow);
                            tv_follow.setText("Ikuti  +");
                            tv_follow.setTextColor(Color.parseColor("#ffffff"));
                            check_follow = false;
                        }
                    }

                    try {
                        // The singular "Follower" is used only when the count is exactly 1; every
                        // other count, including 0, gets "Followers".
                        if (response.body().getData().getTags()!=null && response.body().getData().getTags().getTagLike() == 1) {
                            tv_followers.setText(response.body().getData().getTags().getTagLike() + " Follower");
                        } else {
                            try {
                                tv_followers.setText(response.body().getData().getTags().getTagLike() + " Followers");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    id_publishers = response.body().getData().getPublisher().getPublisherId();
                    urlSoucre = response.body().getData().getSource();


                    //========================== ListMenu ===========================================================================
                    //========================== ListMenu ===========================================================================
                    listMenu(false);

                    if (response.body().getData().getUserLiked() != null) {
                        if (response.body().getData().getUserLiked() == true) {
                            img_like.setImageResource(R.drawable.menu_liked_read_page);
                            check_like_news = 1;
                            listMenu(response.body().getData().getUserLiked());
                        } else {
                            check_like_news = 0;
                        }
                    }
                    //======================================== HORIZONTAL MENU ===================================================================================
                    //======================================== HORIZONTAL MENU ===================================================================================
                    tv_number_photo.setText(response.body().getData().getGalleries().size() + "");
                    // listURL and listTitle are rebuilt in gallery order, so index i in both lists
                    // refers to gallery i. The full-screen viewer opened from img_title and
                    // tv_lihat reads listURL.
                    adapter_readPage_photo = new RecyclerView_Adapter_ReadPage_Photo(ReadPage.this, response.body().getData().getGalleries(), dataDetails, checkListMenu, position, source, arrData, wwidth);

                    adapter_readPage_photo.listURL.clear();
                    adapter_readPage_photo.listTitle.clear();
                    for (int i = 0; i <= response.body().getData().getGalleries().size() - 1; i++) {
                        adapter_readPage_photo.listURL.add(response.body().getData().getGalleries().get(i).getGalleryPhoto());
                        adapter_readPage_photo.listTitle.add(response.body().getData().getGalleries().get(i).getGalleryBody());
                    }

                    LinearLayoutManager mLayoutManager_horizonal = new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false);
                    rcv_imagehorizontal.setNestedScrollingEnabled(true);
                    rcv_imagehorizontal.setLayoutManager(mLayoutManager_horizonal);
                    rcv_imagehorizontal.setAdapter(adapter_readPage_photo);

                    rcv_imagehorizontal.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView rcv_imagehorizontal, int dx, int dy) {
                            super.onScrolled(rcv_imagehorizontal, dx, dy);
                        }
                    });

                    // While the finger is on the horizontal gallery, slide-to-dismiss is locked so
                    // a sideways swipe scrolls the photos instead of closing the page. Each touch
                    // cancels the pending unlock and schedules a new one, so the lock ends 3000 ms
                    // after the last touch. Returning false leaves the touch to the RecyclerView.
                    rcv_imagehorizontal.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            slidr.lock();
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }

                            handler = new Handler();
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    slidr.unlock();
                                }
                            };
                            handler.postDelayed(runnable, 3000);
                            return false;
                        }
                    });

                    // Any touch on the vertical scroll view unlocks slide-to-dismiss at once,
                    // without waiting for the gallery's 3000 ms timer.
                    nest_scrow.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            slidr.unlock();

                            return false;
                        }
                    });
                    //======================================== HORIZONTAL MENU ===================================================================================
                    //======================================== HORIZONTAL MENU ===================================================================================
                    String format3 = "";
                    // LLLL is the stand-alone full month name in the device's default locale.
                    SimpleDateFormat sdf3 = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                    try {
                        Date objDate3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                        format3 = sdf3.format(objDate3);
                        tv_date.setText(format3);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //======================= DAPATKAN WAKTU DALAM MILISECOND ==================================================
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        sdf.parse(response.body().getData().getPublishedAt()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The comments are shown in the reverse of the order the server sends them.
                    arrDataComment.clear();
                    arrDataComment.addAll(response.body().getData().getComments());
                    Collections.reverse(arrDataComment);

                    adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);

                    LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(ReadPage.this);
                    rcv_komenter.setLayoutManager(mLayoutManager2);
                    rcv_komenter.setAdapter(adapterKomentar);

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

                    tv_source_web.setText(response.body().getData().getPublisher().getPublisherName());
                    // Html.fromHtml decodes entities. Backslashes are then stripped, and any
                    // "&amp;" still left after decoding becomes "&".
                    tv_title.setText(Html.fromHtml(response.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));

                   try {
                        tv_category.setText(Html.fromHtml(response.body().getData().getTags().getTagName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Picasso.get()
                            .load(response.body().getData().getPublisher().getPublisherLogo())
                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                            .into(img_icon);

                    img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ln_one.setVisibility(View.VISIBLE);
                    Photo itemPhoto = new Photo();
                    // Only photos whose ratio is "cover" are loaded into img_title. itemPhoto
                    // keeps the cover being handled, so both branches load that same cover URL.
                    // With several covers, each one overwrites img_title in turn.
                    for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {

                        if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                            itemPhoto = response.body().getData().getPhotos().get(i);
                        }

                        if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                            if (response.body().getData().getPhotos().get(i).getPhotoInformation() != null) {
                                // NO_CACHE, NO_STORE and the network NO_CACHE make Picasso fetch
                                // the cover from the network every time and keep no copy in its
                                // memory cache. RGB_565 uses 2 bytes per pixel instead of 4.
                                Picasso.get()
                                        .load(response.body().getData().getPhotos().get(i).getPhotoUrl())
                                        .config(Bitmap.Config.RGB_565)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                        .into(img_title, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                                // The loading placeholder ln_one is hidden only on
                                                // success; after a failed load it stays visible.
                                                ln_one.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                            }
                                        });
                            } else {
                                if (itemPhoto.getPhotoUrl() != null) {
                                    Picasso.get()
                                            .load(itemPhoto.getPhotoUrl())
                                            .config(Bitmap.Config.RGB_565)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                            .into(img_title, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    ln_one.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                }
                                            });
                                }
                            }

                            // The cover height is two thirds of the width, using integer division;
                            // for example, wwidth 1080 gives a height of 720.
                            setLayoutView(img_title, wwidth, wwidth * 2 / 3);

                        }
                    }


                    // With no photos the loop never runs, so ln_one would otherwise stay visible.
                    if (response.body().getData().getPhotos().size() == 0) {
                        ln_one.setVisibility(View.GONE);
                    }

                    webview2.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // The loading bar shows whenever a load is under 100% and is hidden
                            // only when progress reaches exactly 100.
                            if (newProgress < 100 && ll_newsdetail_type1_loading.getVisibility() == View.GONE) {

                                ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                            }

                            if (newProgress == 100) {

                                ll_newsdetail_type1_loading.setVisibility(View.GONE);
                            }
                        }
                    });

                    // The WebView is cleared before the new HTML is loaded, so a rebuild (for
                    // example after a font change) does not briefly show the previous body.
                    webview2.loadUrl("about:blank");
                    String noBrTagsData = response.body().getData().getBody();
                    noBrTagsData = htmlStyleInjector_Photo(noBrTagsData);
                    // With the asset base URL, relative references in the HTML from
                    // htmlStyleInjector_Photo resolve against the app's bundled assets.
                    webview2.loadDataWithBaseURL("file:///android_asset/", noBrTagsData, "text/html", "UTF-8", "");


                    // Every link navigation in the article body is intercepted and returns true,
                    // so the WebView itself never leaves the injected HTML. Image URLs open
                    // ShowImageWebView. Other URLs containing "http" open WebAct, titled with the
                    // publisher name. Anything else is dropped.
                    webview2.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                // checkShowImage blocks a second image screen for one second, so a
                                // double tap or a repeated navigation opens the viewer only once.
                                if(checkShowImage==false) {
                                    checkShowImage=true;
                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkShowImage=false;
                                        }
                                    },1000);
                                }
                            } else if (url.contains("http")) {
                                startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                            }
                            return true;
                        }
                    });

                    //=========================================================================================================
                    //                                BERITA TERKAIT
                    //=========================================================================================================
                    for (int i = 0; i <= response.body().getData().getRelateds().size() - 1; i++) {
                        if (i == 1 || i == 11) {
                            response.body().getData().getRelateds().get(i).setShow_horizontol(1);
                        }
                    }

                    RecyclerView_Adapter_Berita adapter = new RecyclerView_Adapter_Berita(ReadPage.this, response.body().getData().getRelateds(), false, 0);
                    LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(ReadPage.this);
                    rcv_berita.setLayoutManager(mLayoutManager3);
                    rcv_berita.setAdapter(adapter);

                    // Related impressions are counted only on the first build, not on rebuilds.
                    if(checkAnalytic==false) {
                        impressionRelated(response.body().getData().getCategory().getCategoryName());
                    }

                    if (response.body().getData().getRelateds().size() > 0) {
                        tv_berita.setVisibility(View.VISIBLE);
                    } else {
                        tv_berita.setVisibility(View.GONE);
                    }

                    ln_hide_view.setVisibility(View.VISIBLE);
                    //========= traker =========
                    //========= traker =========
                    try {
                        Bundle bundle = new Bundle();

                        Bundle params1 = new Bundle();
                        String interest_name = "";
                        // Interest names are joined with "|" and the trailing separator is
                        // removed; for example, interests a and b give "a|b", and no interests
                        // give "".
                        for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                            interest_name = interest_name + QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                        }
                        if (interest_name.length() > 0) {
                            interest_name = interest_name.substring(0, interest_name.length() - 1);
                        }
                        params1.putString("age", getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()) + "");
                        params1.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                        params1.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                        params1.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                        params1.putString("interest_name", interest_name);
                        params1.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                        params1.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                        if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                            params1.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                            params1.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                        } else {
                            params1.putString("city", "");
                            params1.putString("province", "");
                        }
                        params1.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                        params1.putString("followed_tag", "");
                        params1.putString("followed_channel", "");

                        // is_vertical is true as soon as any photo of the article has the ratio
                        // "9:16".
                        boolean check169 = false;
                        for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                            if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                check169 = true;
                            }
                        }

                        bundle.putString("publisher_name",response.body().getData().getPublisher().getPublisherName());
                        bundle.putString("category_name",response.body().getData().getCategory().getCategoryName());
                        try {
                            bundle.putString("tag_name", response.body().getData().getTags().getTagName());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // type_name is always "photo" on this page, whatever type the server
                        // reports.
                        bundle.putString("type_name", "photo");
                        bundle.putString("is_headline", response.body().getData().getHeadline().toString());
                        bundle.putString("is_vertical", check169 + "");
                        bundle.putString("game_tag", "");

                        KruxEventAggregator.trackPageView("read_article", bundle, params1);
                    } catch (Exception e) {

                    }

                    Log.e("DataDetailsList","DataDetailsList success");


                    // A non-empty "pushNoti" extra means the page was opened from a notification.
                    // In that case it shows a trending list of the ten most viewed articles
                    // ("sort=-view&limit=10") instead of the header section.
                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        rl_push_treding.setVisibility(View.VISIBLE);
                        rl_nopush_notification.setVisibility(View.GONE);
                        RecyclerView rc_lv = findViewById(R.id.rcv_trending_push);
                        Log.e("DataDetailsList","setDataTrendingPush");
                        setDataTrendingPush(rc_lv, "api/article?sort=-view&limit=10");

                    } else {
                       Log.e("DataDetailsList","getHeader");
                        rl_push_treding.setVisibility(View.GONE);
                        rl_nopush_notification.setVisibility(View.VISIBLE);
                        getHeader();

                    }
                    //========================================= FIREBASE =============================================
                    //========================================= FIREBASE =============================================
                    String timeStamps = simpleDateFormat.format(new Date());
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "read page - photo");
                    bundle.putString("content_type", "photo");
                    // page_number is the number of gallery photos.
                    bundle.putInt("page_number",response.body().getData().getGalleries().size());
                    bundle.putString("content_title", response.body().getData().getTitle());
                    bundle.putString("content_category", response.body().getData().getCategory().getCategoryName());
                    bundle.putString("publisher_name", response.body().getData().getPublisher().getPublisherName());

                    if(response.body().getData()!=null) {
                        if (response.body().getData().getPublishedAt() != null) {
                            if (response.body().getData().getPublishedAt().length() > 0) {
                                // publishedAt is split on its first space into a date part and a
                                // time part. The value must contain a space; otherwise index 1
                                // does not exist.
                                String princessName[] = response.body().getData().getPublishedAt().split(" ");
                                Log.d("publish::date", princessName[0]);
                                Log.d("publish::time", princessName[1]);

                                bundle.putString("publication_date", princessName[0]);
                                bundle.putString("publication_time", princessName[1]);
                            }
                        }
                    }
                    bundle.putString("tag", response.body().getData().getTags().getTagName());
                    bundle.putString("author_name", response.body().getData().getReporter());
                    bundle.putString("editor_name", "N/A");
                    bundle.putString("event_timestamp", timeStamps);
                    firebaseAnalytics.logEvent("open_screen", bundle);

                }
            }

            // Retrofit calls onFailure both for network errors and for a response body it cannot
            // convert into DataShowDetails. After a one-second delay, a socket timeout opens
            // Time_out with request code 56, and a lost connection opens it with code 87. Any
            // other failure shows no screen and falls through to the DataShowDetails2 request
            // below.
            @Override
            public void onFailure(Call<DataShowDetails> call, final Throwable t) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (t instanceof SocketTimeoutException) {
                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 56), 56);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            probar.setVisibility(View.GONE);
                        } else if (QTSHelp.checkInternet(ReadPage.this) == false) {
                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 87), 87);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            probar.setVisibility(View.GONE);
                        }
                    }
                }, 1000);

                // Timeouts are not retried here; they are left to the Time_out screen. Every other
                // failure asks for the same article again, read into the DataShowDetails2 model,
                // which this path treats as having no tag data.
                if (!(t instanceof SocketTimeoutException)) {
                    //GET DATA DETAILS
                    APIUtils.getAPIService3().DataDetailsList2("api/article/" + dataDetails.getId(),
                            "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<DataShowDetails2>() {
                        @Override
                        public void onResponse(Call<DataShowDetails2> call, final Response<DataShowDetails2> response) {
                            if (response.isSuccessful()) {
                                //RECYCLERVIEW WIDGET
                                setDataWidget(response.body().getData().getWidget());

                                //GET CATEGORY NAME
                                if( response.body().getData().getCategory()!=null) {
                                    if( response.body().getData().getCategory().getCategoryName()!=null) {
                                        tv_category_name_toolbar.setText(response.body().getData().getCategory().getCategoryName());
                                    }
                                }

                                //======================= tracking ===================================
                                String containIframe = "no";

                                if (htmlStyleInjector(response.body().getData().getBody()).contains("<iframe")) {
                                    containIframe = "yes";
                                }
                                String logged_in;
                                if (QTSHelp.getcheckUser(ReadPage.this)) {
                                    logged_in = "logged_in";
                                } else {
                                    logged_in = "not_logged_in";
                                }
                                String format1 = "";
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date objDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                                    format1 = sdf1.format(objDate1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String format2 = "";
                                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                                try {
                                    Date objDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                                    format2 = sdf2.format(objDate2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // This model gives no tag name, so "|" is sent in its place.
                                // Tag-related fields on this path are blanked below.
                                if(checkAnalytic==false) {
                                    trackerField(response.body().getData().getTitle(),
                                            response.body().getData().getPublisher().getPublisherName(),
                                            "|",
                                            response.body().getData().getReporter(),
                                            containIframe,
                                            logged_in,
                                            format1,
                                            format2,
                                            response.body().getData().getCategory().getCategoryName(),
                                            "|",
                                            response.body().getData().getType().getTypeName());
                                }
                                //======================= tracking ================================

                                dataDetails.setUserLiked(response.body().getData().getUserLiked());

                                nameTag = "";
                                source = response.body().getData().getSource();
                                publisher = response.body().getData().getPublisher();
                                galleryPhoto = response.body().getData().getGalleries();


                                if (response.body().getData().getPublisher().getPublisherUserLiked() != null) {
                                    if (response.body().getData().getPublisher().getPublisherUserLiked() == true) {
                                        tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                        tv_follow.setText("Diikuti");
                                        tv_follow.setTextColor(Color.parseColor("#20201f"));
                                        check_follow = true;
                                    } else {
                                        tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                        tv_follow.setText("Ikuti  +");
                                        tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                        check_follow = false;
                                    }
                                }

                                // -1 marks that this article has no tag to like.
                                check_like_tag = -1;
                                id_publishers = response.body().getData().getPublisher().getPublisherId();
                                urlSoucre = response.body().getData().getSource();


                                //========================== ListMenu ===========================================================================
                                //========================== ListMenu ===========================================================================
                                listMenu(false);

                                if (response.body().getData().getUserLiked() != null) {
                                    if (response.body().getData().getUserLiked() == true) {
                                        img_like.setImageResource(R.drawable.menu_liked_read_page);
                                        check_like_news = 1;
                                        listMenu(response.body().getData().getUserLiked());
                                    } else {
                                        check_like_news = 0;
                                    }
                                }
                                //======================================== HORIZONTAL MENU ===================================================================================
                                //======================================== HORIZONTAL MENU ===================================================================================
                                tv_number_photo.setText(response.body().getData().getGalleries().size() + "");
                                adapter_readPage_photo = new RecyclerView_Adapter_ReadPage_Photo(ReadPage.this, response.body().getData().getGalleries(), dataDetails, checkListMenu, position, source, arrData, wwidth);

                                adapter_readPage_photo.listURL.clear();
                                adapter_readPage_photo.listTitle.clear();
                                for (int i = 0; i <= response.body().getData().getGalleries().size() - 1; i++) {
                                    adapter_readPage_photo.listURL.add(response.body().getData().getGalleries().get(i).getGalleryPhoto());
                                    adapter_readPage_photo.listTitle.add(response.body().getData().getGalleries().get(i).getGalleryBody());
                                }

                                LinearLayoutManager mLayoutManager_horizonal = new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false);
                                rcv_imagehorizontal.setNestedScrollingEnabled(true);
                                rcv_imagehorizontal.setLayoutManager(mLayoutManager_horizonal);
                                rcv_imagehorizontal.setAdapter(adapter_readPage_photo);

                                rcv_imagehorizontal.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView rcv_imagehorizontal, int dx, int dy) {
                                        super.onScrolled(rcv_imagehorizontal, dx, dy);
                                    }
                                });

                                rcv_imagehorizontal.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        slidr.lock();
                                        if (runnable != null) {
                                            handler.removeCallbacks(runnable);
                                        }

                                        handler = new Handler();
                                        runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                slidr.unlock();
                                            }
                                        };
                                        handler.postDelayed(runnable, 3000);
                                        return false;
                                    }
                                });

                                nest_scrow.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        slidr.unlock();

                                        return false;
                                    }
                                });
                                //======================================== HORIZONTAL MENU ===================================================================================
                                //======================================== HORIZONTAL MENU ===================================================================================
                                String format3 = "";
                                SimpleDateFormat sdf3 = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                                try {
                                    Date objDate3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt());
                                    format3 = sdf3.format(objDate3);
                                    tv_date.setText(format3);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                //======================= DAPATKAN WAKTU DALAM MILISECOND ==================================================
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    sdf.parse(response.body().getData().getPublishedAt()).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                arrDataComment.clear();
                                arrDataComment.addAll(response.body().getData().getComments());
                                Collections.reverse(arrDataComment);

                                adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);

                                LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(ReadPage.this);
                                rcv_komenter.setLayoutManager(mLayoutManager2);
                                rcv_komenter.setAdapter(adapterKomentar);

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

                                tv_source_web.setText(response.body().getData().getPublisher().getPublisherName());
                                tv_title.setText(Html.fromHtml(response.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));

                                tv_category.setText("");

                                Picasso.get()
                                        .load(response.body().getData().getPublisher().getPublisherLogo())
                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                        .into(img_icon);

                                img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ln_one.setVisibility(View.VISIBLE);
                                Photo itemPhoto = new Photo();
                                for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {

                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                        itemPhoto = response.body().getData().getPhotos().get(i);
                                    }

                                    if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("cover")) {
                                        if (response.body().getData().getPhotos().get(i).getPhotoInformation() != null) {
                                            Picasso.get()
                                                    .load(response.body().getData().getPhotos().get(i).getPhotoUrl())
                                                    .config(Bitmap.Config.RGB_565)
                                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                    .into(img_title, new com.squareup.picasso.Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            ln_one.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                        }
                                                    });
                                        } else {
                                            if (itemPhoto.getPhotoUrl() != null) {
                                                Picasso.get()
                                                        .load(itemPhoto.getPhotoUrl())
                                                        .config(Bitmap.Config.RGB_565)
                                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                        .into(img_title, new com.squareup.picasso.Callback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                ln_one.setVisibility(View.GONE);
                                                            }

                                                            @Override
                                                            public void onError(Exception e) {
                                                            }
                                                        });
                                            }
                                        }

                                        setLayoutView(img_title, wwidth, wwidth * 2 / 3);

                                    }
                                }


                                if (response.body().getData().getPhotos().size() == 0) {
                                    ln_one.setVisibility(View.GONE);
                                }

                                webview2.setWebChromeClient(new WebChromeClient() {

                                    @Override
                                    public void onProgressChanged(WebView view, int newProgress) {
                                        if (newProgress < 100 && ll_newsdetail_type1_loading.getVisibility() == View.GONE) {

                                            ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                            ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                        }

                                        if (newProgress == 100) {

                                            ll_newsdetail_type1_loading.setVisibility(View.GONE);
                                        }
                                    }
                                });


                                webview2.loadUrl("about:blank");
                                String noBrTagsData = response.body().getData().getBody();
                                noBrTagsData = htmlStyleInjector_Photo(noBrTagsData);
                                webview2.loadDataWithBaseURL("file:///android_asset/", noBrTagsData, "text/html", "UTF-8", "");


                                webview2.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                            if(checkShowImage==false) {
                                                checkShowImage=true;
                                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        checkShowImage=false;
                                                    }
                                                },1000);
                                            }
                                        } else if (url.contains("http")) {
                                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                                        }
                                        return true;
                                    }
                                });

                                //=========================================================================================================
                                //                                BERITA TERKAIT
                                //=========================================================================================================
                                for (int i = 0; i <= response.body().getData().getRelateds().size() - 1; i++) {
                                    if (i == 1 || i == 11) {
                                        response.body().getData().getRelateds().get(i).setShow_horizontol(1);
                                    }
                                }

                                RecyclerView_Adapter_Berita adapter = new RecyclerView_Adapter_Berita(ReadPage.this, response.body().getData().getRelateds(), false, 0);
                                LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(ReadPage.this);
                                rcv_berita.setLayoutManager(mLayoutManager3);
                                rcv_berita.setAdapter(adapter);

                                if(checkAnalytic==false) {
                                    impressionRelated(response.body().getData().getCategory().getCategoryName());
                                }

                                if (response.body().getData().getRelateds().size() > 0) {
                                    tv_berita.setVisibility(View.VISIBLE);
                                } else {
                                    tv_berita.setVisibility(View.GONE);
                                }

                                ln_hide_view.setVisibility(View.VISIBLE);
                                //========= traker =========
                                //========= traker =========
                                try {
                                    Bundle bundle = new Bundle();

                                    Bundle params1 = new Bundle();
                                    String interest_name = "";
                                    for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                                        interest_name = interest_name + QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                                    }
                                    if (interest_name.length() > 0) {
                                        interest_name = interest_name.substring(0, interest_name.length() - 1);
                                    }
                                    params1.putString("age", getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()) + "");
                                    params1.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                                    params1.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                                    params1.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                                    params1.putString("interest_name", interest_name);
                                    params1.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                                    params1.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                                    if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                                        params1.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                                        params1.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                                    } else {
                                        params1.putString("city", "");
                                        params1.putString("province", "");
                                    }
                                    params1.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                                    params1.putString("followed_tag", "");
                                    params1.putString("followed_channel", "");

                                    boolean check169 = false;
                                    for (int i = 0; i <= response.body().getData().getPhotos().size() - 1; i++) {
                                        if (response.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                            check169 = true;
                                        }
                                    }

                                    bundle.putString("publisher_name",response.body().getData().getPublisher().getPublisherName());
                                    bundle.putString("category_name",response.body().getData().getCategory().getCategoryName());
                                    bundle.putString("tag_name", "");
                                    bundle.putString("type_name", "photo");
                                    bundle.putString("is_headline", response.body().getData().getHeadline().toString());
                                    bundle.putString("is_vertical", check169 + "");
                                    bundle.putString("game_tag", "");

                                    KruxEventAggregator.trackPageView("read_article", bundle, params1);
                                } catch (Exception e) {

                                }


                                // The label depends on whether the returned list is empty, but the
                                // count shown is the one already stored in dataDetails.
                                if (response.body().getData().getComments().size() > 0) {
                                    tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                    tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                } else {
                                    tv_count_komment.setText("Beri komentar");
                                    tv_count_komment_push.setText("Beri komentar");
                                }
                                Log.e("DataDetailsList","DataDetailsList success");
                                if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                                    rl_push_treding.setVisibility(View.VISIBLE);
                                    rl_nopush_notification.setVisibility(View.GONE);
                                    RecyclerView rc_lv = findViewById(R.id.rcv_trending_push);
                                    Log.e("DataDetailsList","setDataTrendingPush");

                                    setDataTrendingPush(rc_lv, "api/article?sort=-view&limit=10");

                                } else {
                                    Log.e("DataDetailsList","getHeader");
                                    rl_push_treding.setVisibility(View.GONE);
                                    rl_nopush_notification.setVisibility(View.VISIBLE);
                                    getHeader();
                                }

                            }
                        }

                        // A failure of this second request is ignored; the page is left as it is.
                        @Override
                        public void onFailure(Call<DataShowDetails2> call, Throwable t) {

                        }
                    });
                }
            }
        });

        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // formatDate is taken on each click, so every click reports its own time.
                String formatDate = simpleDateFormat.format(new Date());
                // Opens the full comment list, then logs a "see_all_comments" event and an
                // "open_screen" event for the comments screen.
                startActivity(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title", dataDetails.getTitle()));
                //============================================FIREBASE=============================================
                //============================================FIREBASE=============================================
                //============================================ See All Comments=========================================
                //============================================ See All Comments=========================================
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "See all comments");
                bundle.putString("content_type", dataDetails.getType().getTypeName());
                bundle.putString("content_title", dataDetails.getTitle());
                bundle.putString("content_category",dataDetails.getCategory().getCategoryName());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("see_all_comments", bundle);
                //============================================SCREEN CLASS=============================================
                //============================================SCREEN CLASS=============================================
                //============================================ Screen Class=========================================
                //============================================ Screen Class=========================================
                Bundle bundle2 = new Bundle();
                bundle2.putString("screen_name", "comments");
                firebaseAnalytics.logEvent("open_screen", bundle2);
            }
        });
        // Opens the full-screen viewer on the gallery URLs from the detail response, starting at
        // the first image. The overlay receives the current galleryPhoto list.
        img_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageViewer.Builder builder = new ImageViewer.Builder<>(ReadPage.this, adapter_readPage_photo.listURL).setStartPosition(0);
                builder.allowSwipeToDismiss(true);
                builder.allowZooming(true);
                overlayView = new ImageOverlayView(ReadPage.this, dataDetails, checkListMenu, position, galleryPhoto, source, arrData);
                builder.setOverlayView(overlayView);
                builder.setImageChangeListener(getImageChangeListener());
                builder.show();
            }
        });
        tv_lihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with tv_load_more, this timestamp is taken on each click.
                String formatDate = simpleDateFormat.format(new Date());
                ImageViewer.Builder builder = new ImageViewer.Builder<>(ReadPage.this, adapter_readPage_photo.listURL).setStartPosition(0);
                builder.allowSwipeToDismiss(true);
                builder.allowZooming(true);
                overlayView = new ImageOverlayView(ReadPage.this, dataDetails, checkListMenu, position, galleryPhoto, source, arrData);
                builder.setOverlayView(overlayView);
                builder.setImageChangeListener(getImageChangeListener());
                builder.show();
                //============================================FIREBASE=============================================
                //============================================FIREBASE=============================================
                //============================================ See All Photos=========================================
                //============================================ See All Photos=========================================
                Bundle bundle2 = new Bundle();
                bundle2.putString("screen_name", "read page - photo");
                bundle2.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                bundle2.putString("content_title", dataDetails.getTitle());
                bundle2.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("see_all_photos", bundle2);

            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check_follow reflects the server state set in the response, and it decides
                // whether this tap follows or unfollows.
                if (check_follow == false) {
                    postLikePublishers();
                } else {
                    postUnLikePublishers();
                }
            }
        });

        // Closes the magazine sheet. It animates whichever panel is showing, hides the sheet after
        // the 300 ms animation, re-enables pull-to-refresh and hides the keyboard.
        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {
                    rl_animation.startAnimation(aminBottomtoTop);
                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });

        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches from the magazine list to the name entry. The field is cleared and
                // shown after 200 ms, once the slide-out has started.
                rl_animation.setVisibility(View.GONE);
                rl_batal.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.slide_out_bottom));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edt_name_batal.setText("");
                        rl_batal.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        });

        // Goes back from name entry to the magazine list. The panels are swapped after the 300 ms
        // animation.
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);
                rl_batal.startAnimation(aminBottomtoTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation.setVisibility(View.VISIBLE);
                        rl_batal.setVisibility(View.GONE);
                        rl_name_magazine.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        // check_like_news is 1 when liked and 0 otherwise. The tap updates the local menu state
        // and the server together, and the bookmark is tracked in either case.
        ln_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //======================= tracking Bookmark===================================
                //======================= tracking Bookmark===================================
                trackBookmark();
                //======================= tracking ================================

                if (check_like_news == 0) {
                    likeArticler();
                    postLikeNews();
                } else {
                    unLikeArticler();
                    postUnLikeNews();
                }

            }
        });

        // Stops any refresh spinner left running from a pull-to-refresh.
        swipe_reload.setRefreshing(false);
    }

    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        return new ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int i) {
                final String formatDate = simpleDateFormat.format(new Date());
                try {
                    if (adapter_readPage_photo.listTitle != null && adapter_readPage_photo.listTitle.size() > 0) {
                        String text = adapter_readPage_photo.listTitle.get(i);
                        overlayView.setShareText(text);

                        overlayView.setDescription(adapter_readPage_photo.listTitle.get(i), (i + 1), RecyclerView_Adapter_ReadPage_Photo.listURL.size());
                        Log.d("Swipe-Artikel-Photo-Gallery", "yes");
                        if ((i + 1) == adapter_readPage_photo.listTitle.size()) {
                            Log.d("gallery-foto", "selesai");
                        }

                        if (posPhotoGallery < i) {
                            Log.d("swipe-gallery ", "LEFT");
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("navigation_type", "swipe left");
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        } else if (posPhotoGallery > i) {
                            Log.d("swipe-gallery ", "RIGHT");

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("navigation_type", "swipe right");
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        }

                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        }
                        posPhotoGallery = i;
                    }
                } catch (Exception e) {
                }

            }
        };
    }

    private String htmlStyleInjector_Photo(String json) {
        return "<html>" +
                "<head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
                "<style type='text/css'>" +
                "@font-face { font-family: 'TextFont'; src: url('fonts/SourceSansPro-Regular.ttf');}" +
                "html{margin:20px;padding:0;}" +
                "body {" +
                "font-family: 'TextFont';" +
                "margin: 0;" +
                "padding: 0;" +
                "color: #363636;" +
                "font-size: " + font_size + "px!important;" +
                "line-height: 1.8;" +
                "background: white;" +
                "}" +

                "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "height: auto%!important;" +
                "}" +

                ".instagram-media" +
                "{" +
                "width: 100%!important;" +
                "}" +

                "#instagram-embed-0" +
                "{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "}" +

                "</style>" +
                "</head>" +
                "<body>" +
                // Unescape the article markup and adjust embeds and links for the web view
                json
                        .replace("&quot;", "\"")
                        .replace("<p>&lt;", "<")
                        .replace("&gt;</p>", ">")
                        .replace("&gt;", ">")
                        .replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("allowfullscreen", "allowfullscreen=true")
                        .replace("&amp;rsquo;", "'")
                        .replace("&amp;#39;", "'")
                        .replace("&amp;ldquo;", "“")
                        .replace("&amp;rdquo;", "”")
                        .replace("&amp;nbsp;", " ")
                        .replace("&amp;ndash;", "-")
                        .replace("&amp;amp;", "&")
                        .replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"http://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "—")
                        .replace("&amp;copy;", "©")
                        .replace("autoplay=true", "autoplay=false")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                +
                "</body>" +
                "</html>";
    }

    /**
     * Builds the video read page: it binds the extra views, wires the font slider, menu and
     * magazine sheet, then loads the article and fills everything in the callback. checkAnalytic
     * is true when called again for a font-size rebuild.
     */
    private void initUI_Video(final boolean checkAnalytic) {
        // pageVideo counts how many times the video page has been built, including rebuilds.
        pageVideo++;
        tv_noti_comment = (TextView) findViewById(R.id.tv_noti_comment);
        seebar_font_size = (AppCompatSeekBar) findViewById(R.id.seebar_font_size);
        img_aa = (ImageView) findViewById(R.id.img_aa);
        rl_img_aa = (RelativeLayout) findViewById(R.id.rl_img_aa);
        view_enable = findViewById(R.id.view_enable);
        //video

        final LinearLayout ln_load_video = (LinearLayout) findViewById(R.id.ln_load_video);

        this.webview = (VideoEnabledWebView) findViewById(R.id.webview2);
        this.webview2 = (WebView) findViewById(R.id.webview);
        // The player area is kept at a 3:2 ratio, e.g. a width of 1080 px gives a height of 720
        // px. Both the WebView and its loading placeholder get the same size so one covers the
        // other exactly.
        setLayoutView_Video(webview,wwidth,wwidth*2/3);
        setLayoutView_Video(ln_load_video,wwidth,wwidth*2/3);
        probar2 = (ProgressBar) findViewById(R.id.probar2);
        img_next_trending = (ImageView) findViewById(R.id.img_next_trending);
        probar2.setIndeterminate(true);

        rl_nopush_notification = (LinearLayout) findViewById(R.id.rl_nopush_notification);
        rl_push_treding = (RelativeLayout) findViewById(R.id.rl_push_treding);

        // tv_source_web and the other text views used here must already be bound before this
        // method runs.
        tv_source_web.setTypeface(SemiBold);
        tv_load_more.setTypeface(SemiBold);
        tv_berita.setTypeface(SemiBold);
        tv_komentar.setTypeface(SemiBold);
        tv_category.setTypeface(SemiBold);
        tv_date.setTypeface(Regular);
        tv_follow.setTypeface(Regular);
        tv_post.setTypeface(Regular);
        edt_komentar.setTypeface(Regular);
        lv_menu.setAdapter(adapter_menu);
        img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rl_img_aa.getVisibility() == View.VISIBLE){
                    rl_img_aa.setVisibility(View.GONE);
                }else {
                    rl_img_aa.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_img_aa.setVisibility(View.GONE);
            }
        });


        // The stored value is a slider step from 0 to 2, not a point size.
        seebar_font_size.setProgress(QTSHelp.getFontSize(this));
        seebar_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {

                // Steps 0, 1 and 2 map to 18, 21 and 24. Any other value keeps the previous
                // font_size.
                if(progress == 0){
                    font_size = 18;
                }else if (progress == 1) {
                    font_size = 21;
                }else if (progress == 2) {
                    font_size = 24;
                }
                // The step is saved before the rebuild so the rebuilt views read the new size.
                QTSHelp.setFontSize(ReadPage.this,progress);
                // Dragging the seek bar fires many progress events. This flag lets only the first
                // one schedule a rebuild. Later events in the same 300 ms window still update
                // font_size and the stored setting, so the rebuild uses the latest value.
                if(!checkResizeFont){
                    checkResizeFont = true;
                    // The rebuild runs 300 ms later. Paged articles clear insertPoint and rebuild
                    // from the first page; other articles go through the init method for their
                    // type. Each rebuild passes true, so trackerField, impressionRelated and the
                    // ReadPage-level tracking are skipped and a font change is not counted as a
                    // new view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(dataDetails.getPages()!=null && dataDetails.getPages() > 0){
                                countAddPaging = 0;
                                insertPoint.removeAllViews();
                                initUI_Paging(true);
                            }else {
                                if (dataDetails != null && dataDetails.getType()!=null
                                        && dataDetails.getType().getTypeName().toLowerCase().equals("video")) {
                                    initUI_Video(true);
                                }else if(dataDetails != null && dataDetails.getType()!=null && dataDetails.getType().getTypeName().toLowerCase().equals("photo")) {
                                    initUI_Photo(true);
                                }else{
                                    initUI_Read(true);
                                }
                            }
                            // Cleared only after the rebuild has been started, so the next slider
                            // move can schedule another one.
                            checkResizeFont = false;
                        }
                    },300);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        img_next_trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReadPage.this,Home.class);
                // Home is opened as a fresh task with the "open_trending" extra, and this page is
                // finished so Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("open_trending","open_trending");
                startActivity(intent);
                finish();
                Log.e("1", "7");
            }
        });
        ln_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_menu.setVisibility(View.VISIBLE);
                // The menu is made visible before its entry animation so the animation can be
                // seen.
                rl_animation2.startAnimation(aminToptoBottom);
            }
        });
        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation2.startAnimation(aminBottomtoTop);
                // Hiding waits 300 ms so the exit animation can finish before the view disappears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                },300);
            }
        });

        Log.e("DataDetailsList", "DataDetailsList" );
        // The article is fetched by id with the stored token sent as a Bearer header. Everything
        // below runs on the Retrofit callback after the response arrives, not in the order the
        // listeners above were set.
        APIUtils.getAPIService3().DataDetailsList("api/article/" + dataDetails.getId(), "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<DataShowDetails>() {
            @Override
            public void onResponse(Call<DataShowDetails> call, Response<DataShowDetails> response) {
                // A non-2xx response does nothing here. The hidden content stays hidden and
                // onFailure is not called.
                if (response.isSuccessful()) {
                    // good response
                    setDataWidget(response.body().getData().getWidget());
                    // The response carries a single tag object, wrapped here in a one-element list
                    // for the tag adapter. If reading it throws, the list stays empty.
                    dataTag.clear();
                    try {
                        dataTag.add(response.body().getData().getTags());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    adapter_tag = new RecyclerView_Adapter_Tag(ReadPage.this,dataTag,response.body().getData().getCategory().getCategoryName());
                    LinearLayoutManager llm_tag = new LinearLayoutManager(ReadPage.this);
                    rcv_tag.setLayoutManager(llm_tag);
                    rcv_tag.setAdapter(adapter_tag);

                    // The toolbar keeps its previous text if the category or its name is missing.
                    if(response.body().getData().getCategory() != null && response.body().getData().getCategory().getCategoryName() != null){
                        tv_category_name_toolbar.setText(response.body().getData().getCategory().getCategoryName());
                    }
                    dataDetails.setComments(response.body().getData().getComments_count());
                    int count = response.body().getData().getComments_count();
                    // Counts below 1000 are shown as plain digits.
                    if(count < 1000){
                        tv_noti_comment.setText(count + "");
                    }else {
                        // exp is the power of 1000 below count, e.g. 1500 gives
                        // log(1500)/log(1000) ≈ 1.06, so exp is 1. That gives "1.5k", and 2000
                        // gives "2.0k", which becomes "2k" once ".0" is removed. exp is at least 1
                        // here because count is at least 1000, so charAt(exp-1) starts at 'k'.
                        int exp = (int) (Math.log(count) / Math.log(1000));
                        tv_noti_comment.setText(String.format("%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp-1)).replace(".0",""));
                    }
                    if(dataDetails.getComments() > 0){
                        tv_noti_comment.setVisibility(View.VISIBLE);
                        tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                    }else {
                        tv_noti_comment.setVisibility(View.GONE);
                        tv_count_komment.setText("Beri komentar");
                        tv_count_komment_push.setText("Beri komentar");
                    }
                    // getComments() returns an object here. A null count leaves tv_load_more's
                    // text unchanged.
                    if(dataDetails.getComments() != null){
                        if(dataDetails.getComments().intValue() == 0){
                            tv_load_more.setText("Lihat semua komentar");
                        }else {
                            tv_load_more.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        }
                    }
                    String LoginStatus = "not_logged_in";
                    if(QTSHelp.getcheckUser(ReadPage.this)){
                        LoginStatus = "logged_in";
                    }else{
                        LoginStatus = "not_logged_in";
                    }
                    //date
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                    String date2 = "";
                    try {
                        date2 = dateFormat2.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //time
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm:ss");
                    String time = "";
                    try {
                        time = dateFormat3.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // checkAnalytic is false on the first load and true on a font-size rebuild.
                    // This keeps trackerField and impressionRelated from firing twice for the same
                    // article.
                    if(!checkAnalytic) {
                        trackerField(response.body().getData().getTitle(), response.body().getData().getPublisher().getPublisherName(),
                                "|", response.body().getData().getReporter(), "yes", LoginStatus,
                                date2, time, response.body().getData().getCategory().getCategoryName(),
                                response.body().getData().getTags().getTagName(), response.body().getData().getType().getTypeName());
                    }

                    //publisher
                    if (response.body().getData().getVideos().size() > 0) {
                        if(response.body().getData() != null && response.body().getData().getTags() != null){
                            nameTag = response.body().getData().getTags().getTagName();
                            try{
                                idTag = response.body().getData().getTags().getTagId();
                                followerFeedTag = response.body().getData().getTags().getTagLike();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        source = response.body().getData().getSource();
                        publisher = response.body().getData().getPublisher();

                        // A null publisher like-state leaves the follow button and check_follow as
                        // they were.
                        if(response.body().getData().getPublisher().getPublisherUserLiked() != null){
                            if(response.body().getData().getPublisher().getPublisherUserLiked()){
                                tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                tv_follow.setText("Diikuti");
                                tv_follow.setTextColor(Color.parseColor("#20201f"));
                                check_follow = true;
                            }else {
                                tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                tv_follow.setText("Ikuti  +");
                                tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                check_follow = false;
                            }
                        }
                        try {
                            // "Follower" is singular only for exactly 1. Any other count,
                            // including 0, uses "Followers".
                            if(response.body().getData().getTags() != null && response.body().getData().getTags().getTagLike() == 1){
                                tv_followers.setText(response.body().getData().getTags().getTagLike() + " Follower");
                            }else{
                                try {
                                    tv_followers.setText(response.body().getData().getTags().getTagLike() + " Followers");
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Picasso.get().load(response.body().getData().getPublisher().getPublisherLogo())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .into(img_icon);
                        id_publishers = response.body().getData().getPublisher().getPublisherId();

                        urlSoucre = response.body().getData().getSource();

                        //more
                        listMenu(false);
                        if(response.body().getData().getUserLiked() != null){
                            if(response.body().getData().getUserLiked()){
                                img_like.setImageResource(R.drawable.menu_liked_read_page);
                                check_like_news = 1;
                                listMenu(response.body().getData().getUserLiked());

                            }else {
                                check_like_news = 0;
                            }
                        }

                        // "LLLL" prints the full standalone month name in the device locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                        String date = null;
                        try {
                            date = dateFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getData().getPublishedAt()));
                            tv_date.setText(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        try {
                            Date date_c = formatter.parse(response.body().getData().getPublishedAt());
                            long currentTimeMillis = date_c.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        arrDataComment.clear();
                        arrDataComment.addAll(response.body().getData().getComments());
                        // Comments are shown in the reverse of the order the API returned them.
                        Collections.reverse(arrDataComment);
                        adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                        LinearLayoutManager llm_komnet = new LinearLayoutManager(ReadPage.this);
                        rcv_komenter.setLayoutManager(llm_komnet);
                        rcv_komenter.setAdapter(adapterKomentar);

                        // The separator line and the "see all" link are shown only when at least
                        // one comment came back.
                        if (arrDataComment.size() > 0) {
                            view_line_komment.setVisibility(View.VISIBLE);
                        }else {
                            view_line_komment.setVisibility(View.GONE);
                        }

                        if (arrDataComment.size() > 0) {
                            tv_load_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_load_more.setVisibility(View.GONE);
                        }
                        tv_source_web.setText(response.body().getData().getPublisher().getPublisherName());
                        // The title's HTML is reduced to plain text, then backslashes and any
                        // remaining "&amp;" are removed.
                        tv_title.setText(Html.fromHtml(response.body().getData().getTitle()).toString().replace("\\","").replace("&amp;","&"));
                        try {
                            tv_category.setText(Html.fromHtml(response.body().getData().getTags().getTagName()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Loading about:blank first drops the previous document before the new
                        // HTML is injected. The asset base URL lets the injected HTML refer to
                        // files under the app's assets.
                        webview2.loadUrl("about:blank");
                        webview2.loadDataWithBaseURL("file:///android_asset/",htmlStyleInjector_Video2(response.body().getData().getBody()), "text/html", "UTF-8", "");
                        Log.e("video: ",htmlStyleInjector_Video(response.body().getData().getVideos().get(0).getVideoBody()));
                        webview.loadUrl("about:blank");
                        // webview plays the first video's embed HTML only; any further videos in
                        // the list are not shown.
                        webview.loadDataWithBaseURL("file:///android_asset/",htmlStyleInjector_Video(response.body().getData().getVideos().get(0).getVideoBody()), "text/html", "UTF-8", "");
                        // Every link tapped inside the video page is handled here and the method
                        // always returns true, so this WebView itself never navigates away from
                        // the injected HTML. Image URLs open ShowImageWebView, other http(s) URLs
                        // open WebAct, and any other scheme is dropped.
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if(url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")){
                                    // checkShowImage blocks a second image screen for 1 second
                                    // after one is opened. A tap that fires more than one load
                                    // event therefore starts ShowImageWebView only once.
                                    if(!checkShowImage) {
                                        checkShowImage = true;
                                        startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkShowImage = false;
                                            }
                                        }, 1000);
                                    }
                                }else if(url.contains("http")) {
                                    // The publisher name already shown in tv_source_web becomes
                                    // the title of the in-app browser, so tv_source_web must be
                                    // set before any link can be tapped.
                                    startActivity(new Intent(ReadPage.this, WebAct.class)
                                            .putExtra("url", url)
                                            .putExtra("title", tv_source_web.getText().toString())
                                    );
                                }
                                return true;
                            }
                        });
                        // webview2 shows the article body, while webview holds only the video
                        // embed. Only webview gets the link-handling client above.
                        webview2.setWebChromeClient(new WebChromeClient());
                        webview2.clearCache(true);
                        webview2.clearHistory();
                        webview2.getSettings().setJavaScriptEnabled(true);
                        webview2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webview2.getSettings().setLoadsImagesAutomatically(true);


                        webview.clearCache(true);
                        webview.clearHistory();
                        webview.getSettings().setJavaScriptEnabled(true);
                        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webview.getSettings().setLoadsImagesAutomatically(true);
                        // getDimension returns the size in pixels for this device, and the cast
                        // drops the fraction.
                        Resources r = ReadPage.this.getResources();
                        float defaultSize = r.getDimension(R.dimen.textsize);
                        webview.getSettings().setDefaultFontSize((int) defaultSize);


                        // Initialize the VideoEnabledWebChromeClient and set event handlers
                        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
                        final ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);

                        // The loading view is inflated without a parent because
                        // VideoEnabledWebChromeClient places it into the layout itself.
                        final View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);


                        // The loading overlay and spinner are hidden only when the page reports
                        // 100 percent. Lower progress values leave them visible.
                        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webview)
                        {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                if(progress == 100){
                                    ln_load_video.setVisibility(View.GONE);
                                    probar2.setVisibility(View.GONE);
                                }
                            }
                        };
                        // Entering fullscreen video hides the status bar and keeps the screen on.
                        // Leaving it clears both flags again, so the two branches must stay
                        // symmetric.
                        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                            @Override
                            public void toggledFullscreen(boolean fullscreen) {
                                if (fullscreen) {
                                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                    getWindow().setAttributes(attrs);
                                    // setSystemUiVisibility and these flags need API 14 or higher.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                                    }
                                } else {
                                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                    getWindow().setAttributes(attrs);
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                    }
                                }

                            }
                        });
                        webview.setWebChromeClient(webChromeClient);

                        // Only positions 1 and 11 of the related list are flagged with
                        // show_horizontol = 1, and only when the list is long enough to contain
                        // them. The adapter reads this flag per item, so the flags must be set
                        // before the adapter is built.
                        for (int a = 0; a <= response.body().getData().getRelateds().size() - 1; a++) {
                            if (a == 1 || a == 11) {
                                response.body().getData().getRelateds().get(a).setShow_horizontol(1);
                            }
                        }
                        //conten berita article
                        RecyclerView_Adapter_Video_Related adapter_video_related = new RecyclerView_Adapter_Video_Related(ReadPage.this, response.body().getData().getRelateds(), wwidth, height);
                        LinearLayoutManager llm_video = new LinearLayoutManager(ReadPage.this);
                        rcv_berita.setLayoutManager(llm_video);
                        rcv_berita.setAdapter(adapter_video_related);
                        if(!checkAnalytic) {
                            impressionRelated(response.body().getData().getCategory().getCategoryName());
                        }
                        if (response.body().getData().getRelateds().size() > 0) {
                            tv_berita.setVisibility(View.VISIBLE);
                        }else {
                            tv_berita.setVisibility(View.GONE);
                        }

                    }
                    //show all view
                    ln_hide_view.setVisibility(View.VISIBLE);
                    // Builds the Krux page view from the stored profile. Any exception inside,
                    // such as a missing profile or location, skips the whole Krux event without
                    // any log, while the rest of the response handling continues.
                    try {
                        Bundle params = new Bundle();
                        Bundle globaParams = new Bundle();
                        String interest = "";
                        int z = 0;
                        // Interest names are joined with '|' and the trailing separator is cut off
                        // below, e.g. ["Sport","Tekno"] gives "Sport|Tekno". No interests give an
                        // empty string.
                        while (z <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1) {
                            interest = interest + QTSHelp.getarrProfile(ReadPage.this).getInterest().get(z).getName() + "|";
                            z++;
                        }
                        String interest_name = "";
                        String followedChannnel = "";
                        if (interest.length() > 0) {
                            interest_name = interest.substring(0, interest.length() - 1);
                        } else {
                            interest_name = interest;
                        }
                        globaParams.putString("age", getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()) + "");
                        globaParams.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                        // getCar() and getBike() are turned into text with toString(), so a null
                        // value throws and skips the Krux event.
                        globaParams.putString("car",QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                        globaParams.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                        globaParams.putString("interest_name", interest_name);
                        globaParams.putString("children",QTSHelp.getarrProfile(ReadPage.this).getChildren());
                        globaParams.putString("status",QTSHelp.getarrProfile(ReadPage.this).getStatus());
                        if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                            globaParams.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                            globaParams.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                        }else {
                            globaParams.putString("city","");
                            globaParams.putString("province","");
                        }
                        globaParams.putString("gender",QTSHelp.getarrProfile(ReadPage.this).getGender());
                        globaParams.putString("followed_tag",followedChannnel);
                        globaParams.putString("followed_channel", "");
                        int s = 0;
                        boolean checkVertical = false;
                        // The article counts as vertical if any of its photos has the ratio
                        // "9:16". An empty photo list leaves this false.
                        while (s <= response.body().getData().getPhotos().size() -1){
                            if(response.body().getData().getPhotos().get(s).getPhotoRatio().equals("9:16")){
                                checkVertical = true;
                            }
                            s++;
                        }
                        params.putString("publisher_name",response.body().getData().getPublisher().getPublisherName());
                        params.putString("category_name",response.body().getData().getCategory().getCategoryName());
                        try {
                            params.putString("tag_name", response.body().getData().getTags().getTagName());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        params.putString("type_name","video");
                        // getHeadline() is turned into text with toString(), so a null value also
                        // skips the Krux event.
                        params.putString("is_headline",response.body().getData().getHeadline().toString());
                        params.putString("is_vertical",checkVertical + "");
                        params.putString("game_tag","");
                        KruxEventAggregator.trackPageView("read_article", params, globaParams);
                    } catch (Exception e2) {
                    }
                    Log.e("DataDetailsList", "DataDetailsList success" );
                    // An article opened from a push notification, meaning a non-empty "pushNoti"
                    // extra, shows the trending list below it. Otherwise it shows the normal
                    // header.
                    if(getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0){
                        rl_push_treding.setVisibility(View.VISIBLE);
                        rl_nopush_notification.setVisibility(View.GONE);
                        RecyclerView rcv_trending_push = (RecyclerView) findViewById(R.id.rcv_trending_push);

                        Log.e("DataDetailsList", "setDataTrendingPush" );
                        // Requests the 10 articles with the most views, sorted in descending order
                        // of views.
                        setDataTrendingPush(rcv_trending_push,"api/article?sort=-view&limit=10");
                    }else{
                        Log.e("DataDetailsList", "getHeader" );
                        rl_push_treding.setVisibility(View.GONE);
                        rl_nopush_notification.setVisibility(View.VISIBLE);
                        getHeader();
                    }

                    //****************** bundle
                    final String formatDate = simpleDateFormat.format(new Date()); // Find todays date
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "read page - video");
                    bundle.putString("content_type", "video");
                    bundle.putString("content_title", response.body().getData().getTitle());
                    bundle.putString("content_category", response.body().getData().getCategory().getCategoryName());
                    bundle.putString("publisher_name",response.body().getData().getPublisher().getPublisherName());
                    // publishedAt is expected as "yyyy-MM-dd HH:mm:ss". Splitting on the space
                    // gives date[0] as the date part and date[1] as the time part, e.g.
                    // "2019-01-02 03:04:05" becomes "2019-01-02" and "03:04:05". A value without a
                    // space has no date[1].
                    if(response.body().getData() != null && response.body().getData().getPublishedAt() != null && response.body().getData().getPublishedAt().length() > 0){
                        String [] date = response.body().getData().getPublishedAt().split(" ");
                        Log.d("publish::date",date[0]);
                        Log.d("publish::time",date[1]);
                        bundle.putString("publication_date",date [0]);
                        bundle.putString("publication_time",date [1]);
                    }
                    // getTags() is read here without the try used elsewhere, so an article with no
                    // tag object throws at this point.
                    bundle.putString("tag",response.body().getData().getTags().getTagName());
                    bundle.putString("author_name", response.body().getData().getReporter());
                    bundle.putString("editor_name", "N/A");
                    bundle.putString("event_timestamp", formatDate);
                    // This Firebase event is sent on every successful load, including font-size
                    // rebuilds, because it is not gated by checkAnalytic.
                    firebaseAnalytics.logEvent(
                            "open_screen", bundle
                    );
                }
            }

            @Override
            public void onFailure(Call<DataShowDetails> call, final Throwable t) {
                // The error screen opens after a 1 second delay, and only for a socket timeout
                // (request code 57) or when there is no connection (request code 87). Each code is
                // also passed as the "time_out" extra so Time_out knows which case it is. Any
                // other failure shows no screen here and falls through to the retry below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (t instanceof SocketTimeoutException) {
                            // The Time_out screen slides in with the same left-to-right pair used
                            // for the other error case.
                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 57), 57);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            probar.setVisibility(View.GONE);
                        } else if (!QTSHelp.checkInternet(ReadPage.this)) {
                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 87), 87);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            probar.setVisibility(View.GONE);
                        }
                    }
                }, 1000);

                // A failure that is not a timeout, such as a body Retrofit could not convert into
                // DataShowDetails, is retried once against the same endpoint using the
                // DataShowDetails2 model. This path never reads tags, so the tag name becomes
                // empty, idTag becomes -1 and check_like_tag becomes -1. A failure of this retry
                // is ignored.
                if (!(t instanceof SocketTimeoutException)) {
                    Log.e("DataDetailsList", "DataDetailsList" );
                    APIUtils.getAPIService3().DataDetailsList2("api/article/" + dataDetails.getId(), "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<DataShowDetails2>() {
                        @Override
                        public void onResponse(Call<DataShowDetails2> call, Response<DataShowDetails2> response2) {
                            if (response2.isSuccessful()) {

                                setDataWidget(response2.body().getData().getWidget());
                                // good response
                                if(response2.body().getData().getCategory() != null && response2.body().getData().getCategory().getCategoryName() != null){
                                    tv_category_name_toolbar.setText(response2.body().getData().getCategory().getCategoryName());
                                }
                                String LoginStatus = "not_logged_in";
                                if(QTSHelp.getcheckUser(ReadPage.this)){
                                    LoginStatus = "logged_in";
                                }else{
                                    LoginStatus = "not_logged_in";
                                }

                                //date
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                String date2 = "";
                                try {
                                    date2 = dateFormat2.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response2.body().getData().getPublishedAt()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //time
                                SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm:ss");
                                String time = "";
                                try {
                                    time = dateFormat3.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response2.body().getData().getPublishedAt()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if(!checkAnalytic) {
                                    trackerField(response2.body().getData().getTitle(), response2.body().getData().getPublisher().getPublisherName(),
                                            "|", response2.body().getData().getReporter(), "yes", LoginStatus,
                                            date2, time, response2.body().getData().getCategory().getCategoryName(),
                                            "", response2.body().getData().getType().getTypeName());
                                }

                                //publisher
                                if (response2.body().getData().getVideos().size() > 0) {
                                    // This model has no tag data, so the tag fields are reset to
                                    // their "no tag" values of an empty name and -1.
                                    nameTag = "";
                                    idTag = -1;
                                    source = response2.body().getData().getSource();
                                    publisher = response2.body().getData().getPublisher();

                                    if(response2.body().getData().getPublisher().getPublisherUserLiked() != null){
                                        if(response2.body().getData().getPublisher().getPublisherUserLiked()){
                                            tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                            tv_follow.setText("Diikuti");
                                            tv_follow.setTextColor(Color.parseColor("#20201f"));
                                            check_follow = true;
                                        }else {
                                            tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                            tv_follow.setText("Ikuti  +");
                                            tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                            check_follow = false;
                                        }
                                    }
                                    check_like_tag = -1;
                                    Picasso.get().load(response2.body().getData().getPublisher().getPublisherLogo())
                                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                            .into(img_icon);
                                    id_publishers = response2.body().getData().getPublisher().getPublisherId();

                                    urlSoucre = response2.body().getData().getSource();

                                    //more
                                    listMenu(false);
                                    if(response2.body().getData().getUserLiked() != null){
                                        if(response2.body().getData().getUserLiked()){
                                            img_like.setImageResource(R.drawable.menu_liked_read_page);
                                            check_like_news = 1;
                                            listMenu(response2.body().getData().getUserLiked());

                                        }else {
                                            check_like_news = 0;
                                        }
                                    }

                                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                                    String date = null;
                                    try {
                                        date = dateFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response2.body().getData().getPublishedAt()));
                                        tv_date.setText(date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    try {
                                        Date date_c = formatter.parse(response2.body().getData().getPublishedAt());
                                        long currentTimeMillis = date_c.getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    arrDataComment.clear();
                                    arrDataComment.addAll(response2.body().getData().getComments());
                                    Collections.reverse(arrDataComment);
                                    adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                                    LinearLayoutManager llm_komnet = new LinearLayoutManager(ReadPage.this);
                                    rcv_komenter.setLayoutManager(llm_komnet);
                                    rcv_komenter.setAdapter(adapterKomentar);

                                    if (arrDataComment.size() > 0) {
                                        view_line_komment.setVisibility(View.VISIBLE);
                                    }else {
                                        view_line_komment.setVisibility(View.GONE);
                                    }

                                    if (arrDataComment.size() > 0) {
                                        tv_load_more.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_load_more.setVisibility(View.GONE);
                                    }

                                    tv_source_web.setText(response2.body().getData().getPublisher().getPublisherName());
                                    tv_title.setText(Html.fromHtml(response2.body().getData().getTitle()).toString().replace("\\","").replace("&amp;","&"));
                                    // This model has no tag data, so the tag label is blanked
                                    // instead of keeping the text from the previous article.
                                    tv_category.setText("");

                                    webview2.loadUrl("about:blank");
                                    webview2.loadDataWithBaseURL("file:///android_asset/",htmlStyleInjector_Video2(response2.body().getData().getBody()), "text/html", "UTF-8", "");
                                    Log.e("video: ",htmlStyleInjector_Video2(response2.body().getData().getBody()));

                                    webview.loadUrl("about:blank");
                                    webview.loadDataWithBaseURL("file:///android_asset/",htmlStyleInjector_Video(response2.body().getData().getVideos().get(0).getVideoBody()), "text/html", "UTF-8", "");
                                    Log.e("video: ",htmlStyleInjector_Video(response2.body().getData().getVideos().get(0).getVideoBody()));

                                    webview.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            if(url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")){
                                                if(!checkShowImage) {
                                                    checkShowImage = true;
                                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            checkShowImage = false;
                                                        }
                                                    }, 1000);
                                                }
                                            }else if(url.contains("http")) {
                                                startActivity(new Intent(ReadPage.this, WebAct.class)
                                                        .putExtra("url", url)
                                                        .putExtra("title", tv_source_web.getText().toString())
                                                );
                                            }
                                            return true;
                                        }
                                    });
                                    webview2.setWebChromeClient(new WebChromeClient());
                                    webview2.clearCache(true);
                                    webview2.clearHistory();
                                    webview2.getSettings().setJavaScriptEnabled(true);
                                    webview2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    webview2.getSettings().setLoadsImagesAutomatically(true);

                                    webview.clearCache(true);
                                    webview.clearHistory();
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    webview.getSettings().setLoadsImagesAutomatically(true);
                                    Resources r = ReadPage.this.getResources();
                                    float defaultSize = r.getDimension(R.dimen.textsize);
                                    webview.getSettings().setDefaultFontSize((int) defaultSize);

                                    View nonVideoLayout = findViewById(R.id.nonVideoLayout);
                                    final ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
                                    View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
                                    webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webview)
                                    {
                                        @Override
                                        public void onProgressChanged(WebView view, int progress) {
                                          // Unlike the first path, only the video placeholder is
                                          // hidden here; probar2 is left as it is.
                                          if(progress == 100){
                                              ln_load_video.setVisibility(View.GONE);
                                          }
                                        }
                                    };
                                    webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                                        @Override
                                        public void toggledFullscreen(boolean fullscreen) {
                                            if (fullscreen) {
                                                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                                getWindow().setAttributes(attrs);
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                                                }
                                            } else {
                                                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                                getWindow().setAttributes(attrs);
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                }
                                            }

                                        }
                                    });
                                    webview.setWebChromeClient(webChromeClient);

                                    for (int a = 0; a <= response2.body().getData().getRelateds().size() - 1; a++) {
                                        if (a == 1 || a == 11) {
                                            response2.body().getData().getRelateds().get(a).setShow_horizontol(1);
                                        }
                                    }
                                    //conten berita article
                                    RecyclerView_Adapter_Video_Related adapter_video_related = new RecyclerView_Adapter_Video_Related(ReadPage.this, response2.body().getData().getRelateds(),wwidth,height);
                                    LinearLayoutManager llm_video = new LinearLayoutManager(ReadPage.this);
                                    rcv_berita.setLayoutManager(llm_video);
                                    rcv_berita.setAdapter(adapter_video_related);
                                    if(!checkAnalytic) {
                                        impressionRelated(response2.body().getData().getCategory().getCategoryName());
                                    }
                                    if (response2.body().getData().getRelateds().size() > 0) {
                                        tv_berita.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_berita.setVisibility(View.GONE);
                                    }

                                }
                                //show all view
                                ln_hide_view.setVisibility(View.VISIBLE);

                                try {
                                    Bundle params = new Bundle();
                                    Bundle globaParams = new Bundle();
                                    String interest = "";
                                    int i = 0;
                                    while (i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1) {
                                        interest = interest + QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                                        i++;
                                    }
                                    String interest_name = "";
                                    String followedChannnel = "";
                                    if (interest.length() > 0) {
                                        interest_name = interest.substring(0, interest.length() - 1);
                                    } else {
                                        interest_name = interest;
                                    }

                                    globaParams.putString("age", getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()) + "");
                                    globaParams.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                                    globaParams.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                                    globaParams.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                                    globaParams.putString("interest_name", interest_name);
                                    globaParams.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                                    globaParams.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                                    if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                                        globaParams.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                                        globaParams.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                                    }else {
                                        globaParams.putString("city","");
                                        globaParams.putString("province","");
                                    }
                                    globaParams.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                                    globaParams.putString("followed_tag",followedChannnel);
                                    globaParams.putString("followed_channel", "");
                                    int s = 0;
                                    boolean checkVertical = false;
                                    while (s <= response2.body().getData().getPhotos().size() -1){
                                        if(response2.body().getData().getPhotos().get(s).getPhotoRatio().equals("9:16")){
                                            checkVertical = true;
                                        }
                                        s++;
                                    }
                                    params.putString("publisher_name",response2.body().getData().getPublisher().getPublisherName());
                                    params.putString("category_name",response2.body().getData().getCategory().getCategoryName());
                                    params.putString("tag_name","");
                                    params.putString("type_name","video");
                                    params.putString("is_headline",response2.body().getData().getHeadline().toString());
                                    params.putString("is_vertical",checkVertical + "");
                                    params.putString("game_tag","");
                                    KruxEventAggregator.trackPageView("read_article", params, globaParams);
                                } catch (Exception e2) {
                                }
                                // The label choice depends on whether this response has any
                                // comments, but the number shown is the one held in dataDetails.
                                if (response2.body().getData().getComments().size() > 0) {
                                    tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                    tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                }else {
                                    tv_count_komment.setText("Beri komentar");
                                    tv_count_komment_push.setText("Beri komentar");
                                }
                                Log.e("DataDetailsList", "DataDetailsList success" );
                                if(getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0){
                                    rl_push_treding.setVisibility(View.VISIBLE);
                                    rl_nopush_notification.setVisibility(View.GONE);
                                    RecyclerView rcv_trending_push = (RecyclerView) findViewById(R.id.rcv_trending_push);
                                    setDataTrendingPush(rcv_trending_push,"api/article?sort=-view&limit=10");
                                    Log.e("DataDetailsList", "setDataTrendingPush" );
                                }else{
                                    rl_push_treding.setVisibility(View.GONE);
                                    rl_nopush_notification.setVisibility(View.VISIBLE);
                                    getHeader();
                                    Log.e("DataDetailsList", "getHeader" );
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<DataShowDetails2> call, Throwable t2) {
                        }
                    });
                }


            }
        });

        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // formatDate is taken on each click.
                String formatDate = simpleDateFormat.format(new Date()); // Find todays date
                startActivity(new Intent(ReadPage.this, ListKomment.class)
                        .putExtra("id", dataDetails.getId())
                        .putExtra("title",dataDetails.getTitle())
                );
                Bundle bundle = new Bundle();

                bundle.putString("screen_name", "See all comments");
                bundle.putString("content_type", "Text");
                bundle.putString("content_title", dataDetails.getTitle());
                bundle.putString("content_category", dataDetails.getCategory().getCategoryName());
                bundle.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent(
                        "see_all_comments", bundle
                );
                Bundle bundle2 = new Bundle();
                bundle2.putString("screen_name", "comments");
                firebaseAnalytics.logEvent(
                        "open_screen", bundle2
                );
                Log.e("click ", "koment");
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check_follow reflects the state last reported by the server. A tap sends follow
                // when it is false and unfollow when it is true.
                if(!check_follow){
                    postLikePublishers();
                }else{
                    postUnLikePublishers();
                }
            }
        });
        ln_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trackBookmark is sent before the like or unlike. check_like_news is 0 for not
                // liked and 1 for liked; any other value is handled as liked.
                trackBookmark();
                if (check_like_news == 0) {
                    likeArticler();
                    postLikeNews();
                } else {
                    unLikeArticler();
                    postUnLikeNews();
                }
            }
        });

        // Opens the full comment list for this article, passing its id and title.
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReadPage.this, ListKomment.class)
                        .putExtra("id", dataDetails.getId())
                        .putExtra("title",dataDetails.getTitle())
                );
            }
        });

        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes whichever sheet is open, the magazine list or the new-name form, with the
                // same exit animation. The container is hidden and pull-to-refresh is enabled
                // again after 300 ms, once the animation has ended.
                if(arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE){
                    rl_animation.startAnimation(aminBottomtoTop);
                }else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
                // The keyboard is closed here because the name field may still have focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });
        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches from the magazine list to the new-name form. The form is cleared and
                // shown after 200 ms, while its slide animation is running.
                rl_animation.setVisibility(View.GONE);
                rl_batal.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.slide_out_bottom));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edt_name_batal.setText("");
                        rl_batal.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Returns from the name form to the magazine list after the 300 ms exit animation.
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);
                rl_batal.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation.setVisibility(View.VISIBLE);
                        rl_batal.setVisibility(View.GONE);
                        rl_name_magazine.setVisibility(View.GONE);
                    }
                },300);
            }
        });
        // Stops the pull-to-refresh spinner once the page is rebuilt.
        swipe_reload.setRefreshing(false);
    }

    /**
     * Builds a full-screen player page. The font size is fixed at 18px here rather than taken from
     * font_size. Embeds are pinned to the whole viewport on a black background. A null source
     * throws a NullPointerException.
     */
    private String htmlStyleInjector_Video(String source)
    {
        // Order of the replacements matters. "<p>&lt;" and "&gt;</p>" must run before the bare
        // "&lt;" and "&gt;", or the paragraph wrapper around escaped tags would stay. The later
        // "allowfullscreen" replace also rewrites the attribute inserted by the first step. The
        // "href" replace comes last and hits every occurrence of that text, including text that is
        // not an attribute.
        return "<html lang='en'><head>\n" +
                "            <meta name='viewport' content='initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n" +
                "            <style type=\"text/css\">\n" +
                "            html {\n" +
                "                margin: 0px;\n" +
                "                padding: 10px;\n" +
                "            }\n" +
                "            a {\n" +
                "                color: #4372B6;\n" +
                "                text-decoration: none;\n" +
                "            }\n" +
                "            body {\n" +
                "                font-family: \"SourceSansPro-Regular\";\n" +
                "                margin: 0px;\n" +
                "                padding: 0px;\n" +
                "                color: #363636;\n" +
                "                font-size: 18px!important;\n" +
                "                line-height: 1.67;\n" +
                "                background: black;\n" +
                "            }\n" +
                "            .vidio-embed,\n" +
                "            iframe[src*=\"vidio.com/embed/\"],\n" +
                "            iframe[src*=\"facebook.com/plugins\"] {\n" +
                "                top: 0px;\n" +
                "                left: -5px;\n" +
                "                width: 103%!important;\n" +
                "                height: 100%!important;\n" +
                "                position: fixed;\n" +
                "            }\n" +
                "            iframe[src*=\"youtube.com/embed/\"] {\n" +
                "                top: 0px;\n" +
                "                left: 0px;\n" +
                "                width: 100%;\n" +
                "                height: 100%;\n" +
                "                position: absolute;\n" +
                "            }\n" +
                "            .instagram-media {\n" +
                "                width: 100%!important;\n" +
                "            }\n" +
                "            #instagram-embed-0 {\n" +
                "                margin: auto!important;\n" +
                "                max-width: 100%!important;\n" +
                "                width: 100%!important;\n" +
                "            }\n" +
                "            </style></head><body>" +
                source.replace("<iframe", "<iframe allowfullscreen = \"allowfullscreen\"")
                        .replace("&quot;", "\"").replace("<p>&lt;", "<").replace("&gt;</p>", ">").replace("&gt;",">").replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("allowfullscreen", "allowfullscreen=true")
                        .replace("&amp;rsquo;","'").replace("&amp;#39;","'").replace("&amp;ldquo;","\u201c").replace("&amp;rdquo;","\u201d")
                        .replace("&amp;nbsp;"," ").replace("&amp;ndash;","-").replace("&amp;amp;","&").replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "\u2014").replace("&amp;copy;","\u00a9")
                        .replace("autoplay=false","autoplay=true")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                + "</body></html>";
    }

    /**
     * Article-body variant. It shares the entity decoding of the video page but does not add an
     * allowfullscreen attribute. It scales media to the page width instead of pinning it.
     */
    private String htmlStyleInjector_Video2(String source)
    {
        // Scripts load from the app's assets, so the WebView must allow file access. The relative
        // font URL resolves against whatever base URL the page is loaded with.
        return "<html lang='en'><head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>"+
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>"+
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>"+
                "<style type='text/css'>" +
                "@font-face { " +
                "font-family: 'TextFont'; " +
                "src: url('fonts/SourceSansPro-Regular.ttf');" +
                "}" +
                "html{margin:20px;padding:0;}" +
                "body {" +
                "font-family: 'TextFont';" +
                "margin: 0;" +
                "padding: 0;" +
                "color: #363636;" +
                "font-size: " + font_size + "px!important;" +
                "line-height: 1.7;" +
                "background: white;" +
                "}" +
                "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "height: auto%!important;" +
                "}" +
                ".instagram-media{" +
                "width: 100%!important;" +
                "}" +
                "#instagram-embed-0{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "}</style></head><body>" +
                source.replace("&quot;", "\"").replace("<p>&lt;", "<").replace("&gt;</p>", ">").replace("&gt;",">").replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("&amp;rsquo;","'").replace("&amp;#39;","'").replace("&amp;ldquo;","\u201c").replace("&amp;rdquo;","\u201d")
                        .replace("&amp;nbsp;"," ").replace("&amp;ndash;","-").replace("&amp;amp;","&").replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "\u2014").replace("&amp;copy;","\u00a9")
                        .replace("autoplay=false","autoplay=true")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                + "</body></html>";
    }

    /**
     * Changes the view's current LayoutParams in place. The view must already have params, or this
     * throws. The new size is applied on the next layout pass.
     */
    private void setLayoutView_Video(View view_video, int parent_width, int video_height)
    {
        view_video.getLayoutParams().width = parent_width;
        view_video.getLayoutParams().height = video_height;
    }

    // Binds the paged-article layout, its click handlers, and loads the article details.
    private void initUI_Paging(final boolean checkAnalytic) {
        tv_noti_comment = findViewById(R.id.tv_noti_comment);
        seebar_font_size = findViewById(R.id.seebar_font_size);
        img_aa = findViewById(R.id.img_aa);
        rl_img_aa = findViewById(R.id.rl_img_aa);
        view_enable = findViewById(R.id.view_enable);
        rl_bg_blur_paging = findViewById(R.id.rl_bg_blur_paging);
        tv_coins = findViewById(R.id.tv_coins);
        tv_okay_plus_coin = findViewById(R.id.tv_okay_plus_coin);
        tv_cek_koin_saya = findViewById(R.id.tv_cek_koin_saya);
        img_close_plus_coin = findViewById(R.id.img_close_plus_coin);
        img_close_plus_coin_not_login = findViewById(R.id.img_close_plus_coin_not_login);
        rl_plus_coin = findViewById(R.id.rl_plus_coin);
        rl_plus_coin_not_login = findViewById(R.id.rl_plus_coin_not_login);
        rl_animation_plus_coins = findViewById(R.id.rl_animation_plus_coins);
        rl_animation_plus_coins_not_login = findViewById(R.id.rl_animation_plus_coins_not_login);
        expandable_layout = findViewById(R.id.expandable_layout);
        tv_masuk_plus_coin_not_login = findViewById(R.id.tv_masuk_plus_coin_not_login);
        tv_nanti_plus_coin_not_login = findViewById(R.id.tv_nanti_plus_coin_not_login);
        img_coin_history = findViewById(R.id.img_coin_history);
        rl_trending_show = findViewById(R.id.rl_trending_show);
        final TextView tv_report = findViewById(R.id.tv_report);
        rl_nopush_notification = findViewById(R.id.rl_nopush_notification);
        rl_push_treding = findViewById(R.id.rl_push_treding);
        img_next_trending = findViewById(R.id.img_next_trending);
        tv_source_web.setTypeface(SemiBold);
        tv_load_more.setTypeface(SemiBold);
        tv_berita.setTypeface(SemiBold);
        tv_komentar.setTypeface(SemiBold);
        tv_category.setTypeface(SemiBold);
        tv_date.setTypeface(Regular);
        tv_follow.setTypeface(Regular);
        tv_imgsrc = findViewById(R.id.tv_imgsrc);
        tv_post.setTypeface(Regular);
        tv_reporter = findViewById(R.id.tv_reporter);
        tv_imgsrc.setTypeface(Regular);
        tv_reporter.setTypeface(Regular);
        rcv_dot = findViewById(R.id.rcv_dot);
        webview = findViewById(R.id.webview);
        edt_komentar.setTypeface(Regular);
        tv_report.setTypeface(Regular);
        if (QTSHelp.getCoinEnable(ReadPage.this)) {
            img_coin_history.setVisibility(View.VISIBLE);
            probar_time.setVisibility(View.VISIBLE);
        } else {
            img_coin_history.setVisibility(View.GONE);
            probar_time.setVisibility(View.GONE);
        }
        img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_img_aa.getVisibility() == View.VISIBLE) {
                    rl_img_aa.setVisibility(View.GONE);
                } else {
                    rl_img_aa.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_img_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_img_aa.setVisibility(View.GONE);
            }
        });
        seebar_font_size.setProgress((QTSHelp.getFontSize(ReadPage.this)));
        seebar_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int i, boolean b) {
                if (i == 0) {
                    font_size = 18;
                } else if (i == 1) {
                    font_size = 21;
                } else if (i == 2) {
                    font_size = 24;
                }
                QTSHelp.setFontSize(ReadPage.this, i);
                if (!checkResizeFont) {
                    checkResizeFont = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dataDetails.getPages() != null && dataDetails.getPages() > 0) {
                                countAddPaging = 0;
                                if (insertPoint != null) {
                                    insertPoint.removeAllViews();
                                }
                                initUI_Paging(true);
                            } else if (dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("video")) {
                                initUI_Video(true);
                            } else if (dataDetails != null && dataDetails.getType() != null && dataDetails.getType().getTypeName().toLowerCase().equals("photo")) {
                                initUI_Photo(true);
                            } else {
                                initUI_Read(true);
                            }
                            checkResizeFont = false;
                        }
                    }, 300);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        img_next_trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aa = new Intent(ReadPage.this, Home.class);
                aa.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                aa.putExtra("open_trending", "open_trending");
                startActivity(aa);
                finish();
                Log.e("1", "8");
            }
        });
        img_coin_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (QTSHelp.getcheckUser(ReadPage.this)) {
                    Intent intent = new Intent(ReadPage.this, KoinHistory.class);
                    startActivity(intent);
                } else {
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                    startActivityForResult(intent, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }

                Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("article-coin")
                        .setAction("click")
                        .setLabel("article-coin::icon-coin")
                        .build());
                Log.e("08/1 track", "article-coin click article-coin::icon-coin");
            }
        });
        tv_nanti_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        tv_masuk_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);
                        QTSHelp.setnotLogin(ReadPage.this, true);
                        Intent intent = new Intent(ReadPage.this, SignIn.class).putExtra("from", "profile");
                        intent.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                        startActivityForResult(intent, 14);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                    }
                }, 300);


            }
        });
        img_close_plus_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_plus_coins.setVisibility(View.GONE);
                        rl_plus_coin.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        img_close_plus_coin_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins_not_login.startAnimation(aminBottomtoTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_plus_coin_not_login.setVisibility(View.GONE);
                        rl_animation_plus_coins_not_login.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        tv_okay_plus_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_plus_coins.setVisibility(View.GONE);
                        rl_plus_coin.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        tv_cek_koin_saya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation_plus_coins.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_plus_coins.setVisibility(View.GONE);
                        rl_plus_coin.setVisibility(View.GONE);
                        Intent i = new Intent(ReadPage.this, KoinHistory.class);
                        startActivity(i);
                    }
                }, 300);
            }
        });
        Log.e("DataDetailsList", "DataDetailsList");
        APIUtils.getAPIService3().DataDetailsList("api/article/" + dataDetails.getId(), "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<DataShowDetails>() {
            @Override
            public void onResponse(Call<DataShowDetails> call, final Response<DataShowDetails> response11) {
                if (response11.isSuccessful()) {
                    setDataWidget(response11.body().getData().getWidget());

                    dataTag.clear();
                    try {
                        dataTag.add(response11.body().getData().getTags());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    adapter_tag = new RecyclerView_Adapter_Tag(ReadPage.this, dataTag, response11.body().getData().getCategory().getCategoryName());
                    LinearLayoutManager lyoutManager = new LinearLayoutManager(ReadPage.this);
                    rcv_tag.setLayoutManager(lyoutManager);
                    rcv_tag.setAdapter(adapter_tag);
                    if (response11.body().getData().getCategory() != null && response11.body().getData().getCategory().getCategoryName() != null) {
                        tv_category_name_toolbar.setText(response11.body().getData().getCategory().getCategoryName());
                    }
                    dataDetails.setComments(response11.body().getData().getComments_count());
                    int numValue = response11.body().getData().getComments_count();
                    if (numValue < 1000) {
                        tv_noti_comment.setText("" + numValue);
                    } else {
                        double result;
                        int index;
                        index = (int) (Math.log(numValue) / Math.log(1000));
                        result = numValue / Math.pow(1000, index);
                        tv_noti_comment.setText("" + String.format("%.1f%c", result, "kMGTPE".charAt(index - 1)).replace(".0", ""));
                    }
                    if (dataDetails.getComments() > 0) {
                        tv_noti_comment.setVisibility(View.VISIBLE);
                        tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");

                    } else {
                        tv_noti_comment.setVisibility(View.GONE);
                        tv_count_komment.setText("Beri komentar");
                        tv_count_komment_push.setText("Beri komentar");
                    }
                    if (dataDetails.getComments() != null) {
                        if (dataDetails.getComments() == 0) {
                            tv_load_more.setText("Lihat semua komentar");
                        } else {
                            tv_load_more.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                        }
                    }
                    String check_iframe = "", Login = "", published_at = "", published_at_time = "";
                    if (htmlStyleInjector(response11.body().getData().getBody()).contains("<iframe")) {
                        check_iframe = "yes";
                    } else {
                        check_iframe = "no";
                    }
                    for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {//count_iframe
                        if (check_iframe.equals("no")) {
                            if (htmlStyleInjector(response11.body().getData().getPages().get(i).getPageBody()).contains("<iframe")) {
                                check_iframe = "yes";
                            } else {
                                check_iframe = "no";
                            }
                        }
                    }
                    if (QTSHelp.getcheckUser(ReadPage.this)) {
                        Login = "logged_in";
                    } else {
                        Login = "not_logged_in";
                    }
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                        published_at = format.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                        published_at_time = format.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!checkAnalytic) {
                        trackerField(response11.body().getData().getTitle(), response11.body().getData().getPublisher().getPublisherName(), "|", response11.body().getData().getReporter(), check_iframe, Login, published_at, published_at_time, response11.body().getData().getCategory().getCategoryName(), response11.body().getData().getTags().getTagName(), response11.body().getData().getType().getTypeName());
                    }
                    try {
                        nameTag = response11.body().getData().getTags().getTagName();
                        idTag = response11.body().getData().getTags().getTagId();
                        followerFeedTag = response11.body().getData().getTags().getTagLike();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    source = response11.body().getData().getSource();
                    publisher = response11.body().getData().getPublisher();
                    if (response11.body().getData().getPublisher().getPublisherUserLiked() != null) {
                        if (response11.body().getData().getPublisher().getPublisherUserLiked()) {
                            tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                            tv_follow.setText("Diikuti");
                            tv_follow.setTextColor(Color.parseColor("#20201f"));
                            check_follow = true;
                        } else {
                            tv_follow.setBackgroundResource(R.drawable.boder_follow);
                            tv_follow.setText("Ikuti  +");
                            tv_follow.setTextColor(Color.parseColor("#ffffff"));
                            check_follow = false;
                        }
                    }
                    try {
                        if (response11.body().getData() != null && response11.body().getData().getTags() != null && response11.body().getData().getTags().getTagLike() == 1) {
                            tv_followers.setText(response11.body().getData().getTags().getTagLike() + " Follower");
                        } else {
                            try {
                                tv_followers.setText(response11.body().getData().getTags().getTagLike() + " Followers");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    id_publishers = response11.body().getData().getPublisher().getPublisherId();
                    urlSoucre = response11.body().getData().getSource();
                    listMenu(false);
                    if (response11.body().getData().getUserLiked() != null) {
                        if (response11.body().getData().getUserLiked()) {
                            img_like.setImageResource(R.drawable.menu_liked_read_page);
                            check_like_news = 1;
                            listMenu(response11.body().getData().getUserLiked());
                        } else {
                            check_like_news = 0;
                        }
                    }
                    try {
                        SimpleDateFormat format_tanggal = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                        String strDate = format_tanggal.format(date);
                        tv_date.setText(strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date d = null;
                    long milliseconds = 0;
                    try {
                        d = f.parse(response11.body().getData().getPublishedAt());
                        milliseconds = d.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    arrDataComment.clear();
                    arrDataComment.addAll(response11.body().getData().getComments());
                    Collections.reverse(arrDataComment);
                    adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                    LinearLayoutManager lyoutManager2 = new LinearLayoutManager(ReadPage.this);
                    rcv_komenter.setLayoutManager(lyoutManager2);
                    rcv_komenter.setAdapter(adapterKomentar);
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
                    tv_reporter.setText("Reporter:  " + response11.body().getData().getReporter());
                    img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Photo coverData = null;
                    String urlCover = "";
                    for (int ii = 0; ii <= response11.body().getData().getPhotos().size() - 1; ii++) {
                        if (response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("cover") || response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("3:2")) {
                            coverData = response11.body().getData().getPhotos().get(ii);
                            urlCover = response11.body().getData().getPhotos().get(ii).getPhotoUrl();
                        }
                        Photo finalCoverData = coverData;
                        if (response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("cover") || response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("3:2")) {
                            if (response11.body().getData().getPhotos().get(ii).getPhotoInformation() != null) {
                                tv_imgsrc.setText(Html.fromHtml(response11.body().getData().getPhotos().get(ii).getPhotoInformation()));
                                int photoIndex = ii;
                                Picasso.get().
                                        load(response11.body().getData().getPhotos().get(ii).getPhotoUrl())
                                        .config(Bitmap.Config.RGB_565)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                        .into(img_title, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                                ln_one.setVisibility(View.GONE);
                                                img_title.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", response11.body().getData().getPhotos().get(photoIndex).getPhotoUrl()));
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onError(Exception e) {
                                            }
                                        });
                            } else {
                                if (finalCoverData.getPhotoInformation() != null) {
                                    tv_imgsrc.setText(Html.fromHtml(finalCoverData.getPhotoInformation()));
                                }
                                if (finalCoverData.getPhotoUrl() != null) {
                                    Picasso.get().
                                            load(finalCoverData.getPhotoUrl())
                                            .config(Bitmap.Config.RGB_565)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                            .into(img_title, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    ln_one.setVisibility(View.GONE);
                                                    img_title.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", finalCoverData.getPhotoUrl()));
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                }
                                            });
                                }
                            }
                            setLayoutView(img_title, wwidth, (wwidth * 2) / 3);
                        }
                    }
                    response11.body().getData().getPages().add(0, new Pages(response11.body().getData().getId(), response11.body().getData().getTitle(), response11.body().getData().getLead(), response11.body().getData().getBody(), response11.body().getData().getSource(), 0, urlCover));
                    ArrayList<Integer> arrDataIntheger = new ArrayList<>();
                    arrDataIntheger.add(0);
                    if (response11.body().getData().getPages().size() == 0) {
                        ln_one.setVisibility(View.GONE);
                    }
                    tv_source_web.setText(response11.body().getData().getPublisher().getPublisherName());
                    tv_title.setText(Html.fromHtml(response11.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                    try {
                        tv_category.setText((Html.fromHtml(response11.body().getData().getTags().getTagName())));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Picasso.get().load(response11.body().getData().getPublisher().getPublisherLogo()).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0)).into(img_icon);
                    webview.setWebChromeClient(new WebChromeClient() {
                        public void onProgressChanged(WebView view, int progress) {
                            if (progress < 100 && ll_newsdetail_type1_loading.getVisibility() == ProgressBar.GONE) {
                                ll_newsdetail_type1_loading.setVisibility(ProgressBar.VISIBLE);
                                ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                            }
                            if (progress == 100) {
                                ll_newsdetail_type1_loading.setVisibility(View.GONE);
                            }
                        }
                    });
                    webview.loadUrl("about:blank");
                    String htmlData = response11.body().getData().getBody();
                    if (response11.body().getData().getRelateds().size() > 0) {
                        String nameCatgory = "";
                        if (response11.body().getData().getRelateds().get(0).getCategory() != null && response11.body().getData().getRelateds().get(0).getCategory().getCategoryName() != null) {
                            nameCatgory = response11.body().getData().getRelateds().get(0).getCategory().getCategoryName();
                        } else {
                            nameCatgory = "";
                        }
                        Tracker t = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                        t.enableAdvertisingIdCollection(true);
                        // Set screen name for Google Analytics report.
                        t.setScreenName("Read Page (Article)");
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("Baca Juga")
                                .setAction("impression")
                                .setLabel("bacajuga::" + nameCatgory + "::1")
                                .build());
                        Log.e("track", "Baca Juga - impression - bacajuga::" + nameCatgory + "::1");
                        String url = "";
                        if (response11.body().getData().getRelateds().get(0).getPhotos().size() > 0) {
                            for (int ii = 0; ii <= response11.body().getData().getRelateds().get(0).getPhotos().size() - 1; ii++) {
                                if (url.equals("") && response11.body().getData().getRelateds().get(0).getPhotos().get(ii).getPhotoRatio().equals("2:1")) {
                                    url = response11.body().getData().getRelateds().get(0).getPhotos().get(ii).getPhotoUrl();
                                } else if (response11.body().getData().getRelateds().get(0).getPhotos().get(ii).getPhotoRatio().equals("1:1")) {
                                    url = response11.body().getData().getRelateds().get(0).getPhotos().get(ii).getPhotoUrl();
                                }
                            }
                        }
                        htmlData += "<a class=\"link\" href=\"readpage://readpage=" + response11.body().getData().getRelateds().get(0).getId() + "\" > <div class=\"block\" style=\"\n" +
                                "    display: flex;\n" +
                                "    border-radius: 12px;\n" +
                                "    background: #F9F9F9;\n" +
                                "    padding: 10px;\n" +
                                "    border: 1px solid #F2F2F2;" +
                                "    width: 100%!important" + " - 5px;\">\n" +
                                "<div class=\"text\" \n" +
                                "\tstyle=\"margin-right: 15px;\">\n" +
                                "<p style=\"\n" +
                                "    color: #FF6600;\n" +
                                "    font-family: Source Sans Pro;\n" +
                                "    font-style: normal;\n" +
                                "    font-weight: bold;\n" +
                                "    font-size: 18px;\n" +
                                "    line-height: 16px;" +
                                "    margin-bottom: 0;" +
                                "    margin-top: 0;" +
                                "\">Baca Juga :</p><p style=\"margin-top: 10px;\">" + response11.body().getData().getRelateds().get(0).getTitle() + "</p></div><img src=\"" + url + "\" alt=\"\" style=\"\n" +
                                "    height: 90px!important;" +
                                "    width: " + " 90px!important;" +
                                "    object-fit :cover;" +
                                "    border-radius: 12px;\"></div></a>";

                    }
                    webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(htmlData), "text/html", "UTF-8", "");
                    Log.e("data load ----", "" + htmlStyleInjector(htmlData));
                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                if (!checkShowImage) {
                                    checkShowImage = true;
                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkShowImage = false;
                                        }
                                    }, 1000);

                                }
                            } else if (url.contains("readpage://readpage=")) {
                                if (!response11.body().getData().getRelateds().get(0).getType().getTypeName().equals("Stories")) {
                                    Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                    intent.putExtra("data", response11.body().getData().getRelateds().get(0));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                } else {
                                    Intent intent = new Intent(ReadPage.this, Stories.class);
                                    intent.putExtra("id_stories", response11.body().getData().getRelateds().get(0).getId());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                }

                                String nameCatgory = "";
                                if (response11.body().getData().getRelateds().get(0).getCategory() != null && response11.body().getData().getRelateds().get(0).getCategory().getCategoryName() != null) {
                                    nameCatgory = response11.body().getData().getRelateds().get(0).getCategory().getCategoryName();
                                } else {
                                    nameCatgory = "";
                                }
                                Tracker t = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                t.enableAdvertisingIdCollection(true);
                                // Set screen name for Google Analytics report.
                                t.setScreenName("Read Page (Article)");
                                t.send(new HitBuilders.EventBuilder()
                                        .setCategory("Baca Juga")
                                        .setAction("click")
                                        .setLabel("bacajuga::" + nameCatgory + "::1")
                                        .build());
                                Log.e("track", "Baca Juga - impression - bacajuga::" + nameCatgory + "::1");
                            } else if (url.contains("http")) {
                                startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                            }
                            return true;
                        }
                    });
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.clearCache(true);
                    webview.clearHistory();
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview.getSettings().setLoadsImagesAutomatically(true);
                    Resources resources = getResources();
                    webview.getSettings().setDefaultFontSize((int) resources.getDimension(R.dimen.textsize));
                    for (int i = 0; i <= response11.body().getData().getRelateds().size() - 1; i++) {
                        if (i == 1 || i == 11) {
                            response11.body().getData().getRelateds().get(i).setShow_horizontol(1);
                        }
                    }
                    RecyclerView_Adapter_Berita adabe = new RecyclerView_Adapter_Berita(ReadPage.this, response11.body().getData().getRelateds(), true, response11.body().getData().getPages().size());
                    LinearLayoutManager lm2 = new LinearLayoutManager(ReadPage.this);
                    rcv_berita.setLayoutManager(lm2);
                    rcv_berita.setAdapter(adabe);
                    if (!checkAnalytic) {
                        impressionRelated(response11.body().getData().getCategory().getCategoryName());
                    }
                    if (response11.body().getData().getRelateds().size() > 0) {
                        tv_berita.setVisibility(View.VISIBLE);
                    } else {
                        tv_berita.setVisibility(View.GONE);
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    insertPoint = (ViewGroup) findViewById(R.id.ln_group);
                    insertPoint.removeAllViews();
                    if (!response11.body().getData().getUser_read()) {
                        dataHtml.add(Html.fromHtml(response11.body().getData().getBody()).toString());
                        for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {
                            dataHtml.add(Html.fromHtml(response11.body().getData().getPages().get(i).getPageBody()).toString());
                        }
                    }
                    if (response11.body().getData().getUser_read()) {
                        if (QTSHelp.getCoinEnable(ReadPage.this)) {
                            probar_time.setVisibility(View.GONE);
                            expandable_layout.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    expandable_layout.collapse();
                                }
                            }, 3000);
                        }
                    } else {
                        expandable_layout.setVisibility(View.GONE);
                    }


                    //jika push
                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        rl_bg_blur_paging.setVisibility(View.VISIBLE);
                        impressionLajnutkan(response11.body().getData().getCategory().getCategoryName());
                        Log.e("pushNoti", "pushNoti " + response11.body().getData().getPages().size());
                        if (response11.body().getData().getPages().size() > 1) {
                            for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {
                                if (i <= countAddPaging) {
                                    final View addView = inflater.inflate(R.layout.view_paging, null);
                                    VideoEnabledWebView webviewPaging = addView.findViewById(R.id.webview);
                                    TextView tv_title = addView.findViewById(R.id.tv_title);
                                    LinearLayout ln_one = addView.findViewById(R.id.ln_one);
                                    ImageView img_title = addView.findViewById(R.id.img_title);
                                    TextView tv_countpush = addView.findViewById(R.id.tv_countpush);
                                    TextView tv_countpush1 = addView.findViewById(R.id.tv_countpush1);
                                    final RelativeLayout rl_pushs = addView.findViewById(R.id.rl_push);
                                    final TextView tv_imagepaging = addView.findViewById(R.id.tv_imgsrc);
                                    RecyclerView rcv_dotpaging = addView.findViewById(R.id.rcv_dot);
                                    LinearLayout rl_web_paging = addView.findViewById(R.id.rl_web_paging);
                                    RelativeLayout rl_view_bg = addView.findViewById(R.id.view_bg);
                                    rl_web_paging.setVisibility(View.GONE);
                                    rl_pushs.setVisibility(View.VISIBLE);
                                    rl_view_bg.setVisibility(View.VISIBLE);
                                    tv_countpush1.setText((countAddPaging + 2) + "");
                                    tv_countpush.setText(" dari " + response11.body().getData().getPages().size() + " halaman");
                                    adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                    adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                    rcv_dotpaging.setLayoutManager(new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false));
                                    rcv_dotpaging.setAdapter(adapter_dot_paging);
                                    adapter_dot_paging.select = -1;
                                    adapter_dot_paging.notifyDataSetChanged();
                                    insertPoint.addView(addView, countAddPaging - 1);
                                    rcv_dotpaging.setVisibility(View.GONE);
                                    final LayoutInflater finalInflater = inflater;
                                    final Photo finalCoverData1 = coverData;
                                    final ArrayList<Integer> finalArrDataIntheger = arrDataIntheger;
                                    rl_pushs.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            rl_bg_blur_paging.setVisibility(View.GONE);
                                            addViewReadPaging(finalInflater, response11.body(), finalCoverData1, finalArrDataIntheger);
                                            clickLajnutkan(countAddPaging, response11.body().getData().getCategory().getCategoryName());
                                            if (countAddPaging < response11.body().getData().getPages().size() - 1) {
                                                countAddPaging = countAddPaging + 1;
                                                addViewPaging(finalInflater, response11.body(), finalCoverData1, finalArrDataIntheger);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else {//jika nopush
                        Log.e("pushNoti", "NopushNoti");
                        if (response11.body().getData().getPages().size() > 1) {
                            try {
                                for (int i = 1; i <= response11.body().getData().getPages().size() - 1; i++) {
                                    final View addView = inflater.inflate(R.layout.view_paging, null);
                                    VideoEnabledWebView webviewPaging = addView.findViewById(R.id.webview);
                                    TextView tv_title = addView.findViewById(R.id.tv_title);
                                    LinearLayout ln_one = addView.findViewById(R.id.ln_one);
                                    ImageView img_title = addView.findViewById(R.id.img_title);
                                    TextView tv_imgsrc = addView.findViewById(R.id.tv_imgsrc);
                                    final RecyclerView rcv_dotpaging = addView.findViewById(R.id.rcv_dot);
                                    rcv_dotpaging.setVisibility(View.VISIBLE);
                                    adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                    rcv_dotpaging.setLayoutManager(new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false));
                                    rcv_dotpaging.setAdapter(adapter_dot_paging);
                                    adapter_dot_paging.select = -1;
                                    adapter_dot_paging.notifyDataSetChanged();

                                    String urlImagePage = "";
                                    if (coverData != null) {
                                        if (coverData.getPhotoInformation() != null) {
                                            tv_imgsrc.setText(Html.fromHtml(coverData.getPhotoInformation()));
                                        } else {
                                            tv_imgsrc.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tv_imgsrc.setVisibility(View.GONE);
                                    }
                                    tv_title.setTypeface(SemiBold);
                                    ln_one.setVisibility(View.VISIBLE);
                                    if (response11.body().getData().getPages().get(i).getPageCover() != null) {
                                        if (response11.body().getData().getPages().get(i).getPageCover().length() > 0) {
                                            if (!response11.body().getData().getPages().get(i).getPageCover().contains("640x320/library")) {
                                                urlImagePage = "<img class=\"imgCoverPaging\" src=" + response11.body().getData().getPages().get(i).getPageCover() + " onclick=\"ok.performClick(" + i + ");\" >" + "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                            } else {
                                                img_title.setVisibility(View.GONE);
                                                ln_one.setVisibility(View.GONE);
                                                tv_imgsrc.setVisibility(View.GONE);
                                                urlImagePage = "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                            }
                                        }
                                    } else {
                                        img_title.setVisibility(View.GONE);
                                        ln_one.setVisibility(View.GONE);
                                        tv_imgsrc.setVisibility(View.GONE);
                                        urlImagePage = "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                    }
                                    if (response11.body().getData().getRelateds().size() >= i) {
                                        if (i == 2 || i == 3) {
                                            String nameCatgory = "";
                                            int index = 0, position = 0;
                                            if (i == 2) {
                                                position = 3;
                                                index = 1;
                                            } else if (i == 3) {
                                                position = 4;
                                                index = 2;
                                            }
                                            if (response11.body().getData().getRelateds().get(index).getCategory() != null && response11.body().getData().getRelateds().get(index).getCategory().getCategoryName() != null) {
                                                nameCatgory = response11.body().getData().getRelateds().get(index).getCategory().getCategoryName();
                                            } else {
                                                nameCatgory = "";
                                            }
                                            Tracker t = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                            t.enableAdvertisingIdCollection(true);
                                            // Set screen name for Google Analytics report.
                                            t.setScreenName("Read Page (Article)");
                                            t.send(new HitBuilders.EventBuilder()
                                                    .setCategory("Baca Juga")
                                                    .setAction("impression")
                                                    .setLabel("bacajuga::" + nameCatgory + "::" + position)
                                                    .build());
                                            Log.e("track", "Baca Juga - impression - bacajuga::" + nameCatgory + "::" + position);
                                            String url = "";
                                            if (response11.body().getData().getRelateds().get(index).getPhotos().size() > 0) {
                                                for (int ii = 0; ii <= response11.body().getData().getRelateds().get(index).getPhotos().size() - 1; ii++) {
                                                    if (url.equals("") && response11.body().getData().getRelateds().get(index).getPhotos().get(ii).getPhotoRatio().equals("2:1")) {
                                                        url = response11.body().getData().getRelateds().get(index).getPhotos().get(ii).getPhotoUrl();
                                                    } else if (response11.body().getData().getRelateds().get(index).getPhotos().get(ii).getPhotoRatio().equals("1:1")) {
                                                        url = response11.body().getData().getRelateds().get(index).getPhotos().get(ii).getPhotoUrl();
                                                    }
                                                }
                                            }

                                            urlImagePage += "<a class=\"link\" href=\"readpage://readpage=" + response11.body().getData().getRelateds().get(index).getId() + "\" > <div class=\"block\" style=\"\n" +
                                                    "    display: flex;\n" +
                                                    "    border-radius: 12px;\n" +
                                                    "    background: #F9F9F9;\n" +
                                                    "    padding: 10px;\n" +
                                                    "    border: 1px solid #F2F2F2;" +
                                                    "    width: 100%!important" + " - 5px;\">\n" +
                                                    "<div class=\"text\" \n" +
                                                    "\tstyle=\"margin-right: 15px;\">\n" +
                                                    "<p style=\"\n" +
                                                    "    color: #FF6600;\n" +
                                                    "    font-family: Source Sans Pro;\n" +
                                                    "    font-style: normal;\n" +
                                                    "    font-weight: bold;\n" +
                                                    "    font-size: 18px;\n" +
                                                    "    line-height: 16px;" +
                                                    "    margin-bottom: 0;" +
                                                    "    margin-top: 0;" +
                                                    "\">Baca Juga :</p><p style=\"margin-top: 10px;\">" + response11.body().getData().getRelateds().get(index).getTitle() + "</p></div><img src=\"" + url + "\" alt=\"\" style= \"\n" +
                                                    "    height: 90px!important;" +
                                                    "    width: " + " 90px!important;" +
                                                    "    object-fit :cover;" +
                                                    "    border-radius: 12px;\"></div></a>";

                                        }
                                    }
                                    tv_title.setText(Html.fromHtml(response11.body().getData().getPages().get(i).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                                    webviewPaging.loadUrl("about:blank");
                                    webviewPaging.setWebChromeClient(new WebChromeClient());
                                    webviewPaging.clearCache(true);
                                    webviewPaging.clearHistory();
                                    webviewPaging.getSettings().setJavaScriptEnabled(true);
                                    webviewPaging.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    webviewPaging.getSettings().setLoadsImagesAutomatically(true);
                                    webviewPaging.addJavascriptInterface(new Object() {
                                        @JavascriptInterface
                                        public void performClick(String strl) {
                                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", response11.body().getData().getPages().get(Integer.parseInt(strl)).getPageCover()));
                                        }
                                    }, "ok");
                                    webviewPaging.loadUrl("about:blank");
                                    webviewPaging.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(urlImagePage), "text/html", "UTF-8", "");
                                    Log.e("06/03", "" + htmlStyleInjector(urlImagePage));
                                    webviewPaging.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                                if (!checkShowImage) {
                                                    checkShowImage = true;
                                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            checkShowImage = false;
                                                        }
                                                    }, 1000);

                                                }
                                            } else if (url.contains("readpage://readpage=")) {
                                                int index = 0, position = 0;
                                                if (url.contains(response11.body().getData().getRelateds().get(1).getId() + "")) {
                                                    position = 3;
                                                    index = 1;
                                                } else if (url.contains(response11.body().getData().getRelateds().get(2).getId() + "")) {
                                                    position = 4;
                                                    index = 2;
                                                }
                                                if (!response11.body().getData().getRelateds().get(index).getType().getTypeName().equals("Stories")) {
                                                    Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                                    intent.putExtra("data", response11.body().getData().getRelateds().get(index));
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                } else {
                                                    Intent intent = new Intent(ReadPage.this, Stories.class);
                                                    intent.putExtra("id_stories", response11.body().getData().getRelateds().get(index).getId());
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                }

                                                String nameCatgory = "";
                                                if (response11.body().getData().getRelateds().get(index).getCategory() != null && response11.body().getData().getRelateds().get(index).getCategory().getCategoryName() != null) {
                                                    nameCatgory = response11.body().getData().getRelateds().get(index).getCategory().getCategoryName();
                                                } else {
                                                    nameCatgory = "";
                                                }
                                                Tracker t = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                                t.enableAdvertisingIdCollection(true);
                                                // Set screen name for Google Analytics report.
                                                t.setScreenName("Read Page (Article)");
                                                t.send(new HitBuilders.EventBuilder()
                                                        .setCategory("Baca Juga")
                                                        .setAction("click")
                                                        .setLabel("bacajuga::" + nameCatgory + "::" + position)
                                                        .build());
                                                Log.e("track", "Baca Juga - impression - bacajuga::" + nameCatgory + "::" + position);
                                            } else if (url.contains("http")) {
                                                startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                                            }
                                            return true;
                                        }
                                    });
                                    insertPoint.addView(addView, countAddPaging);
                                    countAddPaging++;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    ln_hide_view.setVisibility(View.VISIBLE);

                    if (response11.body().getData().getReporter() == null) {
                        tv_report.setVisibility(View.GONE);
                    } else {
                        tv_report.setText("Reporter: " + response11.body().getData().getReporter());
                    }

                    try {
                        Bundle other = new Bundle();
                        Bundle user = new Bundle();
                        String interest_get = "";
                        for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                            interest_get += QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                        }
                        if (interest_get.length() > 0) {
                            interest_get = interest_get.substring(0, +interest_get.length() - 1);
                        }
                        user.putString("age", "" + getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()));
                        user.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                        user.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                        user.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                        user.putString("interest_name", interest_get);
                        user.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                        user.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                        if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                            user.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                            user.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                        } else {
                            user.putString("city", "");
                            user.putString("province", "");
                        }
                        user.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                        user.putString("followed_tag", "");
                        user.putString("followed_channel", "");
                        boolean vertical = false;
                        for (int i = 0; i <= response11.body().getData().getPhotos().size() - 1; i++) {
                            if (response11.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                vertical = true;
                            }
                        }
                        other.putString("publisher_name", response11.body().getData().getPublisher().getPublisherName());
                        other.putString("category_name", response11.body().getData().getCategory().getCategoryName());
                        try {
                            other.putString("tag_name", response11.body().getData().getTags().getTagName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        other.putString("type_name", "article");
                        other.putString("is_headline", response11.body().getData().getHeadline().toString());
                        other.putString("is_vertical", vertical + "");
                        other.putString("game_tag", "");

                        KruxEventAggregator.trackPageView("read_article", other, user);
                    } catch (Exception ex) {
                    }
                    Log.e("DataDetailsList", "DataDetailsList success");
                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {//jika push
                        Log.e("error", "push");
                        rl_push_treding.setVisibility(View.VISIBLE);
                        rl_nopush_notification.setVisibility(View.GONE);

                        Log.e("DataDetailsList", "setDataTrendingPush");
                        RecyclerView rv = findViewById(R.id.rcv_trending_push);
                        setDataTrendingPush(rv, "api/article?sort=-view&limit=10");

                    } else {//jika nopush
                        Log.e("error", "Nopush");
                        rl_push_treding.setVisibility(View.GONE);
                        rl_nopush_notification.setVisibility(View.VISIBLE);
                        Log.e("DataDetailsList", "getHeader");
                        getHeader();
                    }
                }
            }

            @Override
            public void onFailure(final Call<DataShowDetails> call, final Throwable t) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (t instanceof SocketTimeoutException) {
                            startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 58), 58);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            probar.setVisibility(View.GONE);
                        } else {
                            if (!QTSHelp.checkInternet(ReadPage.this)) {
                                startActivityForResult(new Intent(ReadPage.this, Time_out.class).putExtra("time_out", 87), 87);
                                overridePendingTransition(R.anim.anim_left, R.anim.anim_left3);
                                probar.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 1000);

                if (!(t instanceof SocketTimeoutException)) {
                    Log.e("DataDetailsList", "DataDetailsList");
                    APIUtils.getAPIService3().DataDetailsList2("api/article/" + dataDetails.getId(), "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<DataShowDetails2>() {
                        @Override
                        public void onResponse(Call<DataShowDetails2> call, final Response<DataShowDetails2> response11) {
                            if (response11.isSuccessful()) {
                                setDataWidget(response11.body().getData().getWidget());

                                if (response11.body().getData().getCategory() != null && response11.body().getData().getCategory().getCategoryName() != null) {
                                    tv_category_name_toolbar.setText(response11.body().getData().getCategory().getCategoryName());
                                }
                                String check_iframe = "", Login = "", published_at = "", published_at_time = "";
                                if (htmlStyleInjector(response11.body().getData().getBody()).contains("<iframe")) {
                                    check_iframe = "yes";
                                } else {
                                    check_iframe = "no";
                                }
                                for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {//count_iframe
                                    if (check_iframe.equals("no")) {
                                        if (htmlStyleInjector(response11.body().getData().getPages().get(i).getPageBody()).contains("<iframe")) {
                                            check_iframe = "yes";
                                        } else {
                                            check_iframe = "no";
                                        }
                                    }
                                }
                                if (QTSHelp.getcheckUser(ReadPage.this)) {
                                    Login = "logged_in";
                                } else {
                                    Login = "not_logged_in";
                                }
                                try {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                                    published_at = format.format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                                    published_at_time = format.format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (!checkAnalytic) {
                                    trackerField(response11.body().getData().getTitle(), response11.body().getData().getPublisher().getPublisherName(), "|", response11.body().getData().getReporter(), check_iframe, Login, published_at, published_at_time, response11.body().getData().getCategory().getCategoryName(), "|", response11.body().getData().getType().getTypeName());
                                }
                                nameTag = "";
                                idTag = -1;

                                source = response11.body().getData().getSource();
                                publisher = response11.body().getData().getPublisher();
                                if (response11.body().getData().getPublisher().getPublisherUserLiked() != null) {
                                    if (response11.body().getData().getPublisher().getPublisherUserLiked()) {
                                        tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                                        tv_follow.setText("Diikuti");
                                        tv_follow.setTextColor(Color.parseColor("#20201f"));
                                        check_follow = true;
                                    } else {
                                        tv_follow.setBackgroundResource(R.drawable.boder_follow);
                                        tv_follow.setText("Ikuti  +");
                                        tv_follow.setTextColor(Color.parseColor("#ffffff"));
                                        check_follow = false;
                                    }
                                }
                                check_like_tag = -1;
                                id_publishers = response11.body().getData().getPublisher().getPublisherId();
                                urlSoucre = response11.body().getData().getSource();
                                listMenu(false);
                                if (response11.body().getData().getUserLiked() != null) {
                                    if (response11.body().getData().getUserLiked()) {
                                        img_like.setImageResource(R.drawable.menu_liked_read_page);
                                        check_like_news = 1;
                                        listMenu(response11.body().getData().getUserLiked());
                                    } else {
                                        check_like_news = 0;
                                    }
                                }
                                try {
                                    SimpleDateFormat format_tanggal = new SimpleDateFormat("dd LLLL yyyy HH:mm");
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response11.body().getData().getPublishedAt());
                                    String strDate = format_tanggal.format(date);
                                    tv_date.setText(strDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date d = null;
                                long milliseconds = 0;
                                try {
                                    d = f.parse(response11.body().getData().getPublishedAt());
                                    milliseconds = d.getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                arrDataComment.clear();
                                arrDataComment.addAll(response11.body().getData().getComments());
                                Collections.reverse(arrDataComment);
                                adapterKomentar = new RecyclerView_Adapter_Komentar(ReadPage.this, arrDataComment);
                                LinearLayoutManager lyoutManager2 = new LinearLayoutManager(ReadPage.this);
                                rcv_komenter.setLayoutManager(lyoutManager2);
                                rcv_komenter.setAdapter(adapterKomentar);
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
                                tv_reporter.setText("Reporter:  " + response11.body().getData().getReporter());
                                img_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Photo coverData = null;
                                String urlCover = "";
                                for (int ii = 0; ii <= response11.body().getData().getPhotos().size() - 1; ii++) {
                                    if (response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("cover") || response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("3:2")) {
                                        coverData = response11.body().getData().getPhotos().get(ii);
                                        urlCover = response11.body().getData().getPhotos().get(ii).getPhotoUrl();
                                    }
                                    Photo finalCoverData = coverData;
                                    if (response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("cover") || response11.body().getData().getPhotos().get(ii).getPhotoRatio().equals("3:2")) {
                                        if (response11.body().getData().getPhotos().get(ii).getPhotoInformation() != null) {
                                            tv_imgsrc.setText(Html.fromHtml(response11.body().getData().getPhotos().get(ii).getPhotoInformation()));
                                            int photoIndex = ii;
                                            Picasso.get().
                                                    load(response11.body().getData().getPhotos().get(ii).getPhotoUrl())
                                                    .config(Bitmap.Config.RGB_565)
                                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                    .into(img_title, new com.squareup.picasso.Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            ln_one.setVisibility(View.GONE);
                                                            img_title.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", response11.body().getData().getPhotos().get(photoIndex).getPhotoUrl()));
                                                                }
                                                            });

                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                        }
                                                    });
                                        } else {
                                            if (finalCoverData.getPhotoInformation() != null) {
                                                tv_imgsrc.setText(Html.fromHtml(finalCoverData.getPhotoInformation()));
                                            }
                                            if (finalCoverData.getPhotoUrl() != null) {
                                                Picasso.get().
                                                        load(finalCoverData.getPhotoUrl())
                                                        .config(Bitmap.Config.RGB_565)
                                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                        .into(img_title, new com.squareup.picasso.Callback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                ln_one.setVisibility(View.GONE);
                                                                img_title.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", finalCoverData.getPhotoUrl()));
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onError(Exception e) {
                                                            }
                                                        });
                                            }
                                        }
                                        setLayoutView(img_title, wwidth, (wwidth * 2) / 3);
                                    }
                                }
                                response11.body().getData().getPages().add(0, new Pages(response11.body().getData().getId(), response11.body().getData().getTitle(), response11.body().getData().getLead(), response11.body().getData().getBody(), response11.body().getData().getSource(), 0, urlCover));
                                ArrayList<Integer> arrDataIntheger = new ArrayList<>();
                                arrDataIntheger.add(0);
                                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                LinearLayoutManager llm = new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false);
                                adapter_dot_paging.select = 0;
                                rcv_dot.setLayoutManager(llm);
                                rcv_dot.setAdapter(adapter_dot_paging);
                                if (response11.body().getData().getPages().size() == 0) {
                                    ln_one.setVisibility(View.GONE);
                                }
                                tv_source_web.setText(response11.body().getData().getPublisher().getPublisherName());
                                tv_title.setText(Html.fromHtml(response11.body().getData().getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                                tv_category.setText("");
                                Picasso.get().load(response11.body().getData().getPublisher().getPublisherLogo()).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0)).into(img_icon);
                                webview.setWebChromeClient(new WebChromeClient() {
                                    public void onProgressChanged(WebView view, int progress) {
                                        if (progress < 100 && ll_newsdetail_type1_loading.getVisibility() == ProgressBar.GONE) {
                                            ll_newsdetail_type1_loading.setVisibility(ProgressBar.VISIBLE);
                                            ll_newsdetail_type1_loading.setVisibility(View.VISIBLE);
                                        }
                                        if (progress == 100) {
                                            ll_newsdetail_type1_loading.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                webview.loadUrl("about:blank");
                                webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(response11.body().getData().getBody()), "text/html", "UTF-8", "");
                                webview.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                            if (!checkShowImage) {
                                                checkShowImage = true;
                                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        checkShowImage = false;
                                                    }
                                                }, 1000);

                                            }
                                        } else if (url.contains("http")) {
                                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                                        }
                                        return true;
                                    }
                                });
                                webview.setWebChromeClient(new WebChromeClient());
                                webview.clearCache(true);
                                webview.clearHistory();
                                webview.getSettings().setJavaScriptEnabled(true);
                                webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                webview.getSettings().setLoadsImagesAutomatically(true);
                                Resources resources = getResources();
                                webview.getSettings().setDefaultFontSize((int) resources.getDimension(R.dimen.textsize));
                                for (int i = 0; i <= response11.body().getData().getRelateds().size() - 1; i++) {
                                    if (i == 1 || i == 11) {
                                        response11.body().getData().getRelateds().get(i).setShow_horizontol(1);
                                    }
                                }
                                RecyclerView_Adapter_Berita adabe = new RecyclerView_Adapter_Berita(ReadPage.this, response11.body().getData().getRelateds(), true, response11.body().getData().getPages().size());
                                LinearLayoutManager lm2 = new LinearLayoutManager(ReadPage.this);
                                rcv_berita.setLayoutManager(lm2);
                                rcv_berita.setAdapter(adabe);
                                if (!checkAnalytic) {
                                    impressionRelated(response11.body().getData().getCategory().getCategoryName());
                                }
                                if (response11.body().getData().getRelateds().size() > 0) {
                                    tv_berita.setVisibility(View.VISIBLE);
                                } else {
                                    tv_berita.setVisibility(View.GONE);
                                }
                                LayoutInflater inflater = (LayoutInflater) ReadPage.this.getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                insertPoint = (ViewGroup) findViewById(R.id.ln_group);
                                insertPoint.removeAllViews();

                                if (!response11.body().getData().getUser_read()) {
                                    dataHtml.add(Html.fromHtml(response11.body().getData().getBody()).toString());
                                    for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {
                                        dataHtml.add(Html.fromHtml(response11.body().getData().getPages().get(i).getPageBody()).toString());
                                    }
                                }
                                if (response11.body().getData().getUser_read()) {
                                    if (QTSHelp.getCoinEnable(ReadPage.this)) {
                                        probar_time.setVisibility(View.GONE);
                                        expandable_layout.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                expandable_layout.collapse();
                                            }
                                        }, 3000);
                                    }
                                } else {
                                    expandable_layout.setVisibility(View.GONE);
                                }

                                //jika push
                                if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                                    rl_bg_blur_paging.setVisibility(View.VISIBLE);
                                    impressionLajnutkan(response11.body().getData().getCategory().getCategoryName());
                                    Log.e("pushNoti", "pushNoti " + response11.body().getData().getPages().size());
                                    if (response11.body().getData().getPages().size() > 1) {
                                        for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {
                                            if (i <= countAddPaging) {
                                                final View addView = inflater.inflate(R.layout.view_paging, null);
                                                VideoEnabledWebView webviewPaging = addView.findViewById(R.id.webview);
                                                TextView tv_title = addView.findViewById(R.id.tv_title);
                                                LinearLayout ln_one = addView.findViewById(R.id.ln_one);
                                                ImageView img_title = addView.findViewById(R.id.img_title);
                                                TextView tv_countpush = addView.findViewById(R.id.tv_countpush);
                                                TextView tv_countpush1 = addView.findViewById(R.id.tv_countpush1);
                                                final RelativeLayout rl_pushs = addView.findViewById(R.id.rl_push);
                                                final TextView tv_imagepaging = addView.findViewById(R.id.tv_imgsrc);
                                                RecyclerView rcv_dotpaging = addView.findViewById(R.id.rcv_dot);
                                                LinearLayout rl_web_paging = addView.findViewById(R.id.rl_web_paging);
                                                RelativeLayout rl_view_bg = addView.findViewById(R.id.view_bg);
                                                rl_web_paging.setVisibility(View.GONE);
                                                rl_pushs.setVisibility(View.VISIBLE);
                                                rl_view_bg.setVisibility(View.VISIBLE);
                                                tv_countpush1.setText((countAddPaging + 2) + "");
                                                tv_countpush.setText(" dari " + response11.body().getData().getPages().size() + " halaman");
                                                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                                rcv_dotpaging.setLayoutManager(new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false));
                                                rcv_dotpaging.setAdapter(adapter_dot_paging);
                                                adapter_dot_paging.select = -1;
                                                adapter_dot_paging.notifyDataSetChanged();
                                                insertPoint.addView(addView, countAddPaging);
                                                rcv_dotpaging.setVisibility(View.GONE);
                                                final LayoutInflater finalInflater = inflater;
                                                final Photo finalCoverData1 = coverData;
                                                final ArrayList<Integer> finalArrDataIntheger = arrDataIntheger;
                                                rl_pushs.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        rl_bg_blur_paging.setVisibility(View.GONE);
                                                        addViewReadPaging2(finalInflater, response11.body(), finalCoverData1, finalArrDataIntheger);
                                                        clickLajnutkan(countAddPaging, response11.body().getData().getCategory().getCategoryName());
                                                        if (countAddPaging < response11.body().getData().getPages().size() - 1) {
                                                            countAddPaging = countAddPaging + 1;
                                                            addViewPaging2(finalInflater, response11.body(), finalCoverData1, finalArrDataIntheger);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else {//jika nopush
                                    Log.e("pushNoti", "NopushNoti");
                                    if (response11.body().getData().getPages().size() > 1) {
                                        for (int i = 0; i <= response11.body().getData().getPages().size() - 1; i++) {
                                            final View addView = inflater.inflate(R.layout.view_paging, null);
                                            VideoEnabledWebView webviewPaging = addView.findViewById(R.id.webview);
                                            TextView tv_title = addView.findViewById(R.id.tv_title);
                                            LinearLayout ln_one = addView.findViewById(R.id.ln_one);
                                            ImageView img_title = addView.findViewById(R.id.img_title);
                                            TextView tv_imgsrc = addView.findViewById(R.id.tv_imgsrc);
                                            final RecyclerView rcv_dotpaging = addView.findViewById(R.id.rcv_dot);
                                            rcv_dotpaging.setVisibility(View.VISIBLE);
                                            adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arrDataIntheger);
                                            rcv_dotpaging.setLayoutManager(new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false));
                                            rcv_dotpaging.setAdapter(adapter_dot_paging);
                                            adapter_dot_paging.select = -1;
                                            adapter_dot_paging.notifyDataSetChanged();

                                            String urlImagePage = "";
                                            if (coverData != null) {
                                                if (coverData.getPhotoInformation() != null) {
                                                    tv_imgsrc.setText(Html.fromHtml(coverData.getPhotoInformation()));
                                                } else {
                                                    tv_imgsrc.setVisibility(View.GONE);
                                                }
                                            } else {
                                                tv_imgsrc.setVisibility(View.GONE);
                                            }
                                            tv_title.setTypeface(SemiBold);
                                            ln_one.setVisibility(View.VISIBLE);
                                            if (response11.body().getData().getPages().get(i).getPageCover() != null) {
                                                if (response11.body().getData().getPages().get(i).getPageCover().length() > 0) {
                                                    if (!response11.body().getData().getPages().get(i).getPageCover().contains("640x320/library")) {
                                                        urlImagePage = "<img class=\"imgCoverPaging\" src=" + response11.body().getData().getPages().get(i).getPageCover() + ">" + "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                                    } else {
                                                        img_title.setVisibility(View.GONE);
                                                        ln_one.setVisibility(View.GONE);
                                                        tv_imgsrc.setVisibility(View.GONE);
                                                        urlImagePage = "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                                    }
                                                }
                                            } else {
                                                img_title.setVisibility(View.GONE);
                                                ln_one.setVisibility(View.GONE);
                                                tv_imgsrc.setVisibility(View.GONE);
                                                urlImagePage = "<div class=titlePaging>" + response11.body().getData().getPages().get(i).getPageBody() + "</div>";
                                            }

                                            tv_title.setText(Html.fromHtml(response11.body().getData().getPages().get(i).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                                            webviewPaging.loadUrl("about:blank");
                                            webviewPaging.setWebChromeClient(new WebChromeClient());
                                            webviewPaging.clearCache(true);
                                            webviewPaging.clearHistory();
                                            webviewPaging.getSettings().setJavaScriptEnabled(true);
                                            webviewPaging.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                            webviewPaging.getSettings().setLoadsImagesAutomatically(true);
                                            webviewPaging.loadUrl("about:blank");
                                            webviewPaging.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjectorPaging(urlImagePage), "text/html", "UTF-8", "");
                                            Log.e("06/03", "" + htmlStyleInjectorPaging(urlImagePage));
                                            webviewPaging.setWebViewClient(new WebViewClient() {
                                                @Override
                                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                    if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                                                        if (!checkShowImage) {
                                                            checkShowImage = true;
                                                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    checkShowImage = false;
                                                                }
                                                            }, 1000);

                                                        }
                                                    } else if (url.contains("readpage://readpage=")) {
                                                        int index = 0, position = 0;
                                                        if (url.contains(response11.body().getData().getRelateds().get(1).getId() + "")) {
                                                            position = 3;
                                                            index = 1;
                                                        } else if (url.contains(response11.body().getData().getRelateds().get(2).getId() + "")) {
                                                            position = 4;
                                                            index = 2;
                                                        }
                                                        if (!response11.body().getData().getRelateds().get(index).getType().getTypeName().equals("Stories")) {
                                                            Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                                            intent.putExtra("data", response11.body().getData().getRelateds().get(index));
                                                            startActivity(intent);
                                                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                        } else {
                                                            Intent intent = new Intent(ReadPage.this, Stories.class);
                                                            intent.putExtra("id_stories", response11.body().getData().getRelateds().get(index).getId());
                                                            startActivity(intent);
                                                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                        }
                                                        String nameCatgory = "";
                                                        if (response11.body().getData().getRelateds().get(index).getCategory() != null && response11.body().getData().getRelateds().get(index).getCategory().getCategoryName() != null) {
                                                            nameCatgory = response11.body().getData().getRelateds().get(index).getCategory().getCategoryName();
                                                        }
                                                        Tracker t = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                                        t.enableAdvertisingIdCollection(true);
                                                        // Set screen name for Google Analytics report.
                                                        t.setScreenName("Read Page (Article)");
                                                        t.send(new HitBuilders.EventBuilder()
                                                                .setCategory("Baca Juga")
                                                                .setAction("click")
                                                                .setLabel("bacajuga::" + nameCatgory + "::" + position)
                                                                .build());
                                                        Log.e("track", "Baca Juga - impression - bacajuga::" + nameCatgory + "::" + position);
                                                    } else if (url.contains("http")) {
                                                        startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                                                    }
                                                    return true;
                                                }
                                            });
                                            insertPoint.addView(addView, countAddPaging);
                                            countAddPaging++;
                                        }
                                    }
                                }
                                ln_hide_view.setVisibility(View.VISIBLE);

                                if (response11.body().getData().getReporter() == null) {
                                    tv_report.setVisibility(View.GONE);
                                } else {
                                    tv_report.setText("Reporter: " + response11.body().getData().getReporter());
                                }

                                try {
                                    Bundle other = new Bundle();
                                    Bundle user = new Bundle();
                                    String interest_get = "";
                                    for (int i = 0; i <= QTSHelp.getarrProfile(ReadPage.this).getInterest().size() - 1; i++) {
                                        interest_get += QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i).getName() + "|";
                                    }
                                    if (interest_get.length() > 0) {
                                        interest_get = interest_get.substring(0, +interest_get.length() - 1);
                                    }
                                    user.putString("age", "" + getAge(QTSHelp.getarrProfile(ReadPage.this).getDob()));
                                    user.putString("education", QTSHelp.getarrProfile(ReadPage.this).getEducation());
                                    user.putString("car", QTSHelp.getarrProfile(ReadPage.this).getCar().toString());
                                    user.putString("bike", QTSHelp.getarrProfile(ReadPage.this).getBike().toString());
                                    user.putString("interest_name", interest_get);
                                    user.putString("children", QTSHelp.getarrProfile(ReadPage.this).getChildren());
                                    user.putString("status", QTSHelp.getarrProfile(ReadPage.this).getStatus());
                                    if (QTSHelp.getarrProfile(ReadPage.this).getLocation() != null) {
                                        user.putString("city", QTSHelp.getarrProfile(ReadPage.this).getLocation().getName());
                                        user.putString("province", QTSHelp.getarrProfile(ReadPage.this).getLocation().getProvince().getName());
                                    } else {
                                        user.putString("city", "");
                                        user.putString("province", "");
                                    }
                                    user.putString("gender", QTSHelp.getarrProfile(ReadPage.this).getGender());
                                    user.putString("followed_tag", "");
                                    user.putString("followed_channel", "");
                                    boolean vertical = false;
                                    for (int i = 0; i <= response11.body().getData().getPhotos().size() - 1; i++) {
                                        if (response11.body().getData().getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                                            vertical = true;
                                        }
                                    }
                                    other.putString("publisher_name", response11.body().getData().getPublisher().getPublisherName());
                                    other.putString("category_name", response11.body().getData().getCategory().getCategoryName());
                                    other.putString("tag_name", "");
                                    other.putString("type_name", "article");
                                    other.putString("is_headline", response11.body().getData().getHeadline().toString());
                                    other.putString("is_vertical", vertical + "");
                                    other.putString("game_tag", "");

                                    KruxEventAggregator.trackPageView("read_article", other, user);
                                } catch (Exception ex) {
                                }
                                if (response11.body().getData().getComments().size() > 0) {
                                    tv_count_komment.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                    tv_count_komment_push.setText("Lihat semua komentar (" + dataDetails.getComments() + ")");
                                } else {
                                    tv_count_komment.setText("Beri komentar");
                                    tv_count_komment_push.setText("Beri komentar");
                                }
                                Log.e("DataDetailsList", "DataDetailsList success");
                                if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {//jika push
                                    Log.e("error", "push");
                                    rl_push_treding.setVisibility(View.VISIBLE);
                                    rl_nopush_notification.setVisibility(View.GONE);

                                    Log.e("DataDetailsList", "setDataTrendingPush");
                                    RecyclerView rv = findViewById(R.id.rcv_trending_push);
                                    setDataTrendingPush(rv, "api/article?sort=-view&limit=10");

                                } else {//jika nopush
                                    Log.e("error", "Nopush");
                                    rl_push_treding.setVisibility(View.GONE);
                                    rl_nopush_notification.setVisibility(View.VISIBLE);
                                    Log.e("DataDetailsList", "getHeader");
                                    getHeader();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DataShowDetails2> call, Throwable t) {

                        }
                    });
                }
            }
        });
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReadPage.this, ListKomment.class).putExtra("id", dataDetails.getId()).putExtra("title", dataDetails.getTitle()));
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!check_follow) {
                    postLikePublishers();
                } else {
                    postUnLikePublishers();
                }
            }
        });
        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {
                    rl_animation.startAnimation(aminBottomtoTop);
                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });
        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation.setVisibility(View.GONE);
                rl_batal.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.slide_out_bottom));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edt_name_batal.setText("");
                        rl_batal.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(edt_name_magazine.getWindowToken(), 0);
                rl_batal.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation.setVisibility(View.VISIBLE);
                        rl_batal.setVisibility(View.GONE);
                        rl_name_magazine.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        ln_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackBookmark();
                if (check_like_news == 0) {
                    likeArticler();
                    postLikeNews();
                } else {
                    unLikeArticler();
                    postUnLikeNews();
                }
            }
        });
        ln_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_menu.setVisibility(View.VISIBLE);
                rl_animation2.startAnimation(aminToptoBottom);
            }
        });
        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation2.startAnimation(aminBottomtoTop);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        swipe_reload.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        try {
            if (layout_load_more_comment.getVisibility() == View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_komentar_LM.getWindowToken(), 0);

                layout_load_more_comment.startAnimation(aminLeft);
                // Hiding is delayed 200 ms so the exit animation can play before the view goes
                // GONE. Clearing isLoading stops further paging once the panel is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_load_more_comment.setVisibility(View.GONE);
                        isLoading = false;
                    }
                }, 200);
            } else if (layout_feedtag.getVisibility() == View.VISIBLE) {
                layout_feedtag.startAnimation(aminLeft);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_feedtag.setVisibility(View.GONE);
                        // Closing the feed-tag panel undoes what opening it paused or blocked:
                        // pull-to-refresh, the web views and the slide-to-close gesture.
                        swipe_reload.setEnabled(true);
                        if (webview != null) {
                            webview.onResume();
                        }
                        if (webview2 != null) {
                            webview2.onResume();
                        }
                        if (insertPoint != null) {
                            // Each dynamically inserted child is expected to hold a view with id
                            // webview. A child without one makes findViewById return null and
                            // throws, which the outer catch swallows.
                            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                                View viewDinamis = insertPoint.getChildAt(i);
                                final VideoEnabledWebView webview = viewDinamis.findViewById(R.id.webview);
                                webview.onResume();
                            }
                        }
                        slidr.unlock();
                    }
                }, 200);
            } else if (rl_create_magazine.getVisibility() == View.VISIBLE) {
                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {
                    rl_animation.startAnimation(aminBottomtoTop);
                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }
                // Uses 300 ms rather than 200 ms to match the bottom-to-top animation on this
                // panel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
            } else {
                // A screen opened from a push (non-empty "pushNoti" and no "pushNotiApp") goes to
                // Home and finishes, so back lands in the app instead of closing it. Every other
                // case pops normally with the slide-out transition.
                if (getIntent() != null) {
                    if (getIntent().getStringExtra("pushNotiApp") == null) {
                        if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                            startActivity(new Intent(this, Home.class));
                            finish();
                            Log.e("1", "9");
                        } else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                        }
                    } else {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                    }
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the first comment page for the article and appends it to arrDataComment_LM. The list
     * is not cleared first, so a second call adds to the existing entries.
     */
    private void loadmoreComment() {
        APIUtils.getAPIService3().getLoadMoreComment("api/article/" + dataDetails.getId() + "/comment", "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        List<CommentCreatedAt> arrDataCommentCreateAt = new ArrayList<>();
                        List<Province> arrDataProvince = new ArrayList<>();
                        List<Location> arrDataLocation = new ArrayList<>();
                        List<CommentUser> arrDataCommentUser = new ArrayList<>();

                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The four helper lists gain exactly one entry per iteration, so get(x)
                        // returns the entry just added. Every branch must keep adding one to each
                        // list, or the indices drift apart.
                        for (int x = 0; x <= jsonArray.length() - 1; x++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(x);
                            JSONObject jsonObjectCommentCreateAt = jsonObject1.getJSONObject("comment_created_at");
                            arrDataCommentCreateAt.add(new CommentCreatedAt(jsonObjectCommentCreateAt.getString("date"),
                                    jsonObjectCommentCreateAt.getInt("timezone_type"),
                                    jsonObjectCommentCreateAt.getString("timezone")));

                            JSONObject jsonObjectCommentUser = jsonObject1.getJSONObject("comment_user");
                            // Location is optional here, unlike in loadmoreComment2. A user
                            // without one gets placeholder Province and Location values.
                            JSONObject jsonObjectCommentLocation = jsonObjectCommentUser.optJSONObject("location");
                            if (jsonObjectCommentLocation != null) {
                                JSONObject jsonObjectProvince = jsonObjectCommentLocation.optJSONObject("province");
                                // A location without a province gets the placeholder Province.
                                arrDataProvince.add(jsonObjectProvince != null ? new Province(jsonObjectProvince.optInt("id"), jsonObjectProvince.optString("name")) : new Province(1, "name"));
                                arrDataLocation.add(new Location(jsonObjectCommentLocation.optInt("id"),
                                        jsonObjectCommentLocation.optString("province_id"),
                                        jsonObjectCommentLocation.optString("name"),
                                        arrDataProvince.get(x)));
                            } else {
                                arrDataProvince.add(new Province(1, "name"));
                                arrDataLocation.add(new Location(0, "id", "name", null));
                            }
                            arrDataCommentUser.add(new CommentUser(jsonObjectCommentUser.optInt("id"),
                                    jsonObjectCommentUser.optString("name"),
                                    jsonObjectCommentUser.optString("username"),
                                    jsonObjectCommentUser.optString("avatar"),
                                    jsonObjectCommentUser.optString("gender"),
                                    arrDataLocation.get(x)));

                            arrDataComment_LM.add(new Comment(jsonObject1.optInt("comment_id"),
                                    jsonObject1.optString("comment_comment"),
                                    arrDataCommentCreateAt.get(x),
                                    arrDataCommentUser.get(x)));

                            // Pagination is read inside the loop, so it is re-read for every item.
                            // With an empty data array, countComment, urlComment and isLoading
                            // keep their earlier values.
                            JSONObject jsonObjectPagination = jsonObject.optJSONObject("meta").optJSONObject("pagination");
                            countComment = jsonObjectPagination.optInt("total");
                            // More than one page stores the next link and sets isLoading, which
                            // lets loadmoreComment2 fetch older pages.
                            if (jsonObjectPagination.optInt("total_pages") > 1) {
                                JSONObject jsonObjectLink = jsonObjectPagination.optJSONObject("links");
                                urlComment = jsonObjectLink.optString("next");
                                isLoading = true;
                            } else {
                                urlComment = "";
                                isLoading = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The whole list is reversed and the view is moved to the last index, so the
                    // end of the reversed list is what shows first.
                    Collections.reverse(arrDataComment_LM);
                    // This is the only place the adapter is created. loadmoreComment2 calls
                    // notifyDataSetChanged on it, so it must run first.
                    adapter_komentar_LM = new Adapter_Komentar(arrDataComment_LM, ReadPage.this);
                    lv_komentar_LM.setAdapter(adapter_komentar_LM);
                    adapter_komentar_LM.notifyDataSetChanged();
                    lv_komentar_LM.setSelection(arrDataComment_LM.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the next, older page from urlComment and prepends it. An empty urlComment means no
     * further page, and only a toast is shown.
     */
    private void loadmoreComment2() {
        if (urlComment.length() > 0) {
            lv_komentar_LM.setStackFromBottom(false);
            APIUtils.getAPIService3().getLoadMoreComment(urlComment, "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        List<Comment> arrData = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            List<CommentCreatedAt> arrDataCreateAt = new ArrayList<>();
                            List<Province> arrDataProvince = new ArrayList<>();
                            List<Location> arrDataLocation = new ArrayList<>();
                            List<CommentUser> arrDataUser = new ArrayList<>();

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Every field is read with the strict getters. Any missing key,
                            // including location, throws and ends parsing, and only the comments
                            // parsed so far are kept.
                            for (int x = 0; x <= jsonArray.length() - 1; x++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(x);
                                JSONObject jsonObjectCreateAt = jsonObject2.getJSONObject("comment_created_at");
                                arrDataCreateAt.add(new CommentCreatedAt(jsonObjectCreateAt.getString("date"),
                                        jsonObjectCreateAt.getInt("timezone_type"),
                                        jsonObjectCreateAt.getString("timezone")));
                                JSONObject jsonObjectUser = jsonObject2.getJSONObject("comment_user");
                                JSONObject jsonObjectLocation = jsonObjectUser.getJSONObject("location");
                                JSONObject jsonObjectProvince = jsonObjectLocation.getJSONObject("province");
                                arrDataProvince.add(new Province(jsonObjectProvince.getInt("id"), jsonObjectProvince.getString("name")));
                                arrDataLocation.add(new Location(jsonObjectLocation.getInt("id"),
                                        jsonObjectLocation.getString("province_id"),
                                        jsonObjectLocation.getString("name"),
                                        arrDataProvince.get(x)));
                                arrDataUser.add(new CommentUser(jsonObjectUser.getInt("id"),
                                        jsonObjectUser.getString("name"),
                                        jsonObjectUser.getString("username"),
                                        jsonObjectUser.getString("avatar"),
                                        jsonObjectUser.getString("gender"),
                                        arrDataLocation.get(x)));

                                arrData.add(new Comment(jsonObject2.getInt("comment_id"),
                                        jsonObject2.getString("comment_comment"),
                                        arrDataCreateAt.get(x), arrDataUser.get(x)));

                                JSONObject jsonObject4 = jsonObject.getJSONObject("meta");
                                JSONObject jsonObject5 = jsonObject4.getJSONObject("pagination");
                                // The page counter decides whether another page exists. On the
                                // last page urlComment becomes empty, so the next call shows the
                                // toast instead.
                                if (jsonObject5.getInt("current_page") < jsonObject5.getInt("total_pages")) {
                                    JSONObject jsonObjectLink = jsonObject5.getJSONObject("links");
                                    urlComment = jsonObjectLink.getString("next");
                                } else {
                                    urlComment = "";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each page is reversed on its own and then inserted at index 0, so older
                        // comments sit above the ones already shown.
                        Collections.reverse(arrData);
                        arrDataComment_LM.addAll(0, arrData);
                        adapter_komentar_LM.notifyDataSetChanged();
                        // Selecting the count of inserted rows keeps the previously first row in
                        // view. For example, 10 rows prepended puts the old row 0 at index 10.
                        lv_komentar_LM.setSelection(arrData.size());

                        // isLoading is restored only after 500 ms, so a scroll event during that
                        // gap cannot start another request. It stays false once no next link is
                        // left.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                probar_comment.setVisibility(View.GONE);
                                if (urlComment.length() > 0) {
                                    isLoading = true;
                                } else {
                                    isLoading = false;
                                }
                            }
                        }, 500);
                    } else {
                        probar_comment.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    probar_comment.setVisibility(View.GONE);
                }
            });
        } else {
            QTSHelp.showToast2(this, "No comment");
        }
    }

    private void trackBookmark() {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        // The screen name is set to empty so this event is not filed under the article screen that
        // was set before.
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Bookmark")
                .setAction("click")
                .setLabel("bookmark")
                .build());
        Log.e("track bookmark", "Bookmark click bookmark");
    }


    /**
     * @param screen_name   [Article] - judul
     */
    private void trackerField(String screen_name, String publisher_name, String authors_name, String editors_name,
                              String embed_video, String login_status, String publication_date, String publication_time,
                              String sub_category, String tag_topic, String type) {
        // An intent extra "no_track" equal to "no_track" skips all tags and the screen view.
        if (getIntent().getStringExtra("no_track") != null && getIntent().getStringExtra("no_track").equals("no_track")) {
        } else {
            // Each OneSignal tag has its own try, so a failure in one does not stop the other or
            // the screen view.
            try {
                OneSignal.sendTag("category", sub_category);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                OneSignal.sendTag("Tag", tag_topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                if (getIntent() != null) {
                    // A non-empty "pushNoti" extra adds the " | Push Notification" suffix to the
                    // screen name.
                    if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        mTracker.setScreenName("[Article] - " + screen_name + " | Push Notification");
                        Log.e("track", " | Push Notification");
                    } else {
                        mTracker.setScreenName("[Article] - " + screen_name);
                        Log.e("track", " | No Push Notification");
                    }
                } else {
                    mTracker.setScreenName("[Article] - " + screen_name);
                    Log.e("track", " | No Push Notification");
                }
                String userMode = "Standard";
                if (QTSConstrains.checkMode) {
                    userMode = "Lite";
                } else {
                    userMode = "Standard";
                }
                // Dimension indexes are positional. Moving a value to another index files it under
                // a different custom dimension. Index 11 is "Lite" when QTSConstrains.checkMode is
                // set, else "Standard".
                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, publisher_name)
                        .setCustomDimension(2, authors_name)
                        .setCustomDimension(3, editors_name)
                        .setCustomDimension(4, embed_video)
                        .setCustomDimension(5, login_status)
                        .setCustomDimension(6, publication_date)
                        .setCustomDimension(7, publication_time)
                        .setCustomDimension(8, sub_category)
                        .setCustomDimension(9, tag_topic)
                        .setCustomDimension(10, type)
                        .setCustomDimension(11, userMode)
                        .build());
                Log.e("track", publisher_name + " - " + authors_name + " - " + editors_name + " - " + embed_video + " - "
                        + login_status + " - " + publication_date + " - " + publication_time + " - "
                        + sub_category + " - " + tag_topic + " - " + type + " - " + userMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void impressionRelated(String posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        // Label example: posi "3" gives "related::3::article".
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("related")
                .setAction("impression")
                .setLabel("related::" + posi + "::article")
                .build());
        Log.e("track", "impression related -- related::" + posi + "::article");
    }

    private void impressionLajnutkan(String posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("continue-reading")
                .setAction("impression")
                .setLabel("continue-reading::" + posi)
                .build());
        Log.e("track", "impression Lajnutkan -- continue-reading::" + posi);
    }

    /**
     * The suffix " | Push Notification" is always added here, whatever the intent extras are.
     * dataDetails must be set before this is called.
     */
    private void trackScreenName(int posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("[Article] - " + dataDetails.getTitle() + " - " + posi + " | Push Notification");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("track", "[Article] - " + dataDetails.getTitle() + " - " + posi + " | Push Notification");
    }

    private void clickLajnutkan(int posi, String label) {
        // The incoming posi is replaced by countAddPaging + 1. For example, countAddPaging 2 gives
        // "continue-reading::<label>::3" and a screen view numbered 3.
        posi = countAddPaging + 1;
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("continue-reading")
                .setAction("click")
                .setLabel("continue-reading::" + label + "::" + posi)
                .build());
        Log.e("track", "click Lajnutkan -- continue-reading::" + label + "::" + posi);

        // A click also sends a screen view for the continued article, using the same position.
        trackScreenName(posi);
    }

    private void impressionTrending() {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("trending")
                .setAction("impression")
                .setLabel("trending::::article")
                .build());
        Log.e("track", "impression Trending -- trending::::article");
    }

    /**
     * Rebuilds the overflow menu and syncs img_like with check_like_news (1 means liked). Both
     * branches build the same list, so check does not change it. Item order must match the switch
     * cases in onItemClick: 0 like, 1 share, 2 copy, 3 open.
     */
    private void listMenu(boolean check) {
        listMenu.clear();

        if (check) {
            //BOOKMARKS
            if (check_like_news == 1) {
                img_like.setImageResource(R.drawable.menu_liked_read_page);
                listMenu.add(new Menu(R.drawable.menu_liked_read_page, "Baca Nanti"));
            } else {
                img_like.setImageResource(R.drawable.like_details);
                listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            }
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));

        } else {
            //BOOKMARKS
            if (check_like_news == 1) {
                img_like.setImageResource(R.drawable.menu_liked_read_page);
                listMenu.add(new Menu(R.drawable.menu_liked_read_page, "Baca Nanti"));
            } else {
                img_like.setImageResource(R.drawable.like_details);
                listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            }
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        }


        adapter_menu = new Adapter_Menu(listMenu, ReadPage.this);
        lv_menu.setAdapter(adapter_menu);
        adapter_menu.notifyDataSetChanged();

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taken on each tap, so every event logged from this menu carries its own time.
                String formatDate = simpleDateFormat.format(new Date());
                // The menu is hidden after 300 ms, letting the slide animation play first.
                rl_animation2.startAnimation(aminBottomtoTop);
                Handler handler;
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                }, 300);

                switch (i) {
                    case 0:
                        //Like / unlike
                        if (check_like_news == 0) {
                            likeArticler();
                            postLikeNews();
                        } else {
                            unLikeArticler();
                            postUnLikeNews();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "read page - photo");
                        bundle.putString("content_type", dataDetails.getType().getTypeName());
                        bundle.putString("content_title", dataDetails.getTitle());
                        bundle.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("like", bundle);
                        break;
                    case 1: //Share
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, dataDetails.getTitle());
                        // Share uses urlSoucre, while copy and open use source.
                        share.putExtra(Intent.EXTRA_TEXT, dataDetails.getTitle() + "\n" + "URL: " + urlSoucre);
                        startActivity(Intent.createChooser(share, "Share via"));
                        //Analytics
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("screen_name", "read page - photo");
                        bundle1.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle1.putString("content_title", dataDetails.getTitle());
                        bundle1.putString("platform", "N/A");
                        bundle1.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("SHARE", bundle1);
                        break;
                    case 2:
                        //COPY LINK
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(source, source);
                        clipboard.setPrimaryClip(clip);
                        QTSHelp.showToast2(ReadPage.this, "Tautan Berhasil Disalin");
                        rl_animation2.startAnimation(aminBottomtoTop);
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_menu.setVisibility(View.GONE);
                            }
                        }, 300);
                        //Analytics
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("screen_name", "read page - photo");
                        bundle2.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle2.putString("content_title", dataDetails.getTitle());
                        bundle2.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("copy_link", bundle2);

                        break;
                    case 3:
                        //open www
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
                        startActivity(webIntent);
                        //Analytics
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("screen_name", "read page - photo");
                        bundle3.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle3.putString("content_title", dataDetails.getTitle());
                        bundle3.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("visit_website", bundle3);
                        break;

                    default:
                        break;
                }

            }
        });

    }

    /**
     * Branches on resultCode, not requestCode, so child screens signal their action through custom
     * result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", resultCode + "");
        if (resultCode == QTSConstrains.SIGN_IN_CODE) {
            // With no data the dialog is dismissed and the page recreated at once, and
            // QTSConstrains.checkReload is set for other screens.
            if (data == null) {
                Log.e("resultCode", resultCode + " - null");
                if (ImageViewer.dialog != null) {
                    ImageViewer.dialog.dismiss();
                }
                recreate();
                QTSConstrains.checkReload = true;
            } else {
                if (data.getStringExtra("like") != null && data.getStringExtra("like").equals("like")) {
                    likeArticler();
                    postLikeNews();
                } else if (data.getStringExtra("like") != null && data.getStringExtra("like").equals("unlike")) {
                    unLikeArticler();
                    postUnLikeNews();
                }
                // recreate runs 1 s later, after the returned like or unlike has been applied and
                // posted.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ImageViewer.dialog != null) {
                            ImageViewer.dialog.dismiss();
                        }
                        recreate();
                    }
                }, 1000);
            }

        } else if (resultCode == 16) {
            if (data != null) {
                boolean checkPub = data.getBooleanExtra("checkLikePub", false);
                if (checkPub) {
                    tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                    tv_follow.setText("Diikuti");
                    tv_follow.setTextColor(Color.parseColor("#20201f"));
                    check_follow = true;
                } else {
                    tv_follow.setBackgroundResource(R.drawable.boder_follow);
                    tv_follow.setText("Ikuti  +");
                    tv_follow.setTextColor(Color.parseColor("#ffffff"));
                    check_follow = false;
                }
                // The follow button is restyled but the activity is recreated anyway, in both
                // branches.
                recreate();
            } else {
                recreate();

            }

        } else if (resultCode == 25) {
            recreate();
        } else if (resultCode == 55) {
            initUI_Read(false);
        } else if (resultCode == 56) {
            initUI_Photo(false);
        } else if (resultCode == 57) {
            initUI_Video(false);
        } else if (resultCode == 58) {
            initUI_Paging(false);
        } else if (resultCode == 87) {
            initUI();
        }
    }

    //WebView
    @Override
    public void onPause() {
        super.onPause();

        if (webview != null)
            webview.onPause();

        if (webview2 != null)
            webview2.onPause();

        // Every child of insertPoint must contain an R.id.webview, or this loop throws a
        // NullPointerException.
        if (insertPoint != null)
            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                VideoEnabledWebView webview = insertPoint.getChildAt(i).findViewById(R.id.webview);
                webview.onPause();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webview != null)
            webview.onResume();

        if (webview2 != null)
            webview2.onResume();

        if (insertPoint != null)
            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                VideoEnabledWebView webview = insertPoint.getChildAt(i).findViewById(R.id.webview);
                webview.onResume();
            }


        // QTSConstrains.check_show makes this page close itself on return. The flag is cleared on
        // both paths so it fires only once.
        if (QTSConstrains.check_show && rl_show_news != null) {
            Log.e("check show", "false");
            rl_show_news.setVisibility(View.GONE);
            QTSConstrains.check_show = false;
            finish();
            Log.e("1", "10");
        } else {
            QTSConstrains.check_show = false;
            Log.e("check111show", "false");
        }


    }

    /**
     * Loads the next magazine page into arrData. An empty url_magazine means there are no more
     * pages, and isLoading_magazine becomes true once the last page is reached. probar_magazine is
     * hidden on every outcome.
     */
    private void getMagazineLoadMore() {
        if (url_magazine != null && url_magazine.length() > 0) {
            Call<APIMagazine> call1 = APIUtils.getAPIService3().getMagazine(url_magazine, "Bearer " + QTSHelp.getToken(ReadPage.this));
            call1.enqueue(new Callback<APIMagazine>() {
                @Override
                public void onResponse(Call<APIMagazine> call, Response<APIMagazine> response) {
                    // A successful response is assumed to have a non-null body with meta,
                    // pagination and links.
                    if (response.isSuccessful()) {
                        arrData.addAll(response.body().getData());
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url_magazine = response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading_magazine = false;
                        } else {
                            url_magazine = "";
                            isLoading_magazine = true;
                        }

                    }
                    probar_magazine.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<APIMagazine> call, Throwable t) {
                    // Retry with the alternative response model
                    Call<APIMagazine2> call1 = APIUtils.getAPIService3().getMagazine2(url_magazine, "Bearer " + QTSHelp.getToken(ReadPage.this));
                    call1.enqueue(new Callback<APIMagazine2>() {
                        @Override
                        public void onResponse(Call<APIMagazine2> call, Response<APIMagazine2> response) {
                            if (response.isSuccessful()) {
                                arrData.addAll(response.body().getData());
                                url_magazine = "";
                                isLoading_magazine = true;
                            }
                            probar_magazine.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<APIMagazine2> call, Throwable t) {
                            probar_magazine.setVisibility(View.GONE);

                        }
                    });
                }
            });
        } else {
            probar_magazine.setVisibility(View.GONE);
        }
    }

    //umur
    private int getAge(String birthDate) {
        Calendar today = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(birthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        birthDay.setTime(date);

        // Throws IllegalArgumentException for a birth date after now.
        if (birthDay.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int year1 = today.get(Calendar.YEAR);
        int year2 = birthDay.get(Calendar.YEAR);
        int age = year1 - year2;

        int month1 = today.get(Calendar.DAY_OF_YEAR);
        int month2 = birthDay.get(Calendar.DAY_OF_YEAR);

        // Subtracts a year when this year's birthday has not been reached. That is the case when
        // its day of year is more than 3 days ahead, or its month is later, or it falls later in
        // the same month. Someone born 30 calendar years ago whose birthday is next month gets 29.
        if (month2 - month1 > 3 || birthDay.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthDay.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDay.get(Calendar.DATE) > today.get(Calendar.DATE))) {
            age--;
        }
        return age;
    }

    /**
     * Estimates reading time from the article's word count, drives probar_time with an Hourglass
     * timer and awards the read once both the timer and the scroll condition are met. For example,
     * 500 words at the default 0.08 gives a count_text of 40, so the timer runs 40000 ms and the
     * bar's max is 40000.
     */
    private void removeTagHtml(String content) {
        final int count_text;
        //progresbar
        probar_time.setVisibility(View.VISIBLE);
        Animation animationc = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
        probar_time.startAnimation(animationc);

        // The dot does not match a newline, so this only strips tags that open and close on the
        // same line.
        String content1 = content.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
        // Strips a tag that is still open at the end of a line, from the '<' to the newline.
        content1 = content1.replaceAll("<(.*?)\\\n", " ");//Must be undeneath
        // Strips everything up to the first remaining '>', which catches the tail of a tag that
        // wrapped onto the next line.
        content1 = content1.replaceFirst("(.*?)\\>", " ");//Removes any connected item to the last bracket
        content1 = content1.replaceAll("&nbsp;", " ");
        content1 = content1.replaceAll("&amp;", " ");
        // A non-positive setting falls back to 0.08 seconds per word. A value that is not numeric
        // makes parseDouble throw here.
        if (Double.parseDouble(QTSHelp.getprogram_min_terms(this)) <= 0) {
            // The cast truncates, so very short texts can give 0. For example, 10 words times 0.08
            // is 0.8, which becomes 0, and both the timer and the bar max are then 0 ms. A leading
            // space in content1 adds one empty token to the count.
            count_text = (int) (content1.split("\\s+").length * 0.08);
        } else {
            count_text = (int) (content1.split("\\s+").length * Double.parseDouble(QTSHelp.getprogram_min_terms(this)));
        }
        Log.e("count text", count_text + " - " + QTSHelp.getprogram_min_terms(this));
        probar_time.setProgress(0);
        probar_time.setMax((count_text * 1000));

        //Time
        hourglass = new Hourglass(count_text * 1000, 100) {

            @Override
            public void onTimerTick(long timeRemaining) {
                if (checkNestScroll) {
                    probar_time.setProgress(probar_time.getProgress() + 100);
                } else {
                    // Without checkNestScroll the bar stalls just past 95%. With a max of 40000 it
                    // stops adding once the progress passes 38000, ending at 38100.
                    if (probar_time.getProgress() <= ((probar_time.getMax() * 95) / 100))
                        probar_time.setProgress(probar_time.getProgress() + 100);
                }
            }

            @Override
            public void onTimerFinish() {
                // checkTime is set even when the scroll condition is not met, so the read can
                // still be credited from outside this callback.
                checkTime = true;
                if (checkNestScroll) {
                    probar_time.setProgress(count_text * 1000);
                    // checkShow makes the reward run at most once per page.
                    if (checkNestScroll && !checkShow) {
                        checkShow = true;
                        if (QTSHelp.getcheckUser(ReadPage.this)) {
                            // Both branches increment the counter identically.
                            if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            } else {
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            }
                            plusKoin2();
                        } else {
                            // Show Coins
                            animationFlip();
                            // Together with the call above, animationFlip runs three times, at 0,
                            // 250 and 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            animationFlip();
                                        }
                                    }, 250);
                                }
                            }, 250);

                            if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                //Convertion coins
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            } else {
                                //Convertion coins
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            }
                            // The plus-coins banner for users who are not logged in is only shown
                            // when checkFirstArticle is false.
                            if (!checkFirstArticle) {
                                rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                    }
                                }, 300);
                            }

                        }
                    }
                }

            }
        };
        hourglass.startTimer();

        // If the reader has not scrolled yet (checkFirstScroll is false), the timer is paused and
        // checkPause is set. This happens after 3 s normally, or after 15 s when checkrl_follow is
        // true.
        if (!checkrl_follow)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }

                }
            }, 3000);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }

                }
            }, 15000);

    }


    /**
     * Builds the reading timer from the article HTML. The first element of arrHtml is dropped
     * before the rest are joined, and the caller's list is changed. An empty list gives an empty
     * text.
     */
    private void removeTagHtmlPaging(ArrayList<String> arrHtml) {
        String s = "";
        probar_time.setVisibility(View.VISIBLE);
        probar_time.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_fade_in));

        // Guards remove(0), which would throw on an empty list.
        if (arrHtml.size() > 0) {
            arrHtml.remove(0);
        }
        for (int i = 0; i <= arrHtml.size() - 1; i++) {
            s += arrHtml.get(i);
        }

        // Entities become spaces rather than characters, because the text is only used for
        // counting words.
        s = s.replaceAll("&amp;", " ");
        s = s.replaceAll("&nbsp;", " ");
        // Removes everything up to the first '>' on the first line, including any text before the
        // opening tag.
        s = s.replaceFirst("(.*?)\\>", " "); //remove first tag
        s = s.replaceAll("<(.*?)\\>", " ");
        // Removes a '<' left open at the end of a line, from there up to the newline.
        s = s.replaceAll("<(.*?)\\\n", " ");

        // Reading time in seconds is the word count times program_min_terms, or times 0.08 when
        // that value is zero or negative. For example, 500 words at 0.08 gives 40 seconds. The int
        // cast truncates, so a short text can give 0. parseDouble throws if the stored value is
        // not numeric.
        int count = 0;
        if (Double.parseDouble(getprogram_min_terms(this)) <= 0) {
            count = (int) (s.split("\\s+").length * 0.08);
        } else {
            count = (int) (s.split("\\s+").length * Double.parseDouble(getprogram_min_terms(this)));
        }

        Log.e("count text", "" + count + " - " + getprogram_min_terms(this));

        // The bar works in milliseconds: the maximum is count * 1000, and each 100 ms tick adds
        // 100, so progress follows elapsed time.
        probar_time.setProgress(0); // Main Progress
        probar_time.setMax(count * 1000); // Maximum Progress

        // The anonymous timer needs an effectively final copy of count.
        int finalCount = count;
        (hourglass = new Hourglass((count * 1000), 100) {
            @Override
            public void onTimerTick(long timeRemaining) {

                // An article opened from a push notification with pages must also have checkPage
                // set. Otherwise checkNestScroll alone is enough.
                if (dataDetails != null && dataDetails.getPages() != null && dataDetails.getPages() > 0 && getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                    if (checkNestScroll && checkPage) {
                        probar_time.setProgress(probar_time.getProgress() + 100);
                    } else {
                        // Until the scroll condition is met, the bar stops near 95% of the
                        // maximum. With a 40000 maximum it stops once progress passes 38000, so it
                        // cannot look full before the reader has scrolled.
                        if (probar_time.getProgress() <= (probar_time.getMax() * 95) / 100) {
                            probar_time.setProgress(probar_time.getProgress() + 100);
                        }
                    }
                } else {
                    if (checkNestScroll) {
                        probar_time.setProgress(probar_time.getProgress() + 100);
                    } else {
                        if (probar_time.getProgress() <= (probar_time.getMax() * 95) / 100) {
                            probar_time.setProgress(probar_time.getProgress() + 100);
                        }
                    }
                }
            }

            @Override
            public void onTimerFinish() {
                checkTime = true;
                if (dataDetails != null && dataDetails.getPages() != null && dataDetails.getPages() > 0 && getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                    if (checkNestScroll && checkPage) {
                        probar_time.setProgress(finalCount * 1000);

                        //fungsi utama tambah koin
                        if (checkNestScroll && !checkShow) {
                            checkShow = true;

                            // A logged-in user earns coins through the server. Otherwise only the
                            // local article count and the coin animation change.
                            if (getcheckUser(ReadPage.this)) {
                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }
                                plusKoin2();
                            } else {

                                // Three flips start 250 ms apart. Each flip lasts 125 + 125 ms, so
                                // they run back to back.
                                animationFlip();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationFlip();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationFlip();
                                            }
                                        }, 250);
                                    }
                                }, 250);

                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }

                                // The not-logged-in coin overlay is shown only when
                                // checkFirstArticle is false.
                                if (!checkFirstArticle) {
                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);

                                    // Waits 300 ms so the drop-in animation has started before the
                                    // container becomes visible.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                        }
                                    }, 300);

                                }
                            }
                        }
                    }
                } else {

                    // Same flow as above, for the case that does not depend on checkPage.
                    if (checkNestScroll) {
                        probar_time.setProgress(finalCount * 1000);
                        if (checkNestScroll && !checkShow) {
                            checkShow = true;

                            if (getcheckUser(ReadPage.this)) {
                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }
                                plusKoin2();
                            } else {

                                animationFlip();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationFlip();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationFlip();
                                            }
                                        }, 250);
                                    }
                                }, 250);

                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }

                                if (!checkFirstArticle) {
                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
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

        }).startTimer();

        // If the reader has not scrolled yet, the timer pauses after 3 s, or after 15 s when
        // checkrl_follow is set, and checkPause records it. A scroll before the delay leaves the
        // timer running.
        if (!checkrl_follow) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }
                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }
                }
            }, 15000);
        }

    }

    /**
     * Sends one coin transaction for this article under the current program, using the stored
     * bearer token. It needs dataDetails to be non-null.
     */
    private void plusKoin() {
        APIUtils.getAPIService3().plusKoin("api/user/transaction", "Bearer " + QTSHelp.getToken(this), 1, "programs", getid_programs(this), dataDetails.getId()).enqueue(new Callback<DataSendKoin>() {
            @Override
            public void onResponse(Call<DataSendKoin> call, Response<DataSendKoin> response) {
                if (response.isSuccessful()) {
                    tv_coins.setText("Kamu telah mendapatkan " + getprogram_reward(ReadPage.this) + " Koin. Terus baca artikel ya untuk mendapatkan koin");
                    // On success, checkShow blocks another award and checkTime is cleared.
                    checkShow = true;
                    checkTime = false;

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    if (!checkFirstArticle) {
                        rl_plus_coin.setVisibility(View.VISIBLE);
                        rl_animation_plus_coins.startAnimation(aminToptoBottom);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_animation_plus_coins.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }

                    // The cached profile's coins are replaced with the server's total only when a
                    // profile with coins is already stored. The shared QTSConstrains.arrProfile is
                    // updated first and then saved.
                    if (getarrProfile(ReadPage.this) != null && getarrProfile(ReadPage.this).getCoins() != null) {
                        QTSConstrains.arrProfile.setCoins(response.body().getData().getCoins());
                        Log.e("coins", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());
                        setarrProfile(ReadPage.this, QTSConstrains.arrProfile);
                        Log.e("coins2", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());

                    }

                } else {

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    // The error body is parsed as JSON with an "error" object. Parse and read
                    // failures are only printed.
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if (json.getJSONObject("error").optString("message") == null) {
                            showToast2(ReadPage.this, "Error plus koin");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<DataSendKoin> call, Throwable t) {
                // A network failure only shows a toast. checkShow stays true, so this screen does
                // not try again.
                showToast2(ReadPage.this, "Error plus koin");

            }
        });
    }

    /**
     * Same transaction as plusKoin. On success it also logs the completed article and, when the
     * overlay is shown, an EARN_VIRTUAL_CURRENCY analytics event with the program reward as its
     * value.
     */
    private void plusKoin2() {
        APIUtils.getAPIService3().plusKoin("api/user/transaction", "Bearer " + QTSHelp.getToken(this), 1, "programs", getid_programs(this), dataDetails.getId()).enqueue(new Callback<DataSendKoin>() {
            @Override
            public void onResponse(Call<DataSendKoin> call, Response<DataSendKoin> response) {

                if (response.isSuccessful()) {
                    tv_coins.setText("Kamu telah mendapatkan " + getprogram_reward(ReadPage.this) + " Koin. Terus baca artikel ya untuk mendapatkan koin");
                    checkShow = true;
                    checkTime = false;
                    logArtikelKomplit();
                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    if (!checkFirstArticle) {
                        rl_plus_coin.setVisibility(View.VISIBLE);
                        rl_animation_plus_coins.startAnimation(aminToptoBottom);

                        // The event timestamp is a local-time string of
                        // day-month-year-hour-minute-second, separated by dashes.
                        String currentTimeStamp = simpleDateFormat.format(new Date());
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - article");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                        params.putString("content_title", dataDetails.getTitle());
                        params.putString("content_title", dataDetails.getTitle());
                        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins");
                        params.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(getprogram_reward(ReadPage.this)));
                        params.putString("event_timestamp", currentTimeStamp);
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_animation_plus_coins.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }

                    if (getarrProfile(ReadPage.this) != null && getarrProfile(ReadPage.this).getCoins() != null) {
                        QTSConstrains.arrProfile.setCoins(response.body().getData().getCoins());
                        Log.e("coins", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());
                        setarrProfile(ReadPage.this, QTSConstrains.arrProfile);
                        Log.e("coins2", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());

                    }

                } else {

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if (json.getJSONObject("error").optString("message") == null) {
                            showToast2(ReadPage.this, "Error plus koin");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<DataSendKoin> call, Throwable t) {
                showToast2(ReadPage.this, "Error plus koin");

            }
        });
    }

    /**
     * Flips the coin icon edge-on: scaleX goes from 1 to 0 in 125 ms, the image is swapped to
     * koin_new while it is invisible, and scaleX goes back from 0 to 1 in 125 ms.
     */
    private void animationFlip() {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(img_coin_history, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(img_coin_history, "scaleX", 0f, 1f);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.setDuration(125);
        oa2.setDuration(125);
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_coin_history.setImageResource(R.drawable.koin_new);
                // oa2 starts only after oa1 ends, so the image swap is never seen mid-scale.
                oa2.start();
            }
        });
        oa1.start();
    }

    /**
     * Getting device's metrics from a Display object
     */
    private void getWidthHeight() {
        // Stores the display size in pixels in height and wwidth.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        wwidth = outMetrics.widthPixels;
    }

    /**
     * Adds the "continue" placeholder for the page after countAddPaging, at child index
     * countAddPaging of insertPoint. The loop acts at most once, on the first i above
     * countAddPaging, so nothing is added once countAddPaging reaches the last page index.
     * Example: with 4 pages and countAddPaging 0, it adds one view reading "2 dari 4 halaman".
     */
    private void addViewPaging(final LayoutInflater inflater, final DataShowDetails data, final Photo photoCover, final ArrayList<Integer> arr_one) {
        boolean useAds = true;
        for (int i = 0; i <= data.getData().getPages().size()-1; i++) {
            if (i>countAddPaging && useAds){
                useAds = false;
                final View view = inflater.inflate(R.layout.view_paging, null);
                VideoEnabledWebView webView = (VideoEnabledWebView) view.findViewById(R.id.webview);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                LinearLayout ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
                ImageView img = (ImageView) view.findViewById(R.id.img_title);
                TextView countpush = (TextView) view.findViewById(R.id.tv_countpush);
                TextView countpush1 = (TextView) view.findViewById(R.id.tv_countpush1);
                RelativeLayout rl_push = (RelativeLayout) view.findViewById(R.id.rl_push);
                TextView caption = (TextView) view.findViewById(R.id.tv_imgsrc);
                RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_dot);

                LinearLayout rl_web_paging = (LinearLayout)view.findViewById(R.id.rl_web_paging);
                RelativeLayout rl_bg_blur_paging_add = (RelativeLayout)view.findViewById(R.id.view_bg);

                // The placeholder shows only the tap target and overlay. The page body stays
                // hidden until the user taps.
                rl_web_paging.setVisibility(View.GONE);
                rl_push.setVisibility(View.VISIBLE);
                rl_bg_blur_paging_add.setVisibility(View.VISIBLE);

                countpush1.setText((countAddPaging+2) + "");
                countpush.setText(" dari " + data.getData().getPages().size() + " halaman");
                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr_one);
                rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rcv.setAdapter(adapter_dot_paging);
                // The field is set before notifyDataSetChanged so that the rebind picks it up.
                adapter_dot_paging.select = -1;
                adapter_dot_paging.notifyDataSetChanged();
                insertPoint.addView(view, countAddPaging);

                rcv.setVisibility(View.GONE);
                // Order matters here. The page replaces this placeholder at the current index
                // before the counter moves, and the tracking call gets the pre-increment count. A
                // new placeholder follows only while an unrevealed page remains.
                rl_push.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addViewReadPaging(inflater, data, photoCover, arr_one);
                        clickLajnutkan(countAddPaging, data.getData().getCategory().getCategoryName());
                        if (countAddPaging < data.getData().getPages().size() - 1) {
                            countAddPaging += 1;
                            addViewPaging(inflater, data, photoCover, arr_one);
                        }
                    }
                });
                break;
            }
        }
    }
    /**
     * Builds the view for page countAddPaging + 1 and swaps it in for the placeholder at index
     * countAddPaging. Single-page articles get nothing. Any exception is swallowed, and if it
     * happens before the swap, the placeholder stays in place.
     */
    private void addViewReadPaging(LayoutInflater inflater, final DataShowDetails data, Photo photoCover, ArrayList<Integer> arr_one) {
        try {
            if (data.getData().getPages().size() > 1) {


                final View view = inflater.inflate(R.layout.view_paging, null);
                View rl_bg_blur_paging_add = view.findViewById(R.id.rl_bg_blur_paging_add);
                VideoEnabledWebView webView = (VideoEnabledWebView) view.findViewById(R.id.webview);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TextView countpush = (TextView) view.findViewById(R.id.tv_countpush);
                LinearLayout ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
                ImageView img = (ImageView) view.findViewById(R.id.img_title);
                TextView caption = (TextView) view.findViewById(R.id.tv_imgsrc);
                RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_dot);

                int count = data.getData().getPages().size();
                // Page numbers are 1-based and page 0 is the leading page, so countAddPaging 0
                // shows "2 dari N halaman".
                countpush.setText((countAddPaging + 2 ) + " dari " + count + " halaman");
                rl_bg_blur_paging_add.setVisibility(View.VISIBLE);
                // On the last page the overlay stays hidden, and checkPage records that every page
                // has been shown.
                if (countAddPaging + 1 == data.getData().getPages().size() - 1) {
                    checkPage = true;
                    rl_bg_blur_paging_add.setVisibility(View.GONE);
                }

                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr_one);
                rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rcv.setAdapter(adapter_dot_paging);
                adapter_dot_paging.select = -1;
                adapter_dot_paging.notifyDataSetChanged();

                // The caption shows only when the cover photo has photo information; otherwise it
                // is hidden.
                if (photoCover != null) {
                    if (photoCover.getPhotoInformation() != null) {
                        caption.setText(Html.fromHtml(photoCover.getPhotoInformation()));
                    } else {
                        caption.setVisibility(View.GONE);
                    }
                } else {
                    caption.setVisibility(View.GONE);
                }
                title.setTypeface(SemiBold);
                ln_one.setVisibility(View.VISIBLE);
                String html = "";
                if (data.getData().getPages().get(countAddPaging+1).getPageCover() != null) {
                    if (data.getData().getPages().get(countAddPaging+1).getPageCover().length() > 0) {
                        // A cover URL containing "640x320/library" is treated like a missing
                        // cover, so the image, its row and the caption are hidden.
                        if (!data.getData().getPages().get(countAddPaging+1).getPageCover().contains("640x320/library")) {
                            // The cover URL is escaped for the attribute, but the page body is
                            // inserted as HTML unchanged.
                            html = "<img class=\"imgCoverPaging\" src=\"" + TextUtils.htmlEncode(data.getData().getPages().get(countAddPaging+1).getPageCover()) + "\">" + "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                        } else {
                            img.setVisibility(View.GONE);
                            ln_one.setVisibility(View.GONE);
                            caption.setVisibility(View.GONE);
                            html = "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                        }
                    }
                } else {
                    img.setVisibility(View.GONE);
                    ln_one.setVisibility(View.GONE);
                    caption.setVisibility(View.GONE);
                    html = "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                }
                // A "Baca Juga" block is appended only to the pages revealed at countAddPaging 1
                // and 2, using relateds[1] and relateds[2]. The tracked position is the shown page
                // number, 3 or 4.
                if (data.getData().getRelateds().size()>=countAddPaging+1 && ( countAddPaging == 1 || countAddPaging==2)){
                    int position = countAddPaging + 2;
                    String category = "";
                    if (data.getData().getRelateds().get(countAddPaging).getCategory() != null) {
                        if (data.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName() != null) {
                            category = data.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName();
                        }
                    }
                    Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                    mTracker.enableAdvertisingIdCollection(true);
                    mTracker.setScreenName("Read Page (Article)");
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Baca Juga").setAction("impression").setLabel("bacajuga::" + category + "::" + position).build());
                    Log.e("track", "Baca Juga - impression - bacajuga::" + category + "::" + position);

                    // A 1:1 photo always overwrites the choice, while a 2:1 photo is taken only if
                    // nothing has been chosen yet. Example: [2:1 A, 1:1 B, 2:1 C] picks B. With no
                    // match, the image src stays empty.
                    String photoRatio1 = "";
                    if (data.getData().getRelateds().get(countAddPaging).getPhotos().size() > 0) {
                        for (int j = 0; j <= data.getData().getRelateds().get(countAddPaging).getPhotos().size() - 1; j++) {
                            if (photoRatio1.equals("") && data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("2:1")) {
                                photoRatio1 = data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            } else if (data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("1:1")) {
                                photoRatio1 = data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            }
                        }
                    }
                    html += "<a class=\"link\" href=\"readpage://readpage=" + data.getData().getRelateds().get(countAddPaging).getId() + "\" > <div class=\"block\" style=\"\n" +
                            "    display: flex;\n" +
                            "    border-radius: 12px;\n" +
                            "    background: #F9F9F9;\n" +
                            "    padding: 10px;\n" +
                            "    border: 1px solid #F2F2F2;" +
                            "    width: 100%!important - 5px;" +
                            "\">\n" +
                            "<div class=\"text\" \n" +
                            "\tstyle=\"margin-right: 15px;\">\n" +
                            "<p style=\"\n" +
                            "    color: #FF6600;\n" +
                            "    font-family: Source Sans Pro;\n" +
                            "    font-style: normal;\n" +
                            "    font-weight: bold;\n" +
                            "    font-size: 18px;\n" +
                            "    line-height: 16px;" +
                            "    margin-bottom: 0;" +
                            "    margin-top: 0;" +
                            "\">Baca Juga :</p>" +
                            "<p style=\"margin-top: 10px;\">" + TextUtils.htmlEncode(Html.fromHtml(data.getData().getRelateds().get(countAddPaging).getTitle()).toString()) + "</p></div>" +
                            "<img src=\"" + TextUtils.htmlEncode(photoRatio1) + "\" alt=\"\" style=\"\n" +
                            "    height: 90px!important;" +
                            "    width:  90px!important;" +
                            "    object-fit :cover;" +
                            "    border-radius: 12px;\"></div></a>";
                }
                // Converts the HTML title to plain text, then strips backslashes and any literal
                // "&amp;" left over after decoding.
                title.setText(Html.fromHtml(data.getData().getPages().get(countAddPaging + 1).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                webView.loadUrl("about:blank");
                webView.setWebChromeClient(new WebChromeClient());
                webView.clearCache(true);
                webView.clearHistory();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.loadUrl("about:blank");
                // The asset base URL lets relative references in the generated HTML resolve
                // against the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(html), "text/html", "UTF-8", "");


                webView.setWebViewClient(new WebViewClient() {

                    // Always returns true, so the WebView never navigates by itself; every link is
                    // either routed to a screen or dropped. The image check runs first and "http"
                    // last, so an image or readpage link never opens WebAct.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                            // checkShowImage drops repeat taps for one second so the image screen
                            // is not launched twice.
                            if (!checkShowImage) {
                                checkShowImage = true;
                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkShowImage = false;
                                    }
                                }, 1000);
                            }
                        } else if (url.contains("readpage://readpage=")) {
                            String category = "";
                            int pos = 0;
                            int pos2 = 0;
                            // Links are matched against relateds[1] and relateds[2], the only
                            // items this block renders. pos2 repeats the impression position, 3 or
                            // 4. A URL matching neither one opens relateds[0].
                            if (url.contains("" + data.getData().getRelateds().get(1).getId())) {
                                pos = 1;
                                pos2 = 3;
                            } else if (url.contains("" + data.getData().getRelateds().get(2).getId())) {
                                pos = 2;
                                pos2 = 4;
                            }

                            // Related items of type "Stories" open Stories by id. Every other type
                            // reopens this screen with the related item passed as "data".
                            if (data.getData().getRelateds().get(pos).getType().getTypeName().equals("Stories")) {
                                Intent intent = new Intent(ReadPage.this, Stories.class);
                                intent.putExtra("id_stories", data.getData().getRelateds().get(pos).getId());
                                startActivity(intent);
                                ReadPage.this.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            } else {
                                Intent i = new Intent(ReadPage.this, ReadPage.class);
                                i.putExtra("data", (Serializable) data.getData().getRelateds().get(pos));
                                startActivity(i);
                                ReadPage.this.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }
                            if (data.getData().getRelateds().get(pos).getCategory() != null) {
                                if (data.getData().getRelateds().get(pos).getCategory().getCategoryName() != null) {
                                    category = data.getData().getRelateds().get(pos).getCategory().getCategoryName();
                                }
                            }
                            Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder().setCategory("Baca Juga").setAction("click").setLabel("bacajuga::" + category + "::" + pos2).build());
                            Log.e("track", "Baca Juga - impression - bacajuga::" + category + "::" + pos2);
                        } else if (url.contains("http")) {
                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                        }


                        return true;
                    }

                });
                // This relies on the placeholder sitting at index countAddPaging. Revealed page k
                // occupies child index k - 1.
                insertPoint.removeViewAt(countAddPaging);
                insertPoint.addView(view, countAddPaging);

                // The previously revealed page sits at index countAddPaging - 1, and its overlay
                // is hidden once a later page is shown. At index 0 there is no earlier page to
                // update.
                if (countAddPaging != 0) {
                    View rl_bg_blur_paging_add1 = insertPoint.getChildAt(countAddPaging - 1).findViewById(R.id.rl_bg_blur_paging_add);
                    rl_bg_blur_paging_add1.setVisibility(View.GONE);
                }

            }
        } catch(Exception e){
        }
    }



    /**
     * Builds a view for the first page after index countAddPaging and inserts it into insertPoint.
     * The view gets its cover, its title, an optional related-article block and a tap handler that
     * reveals the next page.
     */
    private void addViewPaging2(final LayoutInflater vi, final DataShowDetails2 dataDetails , final Photo photoCover , final ArrayList<Integer> arr_next) {


        for (int i = 0; i <= dataDetails.getData().getPages().size() - 1; i++) {

            if (i > countAddPaging) {
                if (i > countAddPaging - 1) {

                    final View v = vi.inflate(R.layout.view_paging, null);

                    VideoEnabledWebView webview = (VideoEnabledWebView) v.findViewById(R.id.webview);
                    TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    TextView tv_countpage = (TextView) v.findViewById(R.id.tv_countpush);
                    final RelativeLayout view_bg = (RelativeLayout) v.findViewById(R.id.view_bg);
                    final LinearLayout ln_one = (LinearLayout) v.findViewById(R.id.ln_one);
                    final ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
                    final TextView tv_imgsrc = (TextView) v.findViewById(R.id.tv_imgsrc);
                    final RecyclerView rcv_dot = (RecyclerView) v.findViewById(R.id.rcv_dot);
                    RelativeLayout rl_push = (RelativeLayout) v.findViewById(R.id.rl_push);

                    rl_push.setVisibility(View.VISIBLE);
                    // Shows the page being added as countAddPaging + 2. Example: countAddPaging 0
                    // with 5 pages gives "2 dari 5 halaman".
                    tv_countpage.setText((countAddPaging + 2) + " dari " + dataDetails.getData().getPages().size() + " halaman");

                    // Set when the page being added is the last one. Example: 5 pages and
                    // countAddPaging 3 gives 3 + 1 == 4.
                    if ((countAddPaging) + 1 == dataDetails.getData().getPages().size() - 1) {
                        checkPage = true;
                    }
                    adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arr_next);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false);
                    rcv_dot.setLayoutManager(mLayoutManager);
                    rcv_dot.setAdapter(adapter_dot_paging);
                    // Set before notifyDataSetChanged so the rebind uses -1.
                    adapter_dot_paging.select = -1;
                    adapter_dot_paging.notifyDataSetChanged();

                    if(photoCover!=null){
                        if(photoCover.getPhotoInformation()!=null)
                            tv_imgsrc.setText(Html.fromHtml(photoCover.getPhotoInformation()));
                        else{
                            tv_imgsrc.setVisibility(View.GONE);
                        }
                    }
                    else{
                        tv_imgsrc.setVisibility(View.GONE);
                    }

                    tv_title.setTypeface(SemiBold);
                    ln_one.setVisibility(View.VISIBLE);
                    String img_cover = null;

                    if (dataDetails.getData().getPages().get(i).getPageCover() != null) {
                        if (dataDetails.getData().getPages().get(i).getPageCover().length() > 0) {

                            // Covers whose URL contains "640x320/library" are dropped and the
                            // native image, its container and the caption are hidden. Any other
                            // non-empty cover becomes an img tag with an encoded src.
                            if (!dataDetails.getData().getPages().get(i).getPageCover().contains("640x320/library")) {
                                img_cover = "<img class=\"imgCoverPaging\" src=\"" + TextUtils.htmlEncode(dataDetails.getData().getPages().get(i).getPageCover()) + "\">" + "</div>";
                            } else {
                                img_title.setVisibility(View.GONE);
                                ln_one.setVisibility(View.GONE);
                                tv_imgsrc.setVisibility(View.GONE);
                                img_cover = "";
                            }

                        } else {
                            // An empty cover adds no HTML but, unlike the null case, leaves the
                            // image widgets visible.
                            img_cover = "";
                        }
                    } else {
                        img_title.setVisibility(View.GONE);
                        ln_one.setVisibility(View.GONE);
                        tv_imgsrc.setVisibility(View.GONE);
                        img_cover = "";
                    }


                    // The title is reduced to plain text, with backslashes removed and any
                    // leftover "&amp;" turned back into "&".
                    tv_title.setText(Html.fromHtml(dataDetails.getData().getPages().get(i).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));


                    // The view is pointed at a blank page, with cache and history cleared, before
                    // and after the settings change, so it starts empty before the generated HTML
                    // is loaded.
                    webview.loadUrl("about:blank");
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.clearCache(true);
                    webview.clearHistory();
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview.getSettings().setLoadsImagesAutomatically(true);
                    webview.loadUrl("about:blank");

                    // the related article for this page sits at index countAddPaging + 1
                    if(dataDetails.getData().getRelateds().size() > (countAddPaging+1) && countAddPaging!= 1) {

                        // Page position 1 never gets a related block. With 3 relateds,
                        // countAddPaging 0 uses related 1 and countAddPaging 2 uses nothing,
                        // because 3 is not greater than 3.
                        String img = "";

                        String categoty = "";

                        if(dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory()!=null &&
                                dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory().getCategoryName()!=null){
                            categoty        = dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory().getCategoryName();
                        }

                        if(dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().size() > 0) {


                            // Any 1:1 photo overrides the chosen URL, and the last 1:1 photo wins.
                            // The first 2:1 photo is used only while nothing is chosen yet. With
                            // no match, img stays empty and the img tag gets an empty src.
                            for (int x = 0; x <= dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().size() - 1; x++) {
                                if (img.equals("") && dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoRatio().equals("2:1")) {
                                    img = dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoUrl();
                                } else if (dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoRatio().equals("1:1")) {
                                    img = dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoUrl();
                                }
                            }

                        }
                        // Same number as the page counter, so the impression label uses the
                        // displayed page number.
                        int pos = countAddPaging+2;



                            // One impression is sent each time a related block is built, labelled
                            // bacajuga::category::position.
                            Tracker mTracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Baca Juga")
                                    .setAction("impression")
                                    .setLabel("bacajuga::" + categoty + "::" + pos)
                                    .build());
                            Log.e("track", "Baca Juga - impression - bacajuga::" + categoty + "::" + pos);

                        img_cover = img_cover + "<a class=\"link\" href=\"readpage://readpage="+dataDetails.getData().getRelateds().get(countAddPaging+1).getId()+"\" > <div class=\"block\" style=\"\n" +
                                "    display: flex;\n" +
                                "    border-radius: 12px;\n" +
                                "    background: #F9F9F9;\n" +
                                "    padding: 10px;\n" +
                                "    border: 1px solid #F2F2F2;    width: 100%!important - 5px;\">\n" +
                                "<div class=\"text\" \n" +
                                "\tstyle=\"margin-right: 15px;\">\n" +
                                "<p style=\"\n" +
                                "    color: #FF6600;\n" +
                                "    font-family: Source Sans Pro;\n" +
                                "    font-style: normal;\n" +
                                "    font-weight: bold;\n" +
                                "    font-size: 18px;\n" +
                                "    line-height: 16px;" +
                                "    margin-bottom: 0;" +
                                "    margin-top: 0;\">Baca Juga :</p>" +
                                "<p style=\"margin-top: 10px;\">"+ TextUtils.htmlEncode(Html.fromHtml(String.valueOf(dataDetails.getData().getRelateds().get(countAddPaging+1).getTitle())).toString())+"</p>" +
                                "</div>" +
                                "<img src=\""+TextUtils.htmlEncode(String.valueOf(img))+"\" alt=\"\" style=\"\n" +
                                "    height: 90px!important;" +
                                "    width:  90px!important;" +
                                "    object-fit :cover;" +
                                "    border-radius: 12px;\">" +
                                "</div></a>";

                    }

                    // With this base URL, relative references in the generated HTML resolve
                    // against the app assets.
                    webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(img_cover), "text/html", "UTF-8", "");

                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Image links are tested before the readpage and http branches, so any
                            // URL containing ".jpg", ".png" or ".jpeg" opens the image viewer,
                            // even a readpage or http link.
                            if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {

                                // checkShowImage is an activity field shared by every page view,
                                // so taps on any page within 1000 ms of the last one open only one
                                // viewer.
                                if (!checkShowImage) {
                                    checkShowImage = true;

                                    startActivity(new Intent(ReadPage.this, ShowImageWebView.class)
                                            .putExtra("url", url));

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkShowImage = false;
                                        }
                                    }, 1000);

                                }

                            } else if(url.contains("readpage://readpage=")){

                                /**
                                 * link yang harus di redirect
                                 * readpage://readpage=123456
                                 * */

                                int pos = 0 ;
                                // If the URL matches neither related 1 nor related 2, index and
                                // pos stay 0 and related 0 is opened and tracked with position 0.
                                int index = 0 ;

                                if(url.contains(""+dataDetails.getData().getRelateds().get(1).getId())){
                                    // related 1
                                    index = 1 ;
                                    // Positions 3 and 4 label the click event for related 1 and
                                    // related 2.
                                    pos = 3;
                                }
                                else if(url.contains(""+dataDetails.getData().getRelateds().get(2).getId()))
                                {
                                    index = 2 ;
                                    pos = 4;
                                    // related 2
                                }


                                // A related item of type "Stories" opens Stories with its id. Any
                                // other type opens a new ReadPage with the item passed under
                                // "data".
                                if(dataDetails.getData().getRelateds().get(index).getType().getTypeName().equals("Stories")){

                                    startActivity(new Intent(ReadPage.this, Stories.class)
                                            .putExtra("id_stories", dataDetails.getData().getRelateds().get(index).getId()));
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                                }
                                else{
                                    startActivity(new Intent(ReadPage.this, ReadPage.class)
                                            .putExtra("data", (Serializable) dataDetails.getData().getRelateds().get(index)));
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                }

                                String categoty = "";

                                if(dataDetails.getData().getRelateds().get(index).getCategory()!=null &&
                                        dataDetails.getData().getRelateds().get(index).getCategory().getCategoryName()!=null){
                                    categoty        = dataDetails.getData().getRelateds().get(index).getCategory().getCategoryName();
                                }

                                Tracker mTracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                mTracker.enableAdvertisingIdCollection(true);
                                mTracker.setScreenName("Read Page (Article)");
                                mTracker.send(new HitBuilders.EventBuilder()
                                        .setCategory("Baca Juga")
                                        .setAction("click")
                                        .setLabel("bacajuga::" + categoty + "::" + pos)
                                        .build());
                                Log.e("track", "Baca Juga - impression - bacajuga::" + categoty + "::" + pos);


                            }

                            else if (url.contains("http")) {
                                // The title comes from the activity's tv_source_web field, not
                                // from this page view.
                                startActivity(new Intent(ReadPage.this, WebAct.class)
                                        .putExtra("url", url)
                                        .putExtra("title", tv_source_web.getText().toString()));
                            }

                            // Always returns true, so the WebView never navigates by itself; a URL
                            // that matches no branch is simply dropped.
                            return true;
                        }
                    });

                    // Each view goes in at child index countAddPaging of insertPoint.
                    insertPoint.addView(v, countAddPaging);

                    // Paged views hide the dot indicator even though its adapter is set.
                    rcv_dot.setVisibility(View.GONE);
                    rl_push.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            // This runs before countAddPaging is incremented, so it sees the
                            // current count.
                            addViewReadPaging2(vi, dataDetails, photoCover, arr_next);
                            String namecategory = dataDetails.getData().getCategory().getCategoryName();

                            // Tracking gets countAddPaging before the increment below, so the
                            // first tap reports 0.
                            clickLajnutkan(countAddPaging, namecategory);

                            // Keeps countAddPaging at or below the last page index. With 5 pages
                            // it stops at 4, so no further view is built.
                            if (countAddPaging < dataDetails.getData().getPages().size() - 1) {
                                countAddPaging++;
                                addViewPaging2(vi, dataDetails, photoCover, arr_next);
                            }

                        }
                    });
                    break;

                }
            }

        }
    }
    /**
     * Builds the view for page index countAddPaging + 1 and swaps it into insertPoint at index
     * countAddPaging. Does nothing for articles with one page or fewer.
     */
    private void addViewReadPaging2(final LayoutInflater vi, final DataShowDetails2 dataDetails2, Photo countBack, final ArrayList<Integer> arr) {
        if (dataDetails2.getData().getPages().size() > 1) {

            View v = vi.inflate(R.layout.view_paging, null);

            // These locals shadow the activity fields of the same names, so the field views are
            // left untouched by this method.
            VideoEnabledWebView webview = (VideoEnabledWebView) v.findViewById(R.id.webview);
            View rlbg = v.findViewById(R.id.rl_bg_blur_paging_add);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            TextView tv_countpush = (TextView) v.findViewById(R.id.tv_countpush);
            LinearLayout ln_one = (LinearLayout) v.findViewById(R.id.ln_one);
            ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
            TextView tv_imgsrc = (TextView) v.findViewById(R.id.tv_imgsrc);
            RecyclerView rcv_dot = (RecyclerView) v.findViewById(R.id.rcv_dot);

            int countSize = dataDetails2.getData().getPages().size();
            // Worked example: countAddPaging 0 with 5 pages shows "2 dari 5 halaman".
            tv_countpush.setText((countAddPaging + 2)  + " dari " + countSize
                    + " halaman");

            rlbg.setVisibility(View.VISIBLE);
            // True when countAddPaging is the second-to-last index. For example, with 4 pages this
            // happens at countAddPaging 2. On that page checkPage is set and the blur overlay
            // stays hidden.
            if ((countAddPaging + 1) ==
                    (dataDetails2.getData().getPages().size() - 1)) {
                checkPage = true;
                rlbg.setVisibility(View.GONE);
            }

            adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr);
            rcv_dot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rcv_dot.setAdapter(adapter_dot_paging);
            adapter_dot_paging.select = -1;
            adapter_dot_paging.notifyDataSetChanged();

            if (countBack != null) {
                if (countBack.getPhotoInformation() != null) {
                    tv_imgsrc.setText(Html.fromHtml(countBack.getPhotoInformation()));
                } else {
                    tv_imgsrc.setVisibility(View.GONE);
                }
            } else {
                tv_imgsrc.setVisibility(View.GONE);
            }

            tv_title.setTypeface(SemiBold);
            ln_one.setVisibility(View.VISIBLE);
            String htmlData = "";
            if (dataDetails2.getData().getPages().get(countAddPaging + 1).getPageCover() != null) {
                if(dataDetails2.getData().getPages().get(countAddPaging + 1).getPageCover().length() > 0){
                    String result = dataDetails2.getData().getPages().get(countAddPaging + 1).getPageCover();
                    // A cover URL containing "640x320/library" is treated as no cover. The image,
                    // its wrapper and its caption are hidden, and only the page body is rendered.
                    if (result.contains("640x320/library")) {
                        img_title.setVisibility(View.GONE);
                        ln_one.setVisibility(View.GONE);
                        tv_imgsrc.setVisibility(View.GONE);
                        htmlData = "<div class=titlePaging>" + dataDetails2.getData().getPages().get(countAddPaging + 1).getPageBody() + "</div>";
                    } else {
                        htmlData =
                                "<img class=\"imgCoverPaging\" src="+dataDetails2.getData().getPages().get(countAddPaging + 1).getPageCover()+">" +
                                        "<div class=titlePaging>"+
                                        dataDetails2.getData().getPages().get(countAddPaging + 1).getPageBody()+
                                        "</div>";
                    }
                }
            } else {
                img_title.setVisibility(View.GONE);
                ln_one.setVisibility(View.GONE);
                tv_imgsrc.setVisibility(View.GONE);
                htmlData = "<div class=titlePaging>" + dataDetails2.getData().getPages().get(countAddPaging + 1).getPageBody() + "</div>";
            }

            // This bound keeps getRelateds().get(countAddPaging) in range. Only pages at index 1
            // and 2 get a "Baca Juga" block.
            if (dataDetails2.getData().getRelateds().size() >= (countAddPaging + 1)) {
                if (countAddPaging == 1 || countAddPaging == 2) {
                    // Gives 3 or 4, the same values the click handler reports as push for relateds
                    // 1 and 2.
                    int pushBrapa = countAddPaging + 2;
                    String nameelc = "";
                    if (dataDetails2.getData().getRelateds().get(countAddPaging).getCategory() != null) {
                        if (dataDetails2.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName() != null) {
                            nameelc = dataDetails2.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName();
                        }
                    }

                    // An impression is sent every time page 1 or 2 is built, with a label such as
                    // "bacajuga::<category>::3". The category is empty when it is missing.
                    Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                    mTracker.enableAdvertisingIdCollection(true);
                    mTracker.setScreenName("Read Page (Article)");
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Baca Juga").setAction("impression").setLabel("bacajuga::"+nameelc+"::"+pushBrapa).build());
                    Log.e("track", "Baca Juga - impression - " + "bacajuga::"+nameelc+"::"+pushBrapa);

                    int size = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().size();
                    String image = "";
                    if (size > 0) {
                        // Picks a thumbnail. The first 2:1 photo is taken while image is still
                        // empty, and any later 1:1 photo replaces it. Example: [2:1 A, 1:1 B, 2:1
                        // C] gives B. If neither ratio is present, image stays "".
                        for (int j = 0; j <= dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().size() - 1; j++) {
                            if (image.equals("") &&
                                    dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("2:1")) {
                                image = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            } else {
                                if (dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("1:1")) {
                                    image = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                                }
                            }
                        }
                    }

                    htmlData = htmlData +
                            "<a class=\"link\" href=\"readpage://readpage=" + dataDetails2.getData().getRelateds().get(countAddPaging).getId() + "\" >" +
                            " <div class=\"block\" style=\"\n" +
                            "    display: flex;\n" +
                            "    border-radius: 12px;\n" +
                            "    background: #F9F9F9;\n" +
                            "    padding: 10px;\n" +
                            "    border: 1px solid #F2F2F2;" +
                            "    width: 100%!important - 5px;\">\n" +
                            "<div class=\"text\" \n" +
                            "\tstyle=\"margin-right: 15px;\">\n" +
                            "<p style=\"\n" +
                            "    color: #FF6600;\n" +
                            "    font-family: Source Sans Pro;\n" +
                            "    font-style: normal;\n" +
                            "    font-weight: bold;\n" +
                            "    font-size: 18px;\n" +
                            "    line-height: 16px;" +
                            "    margin-bottom: 0;" +
                            "    margin-top: 0;\">Baca Juga :</p>" +
                            "<p style=\"margin-top: 10px;\">" + dataDetails2.getData().getRelateds().get(countAddPaging).getTitle() + "</p>" +
                            "</div>" +
                            "<img src=\""+image+"\" alt=\"\" style=\"\n" +
                            "    height: 90px!important;" +
                            "    width:  90px!important;" +
                            "    object-fit :cover;" +
                            "    border-radius: 12px;\"></div></a>" ;
                }
            }

            // Strips HTML from the title, then removes backslashes and turns any remaining "&amp;"
            // into "&".
            tv_title.setText(Html.fromHtml(dataDetails2.getData().getPages().get(countAddPaging + 1).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
            // The view is reset to a blank page with cleared cache and history before the content
            // is loaded.
            webview.loadUrl("about:blank");
            webview.setWebChromeClient(new WebChromeClient());
            webview.clearCache(true);
            webview.clearHistory();
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.loadUrl("about:blank");
            webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(htmlData), "text/html", "UTF-8", "");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from loading the URL itself
                    if (!url.contains(".jpg") && !url.contains(".png") && !url.contains(".jpeg")) {
                        if (url.contains("readpage://readpage=")) {
                            int push = 0;
                            int pos = 0;
                            // The id is matched against relateds 1 and 2, which are the only ones
                            // rendered as blocks. Any other readpage link falls back to related 0
                            // with push 0.
                            if (url.contains("" + dataDetails2.getData().getRelateds().get(1).getId())) {
                                push = 3;
                                pos = 1;
                            } else if (url.contains("" + dataDetails2.getData().getRelateds().get(2).getId())) {
                                push = 4;
                                pos = 2;
                            } else {
                                pos = 0;
                            }

                            // Stories open the Stories screen by id. Every other type is passed
                            // whole as a Serializable extra to a new ReadPage.
                            if (!dataDetails2.getData().getRelateds().get(pos).getType().getTypeName().equals("Stories")) {
                                Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                intent.putExtra("data", (Serializable) dataDetails2.getData().getRelateds().get(pos));
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            } else {
                                Intent i = new Intent(ReadPage.this, Stories.class);
                                i.putExtra("id_stories", dataDetails2.getData().getRelateds().get(pos).getId());
                                startActivity(i);
                                overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }

                            String nameelc = "";
                            if (dataDetails2.getData().getRelateds().get(pos).getCategory() != null) {
                                if (dataDetails2.getData().getRelateds().get(pos).getCategory().getCategoryName() != null) {
                                    nameelc = dataDetails2.getData().getRelateds().get(pos).getCategory().getCategoryName();
                                }
                            }

                            Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Baca Juga").setAction("click").setLabel("bacajuga::" + nameelc + "::" + push).build());
                            Log.e("track", "Baca Juga - impression - " + "bacajuga::"+nameelc+"::"+push);
                        } else if (url.contains("http")) {
                            startActivity(new Intent(ReadPage.this, WebAct.class)
                                    .putExtra("url", url)
                                    .putExtra("title", tv_source_web.getText().toString()));
                        }
                    } else {
                        // Debounce: after one image opens, further taps are ignored for 1000 ms so
                        // a double tap launches only one viewer.
                        if (!checkShowImage) {
                            checkShowImage = true;
                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class)
                                    .putExtra("url", url));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkShowImage = false;
                                }
                            }, 1000);
                        }
                    }
                    // Always true, so the WebView itself never navigates away from the rendered
                    // page.
                    return true;
                }
            });

            // insertPoint must already hold a child at countAddPaging. That child is replaced in
            // place, keeping pages in index order.
            insertPoint.removeViewAt(countAddPaging);
            insertPoint.addView(v, countAddPaging);

            // Once a new page is added, the overlay on the previous page is hidden. Page 0 has no
            // previous page.
            if (countAddPaging != 0) {
                View tv_countpush2 = insertPoint.getChildAt(countAddPaging - 1);
                View rlbg2 = tv_countpush2.findViewById(R.id.rl_bg_blur_paging_add);
                rlbg2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills rc_lv with the trending list from linkRelated, then loads the header. On a transport
     * failure it retries once against "api/article?sort=-view". An unsuccessful HTTP response does
     * not trigger that fallback, and a failed fallback leaves the list empty.
     */
    private void setDataTrendingPush(final RecyclerView rc_lv, String linkRelated) {
        impressionTrending();
        APIUtils.getAPIService3()
                .DataListHeadLine(linkRelated, "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                Log.e("response Location", response.toString());
                if (response.isSuccessful()) {
                    // Each call builds a new adapter, which replaces whatever rc_lv showed before.
                    RecyclerView_Adapter_TrendingPush adapter = new RecyclerView_Adapter_TrendingPush(ReadPage.this, response.body().getData());
                    adapter.notifyDataSetChanged();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this);
                    rc_lv.setLayoutManager(mLayoutManager);
                    rc_lv.setHasFixedSize(true);
                    rc_lv.setAdapter(adapter);

                    Log.e("DataDetailsList", "getHeader");
                    getHeader();
                }
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                // The fallback returns APIgetList2, so it needs its own callback type. The success
                // handling mirrors the primary request.
                APIUtils.getAPIService3()
                        .DataListHeadLine2("api/article?sort=-view", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if (response.isSuccessful()) {
                            RecyclerView_Adapter_TrendingPush adapter = new RecyclerView_Adapter_TrendingPush(ReadPage.this, response.body().getData());
                            adapter.notifyDataSetChanged();
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this);
                            rc_lv.setLayoutManager(mLayoutManager);
                            rc_lv.setHasFixedSize(true);
                            rc_lv.setAdapter(adapter);

                            Log.e("DataDetailsList", "getHeader");
                            getHeader();
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Requests the top headlines. The response is stored in QTSConstrains.reponseData and shown
     * only when it is successful and non-empty. Failures and exceptions leave the previous header
     * data as it was.
     */
    private void getHeader() {
        try {
            APIUtils.getAPIService().
                    getDataHeader("api/topheadline",
                            "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIHeader_Terkini>() {
                @Override
                public void onResponse(Call<APIHeader_Terkini> call, final Response<APIHeader_Terkini> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                // This is shared static state, so it holds whichever response
                                // arrived last.
                                QTSConstrains.reponseData = response.body();
                                showHeader();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<APIHeader_Terkini> call, Throwable t) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //HEADER

    private void showHeader() {

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        RelativeLayout rel_header = (RelativeLayout) findViewById(R.id.rl_header_details);
        AppCompatTextView tv_title_header = (AppCompatTextView) findViewById(R.id.tv_title_header_details);

        // The header shows only when the response has at least one row. Every read below takes the
        // first item of the first row.
        if (QTSConstrains.reponseData != null && QTSConstrains.reponseData.getData() != null && QTSConstrains.reponseData.getData().size() > 0) {
            appBarLayout.setVisibility(View.VISIBLE);
            tv_title_header.setText(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineContent());

            appBarLayout.setVisibility(View.VISIBLE);

            rel_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception thrown while reading the header data or starting the next
                    // screen is caught and printed here, so a tap that fails does nothing.
                    try {

                        // Routing order: an "article" reference goes to Stories or a new ReadPage,
                        // a "tag" reference goes to Tag, and otherwise a non-empty headline URL
                        // opens WebAct.
                        if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference() != null
                                && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference().equals("article")) {
                            try {
                                if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType() != null &&
                                        QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType().toString().toLowerCase().equals("stories")) {
                                    Intent stories = new Intent(ReadPage.this, Stories.class);
                                    stories.putExtra("id_stories", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                    startActivity(stories);
                                } else {
                                    Intent readmore = new Intent(ReadPage.this, ReadPage.class);
                                    Datum datum = new Datum();
                                    datum.setTitle(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceTitle());
                                    datum.setId(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                    Type type = new Type();
                                    // The type id is fixed at 0. Only the type name carries the
                                    // article type to the next ReadPage.
                                    type.setTypeId(0);
                                    type.setTypeName(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType().toString());
                                    datum.setType(type);


                                    // A missing page count is passed on as 0 rather than null.
                                    if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticlePages() != null) {
                                        datum.setPages(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticlePages());
                                    } else {
                                        datum.setPages(0);
                                    }

                                    readmore.putExtra("data", datum);
                                    readmore.putExtra("header", "header");
                                    startActivity(readmore);
                                    // Finishing here replaces this article with the headline
                                    // article instead of stacking another ReadPage on the back
                                    // stack.
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference() != null
                                && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference().equals("tag")) {
                            try {
                                Intent intentTag = new Intent(ReadPage.this, TrendingList.class);
                                try {
                                    // The reference id is parsed as an int. A non-numeric id
                                    // throws, the inner catch swallows it, and the Tag screen is
                                    // not opened.
                                    startActivity(intentTag.putExtra("screen", "header").putExtra("name", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceTitle()).
                                            putExtra("id", Integer.parseInt(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId().toString())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl() != null && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl().length() > 0) {
                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl()).putExtra("title", "Liputan6"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            appBarLayout.setVisibility(View.GONE);
            Log.e("VISIBLE", "GONE");
            // Retry once header data may have arrived
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (QTSConstrains.reponseData != null) {
                        showHeader();
                    }
                }
            }, 5000);
        }
    }


    private void setDataWidget(final Widget dataWidget) {
        rl_widget = (RelativeLayout) findViewById(R.id.rl_widget);
        img_widget = (ImageView) findViewById(R.id.img_widget);
        tv_title_widget = (TextView) findViewById(R.id.tv_title_widget);
        tv_description_widget = (TextView) findViewById(R.id.tv_description_widget);
        tv_buton_widget = (TextView) findViewById(R.id.tv_buton_widget);

        // The widget block appears only when there is a non-empty description. Title text is
        // always hidden.
        if (dataWidget != null && dataWidget.getWidgetDescription() != null && dataWidget.getWidgetDescription().length() > 0) {
            rl_widget.setVisibility(View.VISIBLE);
            tv_title_widget.setVisibility(View.GONE);
            if (dataWidget.getWidgetDescription() != null && dataWidget.getWidgetDescription().length() > 0) {
                tv_description_widget.setText(Html.fromHtml(dataWidget.getWidgetDescription()));
            } else {
                tv_description_widget.setText("");
            }
            // With no button wording, the button is hidden, so its click listener cannot fire.
            if (dataWidget.getWidgetWordingBtn() != null && dataWidget.getWidgetWordingBtn().length() > 0) {
                tv_buton_widget.setText(Html.fromHtml(dataWidget.getWidgetWordingBtn()));
            } else {
                tv_buton_widget.setVisibility(View.GONE);
            }

            tv_buton_widget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing without a non-empty URL. With one, it sends an
                    // impression event, then a click event, before opening WebAct.
                    if (dataWidget.getWidgetUrl() != null && dataWidget.getWidgetUrl().length() > 0) {
                        AnalyticsApplication application = (AnalyticsApplication) getApplication();
                        Tracker mTracker = application.getDefaultTracker();
                        mTracker.setScreenName("detail article");
                        mTracker.send(new HitBuilders.EventBuilder().setCategory("widget").setAction("impression").setLabel("widget::screen").build());
                        Log.e("track", "impression widget -- widget::screen");

                        Tracker mTracker2 = application.getDefaultTracker();
                        mTracker.setScreenName("detail article");
                        mTracker2.send(new HitBuilders.EventBuilder().setCategory("widget").setAction("click").setLabel("widget::masuk").build());
                        Log.e("track", "click widget -- widget::masuk");
                        startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", dataWidget.getWidgetUrl()).putExtra("title", "Liputan6"));
                    }
                }
            });

            if (dataWidget.getWidgetBackground() != null && dataWidget.getWidgetBackground().toString().length() > 0) {
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a transparent
                // background will not be preserved.
                Picasso.get().load(dataWidget.getWidgetBackground().toString()).config(Bitmap.Config.RGB_565).into(img_widget);
            }
            if (img_widget != null) {
                // Integer division truncates at each step, so the result depends on the order. For
                // example, with wwidth 700: 700/7 = 100, times 2 = 200, then 200*515/496 = 207
                // wide and 200*496/515 = 192 high. While wwidth stays at its default of 0, both
                // sizes are 0.
                int wbaru = (((wwidth / 7) * 2) * 515) / 496;
                int hbaru = (((wwidth / 7) * 2) * 496) / 515;
                setLayoutView(img_widget,wbaru,hbaru);
                Log.e("Resize image", wwidth + "---" + wbaru + "---" + hbaru);
            }

        } else {
            rl_widget.setVisibility(View.GONE);
        }

    }


    class RecyclerView_Adapter_Tag extends RecyclerView.Adapter<RecyclerView_Adapter_Tag.RecyclerViewHolder> {

        private Context context;
        private String NamaKanal;

        public RecyclerView_Adapter_Tag(Context context, List<Tags> postList, String NamaKanal) {
            this.context = context;
            // This writes the activity's postList field, not an adapter field, so the adapter and
            // the activity share one list. Replacing ReadPage.postList elsewhere changes what this
            // adapter shows.
            ReadPage.this.postList = postList;
            this.NamaKanal = NamaKanal;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty instead of throwing.
            return postList != null ? postList.size() : 0;
        }


        @Override
        public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {

            mainHolder.tv_name_tag.setText(postList.get(position).getTagName());

            // A null liked flag is treated as not liked, so the follow control is shown.
            if (postList.get(position).getTagUserLiked() != null) {
                if (postList.get(position).getTagUserLiked()) {
                    mainHolder.tv_like.setVisibility(View.GONE);
                    mainHolder.rl_check_tag_success.setVisibility(View.VISIBLE);
                } else {
                    mainHolder.tv_like.setVisibility(View.VISIBLE);
                    mainHolder.rl_check_tag_success.setVisibility(View.GONE);
                }
            } else {
                mainHolder.tv_like.setVisibility(View.VISIBLE);
                mainHolder.rl_check_tag_success.setVisibility(View.GONE);
            }

            mainHolder.rl_check_tag_success.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound. notifyDataSetChanged after each
                    // request rebinds rows, which refreshes these listeners.
                    postUnLikeTag(postList.get(position).getTagId(), mainHolder.rl_check_tag_success, mainHolder.tv_like, position);
                }
            });

            mainHolder.tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postLikeTag(postList.get(position).getTagId(), mainHolder.rl_check_tag_success, mainHolder.tv_like, position);
                }
            });
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.line_tag, viewGroup, false);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            return viewHolder;
        }


        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout ln_click;
            TextView tv_name_tag, tv_like;
            RelativeLayout rl_check_tag_success;

            RecyclerViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);

                ln_click = (LinearLayout) view.findViewById(R.id.ln_click);
                tv_name_tag = (TextView) view.findViewById(R.id.tv_name_tag);
                tv_like = (TextView) view.findViewById(R.id.tv_like);
                rl_check_tag_success = (RelativeLayout) view.findViewById(R.id.rl_check_tag_success);
            }

            @Override
            public void onClick(View v) {
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("tag").setAction("click").setLabel("tag::" + NamaKanal + "::article").build());
                startActivity(new Intent(ReadPage.this, TrendingList.class).putExtra("name", nameTag).putExtra("id", idTag));
            }
        }


        private void postLikeTag(int id, final RelativeLayout rl_check_tag_success, final TextView tv_like, final int posi) {
            // Without a logged-in user no request is sent. The controls are only re-enabled.
            if (QTSHelp.getcheckUser(ReadPage.this)) {
                // This is set before the request is sent, so it stays true even if the like fails.
                QTSConstrains.checkReload = true;
                APIUtils.getAPIService3().getLikeTag("api/tags/" + id + "/like", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            rl_check_tag_success.setEnabled(true);
                            tv_like.setEnabled(true);
                            postList.get(posi).setTagUserLiked(true);
                            notifyDataSetChanged();
                            check_like_tag = 1;
                            followerFeedTag = followerFeedTag + 1;
                            // Only a count of exactly 1 gets the singular label. Zero and counts
                            // above 1 read "Followers".
                            if (followerFeedTag == 1) {
                                tv_followers.setText(followerFeedTag + " Follower");
                            } else {
                                tv_followers.setText(followerFeedTag + " Followers");
                            }
                            // A result is set only when the screen was opened with a "feedTag"
                            // extra. Each later like or unlike overwrites it with result code 333.
                            if (getIntent().getStringExtra("feedTag") != null) {
                                Intent mIntent = new Intent();
                                setResult(333, mIntent.putExtra("like_tag", check_follow));
                            }
                        } else {
                            rl_check_tag_success.setEnabled(true);
                            tv_like.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        rl_check_tag_success.setEnabled(true);
                        tv_like.setEnabled(true);
                    }
                });
            } else {
                rl_check_tag_success.setEnabled(true);
                tv_like.setEnabled(true);
            }

        }

        private void postUnLikeTag(int id, final RelativeLayout rl_check_tag_success, final TextView tv_like, final int posi) {
            // Both controls stay disabled while the request is in flight, so repeated taps cannot
            // send overlapping unlike calls. Every path below re-enables them.
            rl_check_tag_success.setEnabled(false);
            tv_like.setEnabled(false);
            if (QTSHelp.getcheckUser(ReadPage.this)) {
                APIUtils.getAPIService3().getLikeTag("api/tags/" + id + "/unlike", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            tv_like.setEnabled(true);
                            rl_check_tag_success.setEnabled(true);
                            // Unliking stores null rather than false. onBindViewHolder renders
                            // null and false the same way, as not liked.
                            postList.get(posi).setTagUserLiked(null);
                            notifyDataSetChanged();
                            check_like_tag = 0;
                            followerFeedTag = followerFeedTag - 1;
                            if (followerFeedTag == 1) {
                                tv_followers.setText(followerFeedTag + " Follower");
                            } else {
                                tv_followers.setText(followerFeedTag + " Followers");
                            }
                            if (getIntent().getStringExtra("feedTag") != null) {
                                Intent mIntent = new Intent();
                                setResult(333, mIntent.putExtra("like_tag", check_follow));
                            }
                        } else {
                            tv_like.setEnabled(true);
                            rl_check_tag_success.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        tv_like.setEnabled(true);
                        rl_check_tag_success.setEnabled(true);
                    }
                });
            } else {
                tv_like.setEnabled(true);
                rl_check_tag_success.setEnabled(true);
            }

        }

    }

}
