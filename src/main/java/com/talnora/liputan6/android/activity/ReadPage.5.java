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
import android.view.MotionEvent;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Berita;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Komentar;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_ReadPage_Photo;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import com.talnora.liputan6.android.custom.swipe.model.SlidrInterface;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;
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

public class ReadPage extends BaseActivity {

    //=========================================================================================================
    //                                CHECK
    //=========================================================================================================
    Handler handler;
    /**
     * The pending slide-to-dismiss unlock, kept so a new touch can cancel it.
     */
    Runnable runnable;
    int countAddPaging = 0;
    int check_like_tag = 0;
    String source = "";

    //=========================================================================================================
    //                                ADAPTER
    //=========================================================================================================
    List<Comment> arrDataComment = new ArrayList<>();
    //=========================================================================================================
    //                                BOOLEAN
    //=========================================================================================================
    boolean check_follow = false;
    /**
     * Set while an image viewer was opened within the last second.
     */
    boolean checkShowImage = false;
    boolean checkListMenu = false;
    boolean checkResizeFont = false;


    //=========================================================================================================
    //                                INT
    //=========================================================================================================
    int check_like_news = 0;
    /**
     * 18 is the size for seek bar index 0.
     */
    int font_size = 18;
    int wwidth = 0;
    int position = -1;
    int id_publishers = 0;
    /**
     * -1 until a tag id is read from the response.
     */
    int idTag = -1;
    int followerFeedTag = 0;

    //=========================================================================================================
    //                                STRING
    //=========================================================================================================
    String urlSoucre = "";
    String nameTag = "";
    //=========================================================================================================
    //                                DATA
    //=========================================================================================================


    List<Menu> listMenu = new ArrayList<>();
    List<Gallery> galleryPhoto = new ArrayList<>();
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    List<Tags>dataTag=new ArrayList<>();
    /**
     * Pattern of the event_timestamp values sent to Firebase.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

    VideoEnabledWebView webview;
    private SlidrInterface slidr;
    Typeface Regular, SemiBold;

    SwipeRefreshLayout swipe_reload;
    //=========================================================================================================
    //                                XML
    //=========================================================================================================
    RelativeLayout rl_background_menu, rl_menu, rl_animation2, rl_push_treding;
    LinearLayout ll_newsdetail_type1_loading, ln_like, ln_one, ln_create, ln_menu;
    RelativeLayout rl_batal, rl_background, rl_animation, rl_img_aa, rl_name_magazine, rl_create_magazine;
    ImageView img_aa, img_like, img_back_name_magazine;
    TextView tv_title, tv_source_web, tv_load_more, tv_berita, tv_number_photo, tv_category, tv_komentar, tv_lihat, tv_date, tv_follow, tv_post, tv_followers, tv_category_name_toolbar;
    LinearLayout ln_hide_view, rl_nopush_notification;
    ImageView img_title, img_next_trending;
    ImageView img_icon;
    TextView tv_count_komment_push;
    TextView tv_count_komment;
    View view_line_komment, view_enable;
    RecyclerView_Adapter_Komentar adapterKomentar;

    TextView tv_noti_comment;

    RecyclerView rcv_imagehorizontal;
    RecyclerView_Adapter_ReadPage_Photo adapter_readPage_photo;
    NestedScrollView nest_scrow;
    private ImageOverlayView overlayView;
    RecyclerView rcv_berita;
    Datum dataDetails;
    Publisher publisher;
    ProgressBar probar;
    EditText edt_komentar, edt_name_magazine, edt_name_batal;
    RecyclerView rcv_komenter, rcv_show_image, rcv_tag;
    RecyclerView_Adapter_Tag adapter_tag;
    AppCompatSeekBar seebar_font_size;
    WebView webview2;
    Animation aminBottomtoTop, aminToptoBottom;
    ViewGroup insertPoint;


    //==============================================================================================================================================================
    //                                                                          MAIN
    //==============================================================================================================================================================
    private FirebaseAnalytics firebaseAnalytics;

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
                            if (dataDetails.getPages() > 0) {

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
            // formatDate is taken once when the listener is created, so every click reports the
            // time the page was set up, not the time of the click.
            String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {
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
            // As with tv_load_more, this timestamp is taken when the listener is created.
            String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View view) {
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
}
