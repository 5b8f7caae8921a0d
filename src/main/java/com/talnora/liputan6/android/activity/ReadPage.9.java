package com.talnora.liputan6.android.activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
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
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Berita;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Dot_Paging;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.custom.ExpandableLayout;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Pages;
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
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class ReadPage extends BaseActivity {

    String urlSoucre = "";
    int id_publishers = 0;
    Animation aminBottomtoTop, aminToptoBottom;
    Typeface Regular, SemiBold;
    int wwidth = 0, font_size = 18, countAddPaging = 0;
    List<Comment> arrDataComment = new ArrayList<>();
    RecyclerView_Adapter_Komentar adapterKomentar;
    int idTag = -1, followerFeedTag = 0;
    String nameTag = "", source = "";
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    List<Tags> dataTag = new ArrayList<>();
    TextView tv_source_web, tv_load_more, tv_berita, tv_komentar, tv_category, tv_category_name_toolbar,
            tv_title, tv_follow, tv_followers, tv_date, tv_imgsrc, tv_reporter, tv_count_komment, tv_noti_comment, tv_cek_koin_saya,
            tv_coins, tv_okay_plus_coin, tv_masuk_plus_coin_not_login, tv_nanti_plus_coin_not_login, tv_count_komment_push, rl_trending_show;
    ImageView img_icon, img_title, img_like, img_back_name_magazine, img_aa, img_next_trending,
            img_close_plus_coin, img_close_plus_coin_not_login, img_coin_history;
    RelativeLayout rl_menu, rl_background_menu, rl_create_magazine, rl_background, rl_name_magazine, rl_animation2, rl_animation, rl_push_treding,
            rl_batal, rl_img_aa, rl_plus_coin, rl_plus_coin_not_login, rl_animation_plus_coins, rl_animation_plus_coins_not_login;
    LinearLayout rl_nopush_notification;
    EditText edt_name_batal, edt_name_magazine, edt_komentar;
    LinearLayout ln_menu, ln_create, ln_like, ln_one, ll_newsdetail_type1_loading, ln_hide_view;
    VideoEnabledWebView webview;
    RecyclerView rcv_tag;
    RecyclerView rcv_berita, rcv_komenter;
    TextView tv_post;
    RecyclerView_Adapter_Tag adapter_tag;
    boolean check_follow = false;
    ProgressBar probar, probar_time;
    Datum dataDetails;
    AppCompatSeekBar seebar_font_size;
    RecyclerView rcv_dot;
    boolean checkShowImage = false;
    RecyclerView_Adapter_Dot_Paging adapter_dot_paging;
    List<Menu> listMenu = new ArrayList<>();
    Publisher publisher;
    int check_like_news = 0, check_like_tag = 0;
    ViewGroup insertPoint;
    boolean checkResizeFont = false;
    final ArrayList<String> dataHtml = new ArrayList<>();
    ExpandableLayout expandable_layout;
    View view_line_komment, view_enable, rl_bg_blur_paging;
    SwipeRefreshLayout swipe_reload;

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
                            if (dataDetails.getPages() > 0) {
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
                    Intent arg0 = new Intent(ReadPage.this, KoinHistory.class);
                    startActivity(arg0);
                } else {
                    QTSHelp.setnotLogin(ReadPage.this, true);
                    Intent arg0 = new Intent(ReadPage.this, Splash.class);
                    arg0.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                    startActivityForResult(arg0, 14);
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
                        Intent arg0 = new Intent(ReadPage.this, Splash.class);
                        arg0.putExtra("splash", "Silahkan masuk terlebih dahulu untuk simpan artikel");
                        startActivityForResult(arg0, 14);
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
                                        .into(img_title, new Callback() {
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
                                tv_imgsrc.setText(Html.fromHtml(finalCoverData.getPhotoInformation()));
                                if (finalCoverData.getPhotoUrl() != null) {
                                    Picasso.get().
                                            load(finalCoverData.getPhotoUrl())
                                            .config(Bitmap.Config.RGB_565)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                            .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                            .into(img_title, new Callback() {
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
                                    Intent arg0 = new Intent(ReadPage.this, ReadPage.class);
                                    arg0.putExtra("data", response11.body().getData().getRelateds().get(0));
                                    startActivity(arg0);
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                } else {
                                    Intent arg0 = new Intent(ReadPage.this, Stories.class);
                                    arg0.putExtra("id_stories", response11.body().getData().getRelateds().get(0).getId());
                                    startActivity(arg0);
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
                                                    Intent arg0 = new Intent(ReadPage.this, ReadPage.class);
                                                    arg0.putExtra("data", response11.body().getData().getRelateds().get(index));
                                                    startActivity(arg0);
                                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                } else {
                                                    Intent arg0 = new Intent(ReadPage.this, Stories.class);
                                                    arg0.putExtra("id_stories", response11.body().getData().getRelateds().get(index).getId());
                                                    startActivity(arg0);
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
                                                    .into(img_title, new Callback() {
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
                                            tv_imgsrc.setText(Html.fromHtml(finalCoverData.getPhotoInformation()));
                                            if (finalCoverData.getPhotoUrl() != null) {
                                                Picasso.get().
                                                        load(finalCoverData.getPhotoUrl())
                                                        .config(Bitmap.Config.RGB_565)
                                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                                        .into(img_title, new Callback() {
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
                                                            Intent arg0 = new Intent(ReadPage.this, ReadPage.class);
                                                            arg0.putExtra("data", response11.body().getData().getRelateds().get(index));
                                                            startActivity(arg0);
                                                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                                        } else {
                                                            Intent arg0 = new Intent(ReadPage.this, Stories.class);
                                                            arg0.putExtra("id_stories", response11.body().getData().getRelateds().get(index).getId());
                                                            startActivity(arg0);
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
}
