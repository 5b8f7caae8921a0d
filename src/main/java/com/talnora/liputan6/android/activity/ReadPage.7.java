package com.talnora.liputan6.android.activity;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Menu;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Video_Related;
import com.talnora.liputan6.android.custom.VideoEnabledWebChromeClient;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ReadPage extends BaseActivity {

    ImageView img_back_name_magazine;
    /**
     * Default size in points, matching slider step 0.
     */
    int font_size = 18;
    RelativeLayout rl_img_aa;
    EditText edt_name_magazine, edt_name_batal;
    RelativeLayout rl_batal;
    RelativeLayout rl_name_magazine;
    RelativeLayout rl_create_magazine;
    RelativeLayout rl_background;


    LinearLayout ln_create;

    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();

    TextView tv_noti_comment;
    /**
     * True while a font-size rebuild is pending, so slider events within 300 ms do not queue more
     * than one.
     */
    boolean checkResizeFont = false;

    RelativeLayout rl_push_treding;
    ImageView img_next_trending;
    Animation aminBottomtoTop;
    Animation aminToptoBottom;
    LinearLayout ln_menu;

    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");


    List<Tags> dataTag = new ArrayList<>();
    RecyclerView_Adapter_Tag adapter_tag;

    Datum dataDetails;
    String urlSoucre = "";

    /**
     * Stays 0 until an article with a video loads.
     */
    int id_publishers = 0;

    int wwidth=0;
    int height=0;

    LinearLayout rl_nopush_notification;
    boolean checkShowImage = false;
    VideoEnabledWebView webview;
    private VideoEnabledWebChromeClient webChromeClient;
    WebView webview2;
    ListView lv_menu;
    Adapter_Menu adapter_menu;

    List<Menu> listMenu = new ArrayList<>();

    /**
     * 1 when the user has liked the article, otherwise 0. It decides whether a tap likes or
     * unlikes.
     */
    int check_like_news = 0;

    /**
     * Set to -1 when the loaded article has no tag data.
     */
    int check_like_tag = 0;
    //video
    ImageView img_icon;
    TextView tv_source_web;
    TextView tv_date;
    TextView tv_category;
    TextView tv_title;
    TextView tv_berita;
    ImageView img_like;
    TextView tv_load_more;
    TextView tv_komentar;
    EditText edt_komentar;
    TextView tv_post;

    TextView tv_follow;
    TextView tv_count_komment_push;
    TextView tv_category_name_toolbar;
    TextView tv_count_komment;
    View view_line_komment;
    TextView tv_followers;
    ProgressBar probar;
    ProgressBar probar2;
    LinearLayout ln_like;
    LinearLayout ln_hide_view;
    AppCompatSeekBar seebar_font_size;
    ImageView img_aa;

    List<Comment> arrDataComment = new ArrayList<>();
    RecyclerView_Adapter_Komentar adapterKomentar;
    RecyclerView rcv_komenter;
    RecyclerView rcv_tag;
    RecyclerView rcv_berita;
    View view_enable;

    SwipeRefreshLayout swipe_reload;

    RelativeLayout rl_animation2;
    RelativeLayout rl_animation;

    Publisher publisher;
    boolean check_follow = false;

    //text view and font
    Typeface Regular, SemiBold;
    RelativeLayout rl_menu;
    RelativeLayout rl_background_menu;

    /**
     * Reset to 0 before a paged article is rebuilt after a font change.
     */
    int countAddPaging = 0;

    /**
     * -1 means the current article has no tag.
     */
    int idTag = -1;
    int followerFeedTag = 0;
    String nameTag = "";

    String source = "";

    private FirebaseAnalytics firebaseAnalytics;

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
        view_enable = (View) findViewById(R.id.view_enable);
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
                    font_size = (int) 18;
                }else if (progress == 1) {
                    font_size = (int) 21;
                }else if (progress == 2) {
                    font_size = (int) 24;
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
                            if(dataDetails.getPages() > 0){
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
                                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                                    }
                                } else {
                                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                    getWindow().setAttributes(attrs);
                                    if (android.os.Build.VERSION.SDK_INT >= 14) {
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
                            interest = interest + ((Interest) QTSHelp.getarrProfile(ReadPage.this).getInterest().get(z)).getName() + "|";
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
                                                if (android.os.Build.VERSION.SDK_INT >= 14) {
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                                                }
                                            } else {
                                                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                                getWindow().setAttributes(attrs);
                                                if (android.os.Build.VERSION.SDK_INT >= 14) {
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
                                        interest = interest + ((Interest) QTSHelp.getarrProfile(ReadPage.this).getInterest().get(i)).getName() + "|";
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
            // formatDate is taken once, when the listener is created, not at click time.
            String formatDate = simpleDateFormat.format(new Date()); // Find todays date
            @Override
            public void onClick(View view) {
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
     * Container for paged content. It is emptied before a paged article is rebuilt.
     */
    ViewGroup insertPoint;
    int pageVideo = 0;

}
