package com.talnora.liputan6.android.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Berita;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.custom.ExpandableLayout;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Photo;
import com.talnora.liputan6.android.model.APINew.showdetails.Publisher;
import com.talnora.liputan6.android.model.APINew.showdetails.Tags;
import com.talnora.liputan6.android.model.Menu;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class ReadPage extends BaseActivity {

    Typeface Regular, SemiBold;
    RecyclerView_Adapter_Komentar adapterKomentar;
    RecyclerView_Adapter_Tag adapter_tag;
    Animation aminToptoBottom, aminBottomtoTop;
    public String cleanWords;
    Datum dataDetails;
    EditText edt_komentar, edt_name_batal, edt_name_magazine;
    ExpandableLayout expandable_layout;
    private FirebaseAnalytics firebaseAnalytics;
    ImageView img_aa, img_back_name_magazine, img_close_plus_coin, img_close_plus_coin_not_login, img_coin_history,
            img_icon, img_like, img_title;
    ViewGroup insertPoint;
    LinearLayout ll_newsdetail_type1_loading, ln_create, ln_hide_view, ln_like, ln_menu, ln_one;
    public int numberOfWords;
    ProgressBar probar, probar_time;
    Publisher publisher;
    RecyclerView rcv_berita, rcv_komenter, rcv_tag;
    RelativeLayout rl_animation, rl_animation2, rl_animation_plus_coins, rl_animation_plus_coins_not_login,
            rl_background, rl_background_menu, rl_batal, rl_create_magazine, rl_img_aa, rl_loading, rl_menu,
            rl_name_magazine;
    LinearLayout rl_nopush_notification;
    RelativeLayout rl_plus_coin, rl_plus_coin_not_login, rl_push_treding;
    TextView rl_trending_show;
    AppCompatSeekBar seebar_font_size;
    SwipeRefreshLayout swipe_reload;
    TextView tv_berita, tv_category, tv_category_name_toolbar, tv_cek_koin_saya, tv_coins, tv_count_komment,
            tv_count_komment_push, tv_date, tv_follow, tv_followers, tv_imgsrc, tv_komentar, tv_load_more,
            tv_masuk_plus_coin_not_login, tv_nanti_plus_coin_not_login, tv_noti_comment, tv_okay_plus_coin, tv_post,
            tv_source_web, tv_title;
    View view_enable, view_line_komment;
    VideoEnabledWebView webview;
    List<Comment> arrDataComment = new ArrayList<>();
    boolean check_follow = false;
    boolean checkShowImage = false;
    List<Menu> listMenu = new ArrayList<>();
    int check_like_news = 0, check_like_tag = 0;
    boolean checkResizeFont = false;
    String dataRead = "";
    String urlSoucre = "";
    int id_publishers = 0;
    int wwidth = 0;
    /**
     * 18 is the size for level 0.
     */
    int font_size = 18;
    int countAddPaging = 0;
    /**
     * -1 means the article has no tag.
     */
    int idTag = -1;
    int followerFeedTag = 0;
    String nameTag = "";
    String source = "";
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    List<Tags> dataTag = new ArrayList<>();
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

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
                            if (dataDetails.getPages() > 0) {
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
                    Intent intent = new Intent(ReadPage.this, Splash.class);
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
                        Intent intent = new Intent(ReadPage.this, Splash.class);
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
            // This initializer runs once, when the listener is created during setup. Every click
            // therefore logs the time the page was built, not the time of the click.
            final String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {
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

}
