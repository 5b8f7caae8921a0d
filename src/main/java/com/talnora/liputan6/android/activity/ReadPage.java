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
     * "hh" is the 12-hour clock with no AM/PM marker, so 1:30 AM and 1:30 PM both format the hour
     * as 01.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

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
                // This value is computed once, when the listener is created during onCreate, not
                // at click time. So every navigation event from this button carries the moment the
                // page was opened.
                String formatDate = simpleDateFormat.format(new Date());

                @Override
                public void onClick(View view) {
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

}
