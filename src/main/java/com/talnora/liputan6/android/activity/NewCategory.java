/*
 * Shows one news category as a paged article list, plus a headline banner above it. onCreate works
 * out the category and the base request path, then waits one second before it wires the listeners
 * and calls APIdata. APIdata loads the first page into the shared QTSConstrains.arrData_Ramadhan
 * entry at index id, rebuilds the adapter, and stores the response's next link in url. Reaching
 * the bottom of the scroll view calls APIdataLoadMore2, which follows url and appends rows. The
 * loading flag keeps these page loads to one at a time, while checkReloadAPI does the same for
 * first-page loads. Each APIdata call also runs getHeader, whose result getDataHeader turns into a
 * clickable banner.
 */
package com.talnora.liputan6.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Ramadhan_mode;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.WebAct;

/**
 * Extends BaseActivity; arrCategory is neither declared nor imported here, so it comes from that
 * superclass. The screen needs QTSConstrains.arrData_Ramadhan to already hold a list at index id,
 * because responses are written straight into that entry.
 */
public class NewCategory extends BaseActivity {
    ProgressBar probar;
    LinearLayout bt_kurasi;
    NestedScrollView nest_scrow;
    RelativeLayout rl_image_top, rl_reaload;
    SwipeRefreshLayout swipe_container;
    TextView tv_category_name_toolbar;
    TextView tv_show_category;
    WebView webview;
    RecyclerView rc_lv;
    RecyclerView_Adapter_Ramadhan_mode adapter_mode;
    AppBarLayout appbarlayout;
    ImageView img_back_toolbar;
    /**
     * The latest headline response. getHeader sets it only when the reply has at least one list,
     * so an empty reply keeps the previous value, which may still be null.
     */
    private APIHeader_Terkini reponseData = null;
    Category dataCategory = null;
    StaggeredGridLayoutManager mLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * A running row count plus one. The first page sets it to its size + 1 (10 items give 11), and
     * each appended page adds its own size.
     */
    int PAGE_SIZE = 1;
    private boolean loading = true;
    /**
     * The page counter used for the load-more cap. Every first-page load resets it to 2 and every
     * appended page adds 1, so paging stops once it passes 100.
     */
    int page = 2;
    /**
     * The page number sent in analytics screen names. It is reset to 1 by a first-page load and
     * raised by 1 each time the bottom is reached.
     */
    int trackPage = 1;
    /**
     * onCreate appends the category id and "&limit=10" to this base path; for id 7 it becomes
     * "api/article/category/7&limit=10". APIdata adds last_update only to its own copy.
     */
    String data_url = "api/article/category/";
    /**
     * The next-page link from the latest response, or empty when there is none. An empty value
     * stops both the scroll trigger and APIdataLoadMore2.
     */
    String url = "";
    /**
     * The category id, which also serves as the index into QTSConstrains.arrData_Ramadhan.
     */
    int id = 0;
    ArrayList<Datum> arrData_Kurasi_loadmore = new ArrayList<Datum>();
    List<RecyclerViewItem> recyclerViewItems = new ArrayList<RecyclerViewItem>();
    boolean loadingFinished = true;
    boolean redirect = false;
    boolean checkVisi = false;
    boolean checkMode = false;
    /**
     * True while a first-page request is in flight. APIdata will not start another until one of
     * the response paths sets this back to false.
     */
    boolean checkReloadAPI = false;
    static boolean checkLoadVisi = false;
    static int positionImageWeb = 0;
    Toolbar toolbar;
    ImageView img_logo, img_top, img_bottom;
    TextView tv_name;
    /**
     * The first cached item of this category, taken just before a pull-to-refresh or a reload tap.
     */
    Datum checkReload;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category);
        try {
            // With a "category" extra, the category is taken from the first list of arrCategory at
            // that position. Without it, the id and name come from the "id_category" and
            // "name_category" extras, and a missing id defaults to -1.
            if (getIntent().getIntExtra("category", -1) != -1) {
                dataCategory = arrCategory.get(0).get(getIntent().getIntExtra("category", 0));
                id = dataCategory.getCategoryId();
                data_url += dataCategory.getCategoryId() + "&limit=10";
            } else {
                dataCategory = new Category(getIntent().getIntExtra("id_category", -1), getIntent().getStringExtra("name_category"));
                id = dataCategory.getCategoryId();
                data_url += dataCategory.getCategoryId() + "&limit=10";

            }
        } catch (Exception e) {
            // If the lookup throws, dataCategory can stay null and data_url keeps its base path
            // with no id. The later null checks on the category name then skip the title and
            // analytics.
            e.printStackTrace();
        }
        nest_scrow = findViewById(R.id.nest_scrow);
        rl_image_top = findViewById(R.id.rl_image_top);
        tv_category_name_toolbar = findViewById(R.id.tv_category_name_toolbar);
        tv_show_category = findViewById(R.id.tv_show_category);
        bt_kurasi = findViewById(R.id.bt_kurasi);
        webview = findViewById(R.id.webview);
        rc_lv = findViewById(R.id.rc_lv);
        probar = findViewById(R.id.probar);
        rl_reaload = findViewById(R.id.rl_reaload);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_logo = (ImageView) findViewById(R.id.img_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        img_top = (ImageView) findViewById(R.id.img_top);
        img_bottom = (ImageView) findViewById(R.id.img_bottom);
        img_back_toolbar = (ImageView) findViewById(R.id.img_back_toolbar);
        img_back_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (dataCategory != null && dataCategory.getCategoryName() != null) {
            tv_category_name_toolbar.setText(dataCategory.getCategoryName());
        }
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The spinner is switched on here so it shows during the one-second wait before the first
        // request goes out.
        swipe_container.setRefreshing(true);
        swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Saves the first cached item before reloading, but only when the shared list has
                // an entry at index id and that entry holds at least one item.
                if (QTSConstrains.arrData_Ramadhan.size() > 0 && QTSConstrains.arrData_Ramadhan.size() > id) {
                    if (QTSConstrains.arrData_Ramadhan.get(id).size() > 0) {
                        checkReload = QTSConstrains.arrData_Ramadhan.get(id).get(0);
                    }
                }
                APIdata(data_url);
            }
        });
        // Listener setup and the first request run one second after onCreate. Until then,
        // scrolling, rl_reaload and bt_kurasi have no handlers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // on scroll change we are checking when users scroll as bottom.
                        if (v.getChildAt(v.getChildCount() - 1) != null) {
                            // The last child's height minus the viewport height is the largest
                            // possible scroll offset. With a 3000 px child in a 1000 px view, this
                            // fires at scrollY 2000 or more, and only while scrolling down.
                            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                                try {
                                    // linearLayoutManager is created only in APIdata's success
                                    // path, so paging works only after a first list has loaded.
                                    // For example, 3 visible rows starting at position 7 out of 10
                                    // rows gives 3 + 7 ≥ 10, which counts as the list's end.
                                    int visibleItemCount = linearLayoutManager.getChildCount();
                                    int totalItemCount = linearLayoutManager.getItemCount();
                                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !url.equals("")) {
                                        try {
                                            if (getApplication() != null) {
                                                if (dataCategory != null && dataCategory.getCategoryName() != null) {
                                                    // This screen view is sent on every qualifying
                                                    // scroll event at the bottom, before the loading
                                                    // check. So it is counted even while a load is
                                                    // already running.
                                                    trackPage = trackPage + 1;
                                                    AnalyticsApplication application = (AnalyticsApplication) NewCategory.this.getApplication();
                                                    Tracker mTracker = application.getDefaultTracker();
                                                    mTracker.setScreenName("[Section] - Home - " + dataCategory.getCategoryName() + " - " + (trackPage));
                                                    mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                                                    Log.e("track", "[Section] - Home - " + dataCategory.getCategoryName() + " - " + (trackPage) + " - Lite - Terkini::onCreateView()::");
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        // loading is the load-more guard: APIdataLoadMore2 sets it
                                        // false and the response or a failure sets it back to
                                        // true.
                                        if (loading == true) {
                                            // page runs from 2 to 100, so at most 99 pages are
                                            // appended per first-page load. Past the cap, the else
                                            // branch waits one second, shows probar for one second
                                            // and sets loading to false. No more pages load until
                                            // APIdata resets it.
                                            if (page <= 100) {
                                                APIdataLoadMore2();
                                                // rl_reaload appears when a page load starts. It is
                                                // hidden again by tapping it or by any result of
                                                // APIdata.
                                                rl_reaload.setVisibility(View.VISIBLE);
                                            } else {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (probar != null) {
                                                            probar.setVisibility(View.VISIBLE);
                                                        }
                                                        loading = false;
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (probar != null) {
                                                                    probar.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }, 1000);
                                                    }
                                                }, 1000);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

                img_top.setVisibility(View.GONE);
                img_bottom.setVisibility(View.GONE);
                tv_show_category.setVisibility(View.GONE);
                // The web view's client only adjusts the view once a page is loaded and sends link
                // taps elsewhere.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                        Log.e("log web", "onPageCommitVisible");
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // When a page finishes, the background is made transparent and the view is
                        // moved to a hardware layer.
                        view.setBackgroundColor(ContextCompat.getColor(NewCategory.this, R.color.transparent));
                        view.setLayerType(WebView .LAYER_TYPE_HARDWARE, null);
                        Log.e("log web", "onPageFinished");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        {
                            // Every link tap opens WebAct with that URL and a fixed title.
                            // Returning true keeps the web view on its current page.
                            startActivity(new Intent(NewCategory.this, WebAct.class).putExtra("url", url).putExtra("title", "Liputan6"));
                            Log.e("log web", "shouldOverrideUrlLoading");
                            return true;
                        }
                    }
                });
                APIdata(data_url);
                rl_reaload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reload tap: saves checkReload from the cache, scrolls to the top, shows
                        // the spinner and starts APIdata. The app bar is expanded only when it is
                        // visible, which happens only after getDataHeader has shown a headline.
                        if (QTSConstrains.arrData_Ramadhan.get(id).size() > 0) {
                            checkReload = QTSConstrains.arrData_Ramadhan.get(id).get(0);
                        }
                        nest_scrow.smoothScrollTo(0, 0);
                        swipe_container.setRefreshing(true);
                        APIdata(data_url);
                        rl_reaload.setVisibility(View.GONE);
                        if (appbarlayout != null) {
                            if (appbarlayout.getVisibility() == View.VISIBLE) {
                                appbarlayout.setExpanded(true, true);
                            }
                        }
                    }
                });
                bt_kurasi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Get tracker.
                        AnalyticsApplication application = (AnalyticsApplication) getApplication();
                        Tracker mTracker = application.getDefaultTracker();
                        // Each tap sends two events with the same category and label, one for
                        // "click" and one for "impression"; the tap does nothing else.
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("btn-gotokurasi")
                                .setAction("click")
                                .setLabel("btn-gotokurasi::menuju-artikel-menarik-lainnya")
                                .build());
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("btn-gotokurasi")
                                .setAction("impression")
                                .setLabel("btn-gotokurasi::menuju-artikel-menarik-lainnya")
                                .build());

                    }
                });
                // If getHeader's response has not arrived yet, reponseData is null. getDataHeader
                // then hides the header and checks again five seconds later.
                getDataHeader(reponseData);
            }
        }, 1000);
    }

    public String getCategoryName() {
        // Requires dataCategory to be set. It stays null if the lookup in onCreate threw.
        return dataCategory.getCategoryName();
    }

    /**
     * Wraps an HTML fragment in a page with local resizer scripts, a font and embed styles, then
     * unescapes entities. The order matters: "<p>&lt;" and "&gt;</p>" are replaced before the bare
     * "&lt;" and "&gt;", so paragraph-wrapped escaped tags lose their p wrapper. The last rule
     * adds a link style in front of every "href" in the text.
     */
    private String htmlStyleInjector(String sourceText){
        // The head loads helper scripts from the app's assets and a font by relative path, and
        // forces images and video frames to full width. The string end closes the body with the
        // social embed scripts.
        String htmlVideoResizerHack = "<html><head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
                "<style type='text/css'>" +
                "@font-face { font-family: 'TextFont'; src: url('fonts/SourceSansPro-Bold.ttf');}" +
                "html{margin:0px;padding:0;}" +
                "body {font-family: 'TextFont';margin: 0;padding: 0;color: #ffffff;font-size: 18px!important;line-height: 1.8;background: white;}" +
                "img, .vidio-embed, iframe[src*=" + '"' + "youtube.com/embed/" + '"' + "], iframe[src*=" + '"' + "vidio.com/embed/" + '"' + "]{margin: auto!important;max-width: 100%!important;width: 100%!important;height: auto%!important;}" +
                ".instagram-media{width: 100%!important;}" +
                "#instagram-embed-0{margin: auto!important;max-width: 100%!important;width: 100%!important;}" +
                "</style>" +
                "</head><body>";
        String end = "<script async src=" + '"' + "https://platform.twitter.com/widgets.js" + '"' + " charset=" + '"' + "utf-8" + '"' + ">" + "</script>" +
                "<script src=" + '"' + "https://www.instagram.com/embed.js" + '"' + ">" + "</script></body></html>";
        // Order matters for double-escaped text. "&amp;amp;rsquo;" does not match the rsquo rule,
        // so the later "&amp;amp;" rule turns it into "&rsquo;", which is left as an entity.
        String head = htmlVideoResizerHack + sourceText
                .replace("&quot;", "\"")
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
                .replace("type=" + '"' + "mce-text/javascript" + '"', "")
                .replace("<script async defer src=" + '"' + "//www.instagram.com/embed.js" + '"' + ">" + "</script>",
                        "<script async defer src=" + '"' + "http://platform.instagram.com/en_US/embeds.js" + '"' + ">" + "</script>" +
                                "<script src=" + '"' + "https://www.instagram.com/embed.js" + '"' + ">" + "</script>")
                .replace("&amp;mdash;", "—")
                .replace("&amp;copy;", "©")
                .replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;",
                        "autoplay=false&player_only=true&live_chat=false&mute=false&")
                .replace("href", "style=" + '"' + "text-decoration:none;color:#4372B6" + '"' + " href")
                + end;
        return head;
    }

    private void APIdata(String data_url) {
        // The time is cut to the whole minute. A call at 14:37:52 gives "…14:37:00", so
        // last_update stays the same for every call within one minute. Both formatters use the
        // default time zone, so the round trip yields that minute's epoch seconds.
        String getTime = DateFormat.format("dd/MM/yyyy HH:mm", Long.parseLong("" + System.currentTimeMillis())).toString();
        // GET DATE CURRENT
        getTime = getTime + ":00";
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        Date d = null;
        try {
            d = f.parse(getTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This adds to the parameter, not the field, so repeated calls do not stack last_update
        // values onto data_url.
        data_url = data_url + "&last_update=" + d.getTime() / 1000;
        // While a first-page request is pending, this block is skipped; only getHeader below still
        // runs.
        if (checkReloadAPI == false) {
            nest_scrow.smoothScrollTo(0, 0);
            checkReloadAPI = true;
            // GOOGLE ANALITICS
            trackPage = 1;
            try {
                // Analytics is skipped when the screen was opened with a non-empty "pushNoti"
                // extra.
                if (getIntent() == null || getIntent().getStringExtra("pushNoti") == null
                        || getIntent().getStringExtra("pushNoti").length() <= 0) {
                    if (dataCategory != null && dataCategory.getCategoryName() != null) {
                        if (dataCategory.getCategoryName().length() > 0) {
                            AnalyticsApplication application = (AnalyticsApplication) getApplication();
                            Tracker mTracker = application.getDefaultTracker();
                            mTracker.setScreenName("[Section] - Home - " + dataCategory.getCategoryName() + " - " + (trackPage));
                            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                            Log.e("track", "[Section] - Home - " + dataCategory.getCategoryName() + " - " + (trackPage) + " - Lite - Terkini::APIdata()::");
                        }
                    }
                }
            } catch (Exception e) {
            }
            APIUtils.getAPIService3().DataListHeadLine(data_url, "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, final Response<APIgetList> response) {
                    Log.e("response Kurasi", response.toString());
                    if (response.isSuccessful()) {
                        try {
                            rl_reaload.setVisibility(View.GONE);
                            // Clears both the shared cache for this category and the adapter's
                            // rows before the new page is copied in.
                            QTSConstrains.arrData_Ramadhan.get(id).clear();
                            recyclerViewItems.clear();
                            try {
                                // The old adapter is told about the cleared list only when
                                // checkMode is on. A new adapter replaces it a few lines below in
                                // either case.
                                if (QTSConstrains.checkMode == true) {
                                    if (adapter_mode != null) {
                                        adapter_mode.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            QTSConstrains.arrData_Ramadhan.get(id).addAll(response.body().getData());
                            // Marks the second and twelfth items (indices 1 and 11) with
                            // show_horizontol 1. A list shorter than 12 gets only index 1 marked,
                            // and a list with fewer than 2 items gets none.
                            for (int i = 0; i <= QTSConstrains.arrData_Ramadhan.get(id).size() - 1; i++) {
                                if (i == 1 || i == 11) {
                                    QTSConstrains.arrData_Ramadhan.get(id).get(i).setShow_horizontol(1);
                                }
                            }
                            recyclerViewItems.addAll(QTSConstrains.arrData_Ramadhan.get(id));
                            // Each response builds a new adapter and a new LinearLayoutManager.
                            // The scroll listener reads this manager to detect the list's end.
                            adapter_mode = new RecyclerView_Adapter_Ramadhan_mode(NewCategory.this, recyclerViewItems);
                            adapter_mode.notifyDataSetChanged();
                            PAGE_SIZE = response.body().getData().size() + 1;
                            linearLayoutManager = new LinearLayoutManager(NewCategory.this);
                            rc_lv.setLayoutManager(linearLayoutManager);
                            // Set turn off animation Recyclerview
                            ((SimpleItemAnimator) rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);

                            rc_lv.setAdapter(adapter_mode);
                            // Resets the paging state to match the freshly loaded first page, so
                            // the cap and the load guard start over.
                            page = 2;
                            loading = true;
                            url = "";
                            if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                                url = response.body().getMeta().getPagination().getLinks().getNext();
                                Log.e("reponse next", "" + response.body().getMeta().getPagination().getLinks().getNext());
                            } else {
                                url = "";
                            }
                            // Whether or not the newest item's id matches checkReload, every
                            // branch ends with the spinner stopped.
                            if (checkReload != null) {
                                if (checkReload.getId().equals(response.body().getData().get(0).getId())) {
                                    if (swipe_container.isRefreshing() == true) {
                                        swipe_container.setRefreshing(false);
                                    }
                                } else {
                                    swipe_container.setRefreshing(false);

                                }
                            } else {
                                swipe_container.setRefreshing(false);

                            }


                            // Cleared only after all the state above is updated, so APIdata cannot
                            // start a new first-page load while this one is being applied.
                            checkReloadAPI = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipe_container.setRefreshing(false);
                            checkReloadAPI = false;
                        }

                    } else {
                        Log.e("reponse data", "error");
                        swipe_container.setRefreshing(false);
                        rl_reaload.setVisibility(View.GONE);
                        checkReloadAPI = false;
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    swipe_container.setRefreshing(false);
                    rl_reaload.setVisibility(View.GONE);
                    checkReloadAPI = false;
                    // A timeout opens Time_out for a result with code 53, and onActivityResult
                    // reloads when that result comes back. Other failures just stop the spinner.
                    if (t instanceof SocketTimeoutException) {
                        if (getApplication() != null) {
                            startActivityForResult(new Intent(NewCategory.this, Time_out.class).putExtra("time_out", 53), 53);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                        }
                    }

                }
            });
        }
        // Runs on every call, even when the guard skipped the list request, so the header
        // refreshes on each reload.
        getHeader();
    }

    /**
     * Loads the page at url and appends it to the list. While a request is in flight, loading is
     * false, which stops the scroll listener from starting another. On an error or failure,
     * loading is set back to true and the progress bar is hidden.
     */
    private void APIdataLoadMore2() {
        if (!url.equals("")) {
            if (probar != null) {
                probar.setVisibility(View.VISIBLE);
            }

            loading = false;
            // The next link in url is passed whole to getAPIService's LoadMore, not built from
            // data_url.
            APIUtils.getAPIService().LoadMore(url, "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, final Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        loading = true;
                        if (probar != null) {
                            probar.setVisibility(View.GONE);
                        }

                        // The page goes into a buffer first, so indices 1 and 11 are counted from
                        // the start of this page, not from the start of the list.
                        arrData_Kurasi_loadmore.addAll(response.body().getData());
                        for (int i = 0; i <= arrData_Kurasi_loadmore.size() - 1; i++) {
                            if (i == 1 || i == 11) {
                                arrData_Kurasi_loadmore.get(i).setShow_horizontol(1);
                            }
                        }
                        // Read before recyclerViewItems grows, so it marks where the new rows
                        // begin. For example, 10 existing rows plus a 10-row page notifies the
                        // range 10 to 19.
                        int curSize = adapter_mode.getItemCount();
                        recyclerViewItems.addAll(arrData_Kurasi_loadmore);
                        adapter_mode.notifyItemRangeInserted(curSize, arrData_Kurasi_loadmore.size());
                        PAGE_SIZE = PAGE_SIZE + arrData_Kurasi_loadmore.size();


                        // Emptying the buffer keeps the next page's index marking and range count
                        // limited to that page.
                        arrData_Kurasi_loadmore.clear();
                        page = page + 1;
                        // A null next link empties url, which stops both the scroll trigger and
                        // this method.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", "" + response.body().getMeta().getPagination().getLinks().getNext());
                        } else {
                            url = "";
                        }

                    } else {
                        loading = true;
                        if (probar != null) {
                            probar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    loading = true;
                    if (probar != null) {
                        probar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private int dpToPixel(float dp, Context context) {
        // Scales dp by densityDpi / 160 and truncates. For example, 16 dp at 480 dpi gives 16 × 3
        // = 48 px.
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float pixels = dp * (density / DisplayMetrics.DENSITY_DEFAULT);
        return (int) pixels;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", requestCode + "---" + resultCode);
        // Only resultCode is checked; requestCode is ignored. Result 30 shows the spinner and
        // reloads, while result 53 reloads without turning the spinner on.
        if (resultCode == 30) {
            swipe_container.setRefreshing(true);
            APIdata(data_url);
        } else {
            if (resultCode == 53) {
                APIdata(data_url);
            }
        }
    }

    private void getDataHeader(final APIHeader_Terkini apiHeader_terkini) {
        try {
            appbarlayout = findViewById(R.id.appbarlayout);
            RelativeLayout rl_header = (RelativeLayout) findViewById(R.id.rl_header);
            AppCompatTextView tv_title_header = (AppCompatTextView) findViewById(R.id.tv_title_header);
            if (apiHeader_terkini != null) {
                // Only the first item of the first list is used, for the title and for every tap
                // route below.
                tv_title_header.setText(apiHeader_terkini.getData().get(0).get(0).getHeadlineContent());
                rl_header.setVisibility(View.VISIBLE);
                appbarlayout.setVisibility(View.VISIBLE);
                rl_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Taps are routed by the headline's reference type: "article" opens a
                            // reader, "tag" opens TrendingList, and anything else opens its URL in
                            // WebAct.
                            if (apiHeader_terkini.getData().get(0).get(0).getHeadlineReference() != null
                                    && apiHeader_terkini.getData().get(0).get(0).getHeadlineReference().equals("article")) {

                                try {
                                    if (apiHeader_terkini.getData().get(0).get(0).getHeadlineArticleType() != null) {
                                        // The "stories" type, compared case-insensitively, opens
                                        // Stories by id. Any other non-null type opens ReadPage
                                        // with a Datum built from the headline. A null type opens
                                        // nothing.
                                        if (apiHeader_terkini.getData().get(0).get(0).getHeadlineArticleType().toString().toLowerCase().equals("stories")) {
                                            Intent intent2 = new Intent(NewCategory.this, Stories.class);
                                            intent2.putExtra("id_stories", apiHeader_terkini.getData().get(0).get(0).getHeadlineReferenceId());
                                            startActivity(intent2);
                                        } else {
                                            Intent intent_kurasi = new Intent(NewCategory.this, ReadPage.class);
                                            Datum datum = new Datum();
                                            datum.setTitle(apiHeader_terkini.getData().get(0).get(0).getHeadlineReferenceTitle());
                                            datum.setId(apiHeader_terkini.getData().get(0).get(0).getHeadlineReferenceId());
                                            // The type id is fixed at 0; only the type name comes
                                            // from the headline.
                                            Type type = new Type();
                                            type.setTypeId(0);
                                            type.setTypeName(apiHeader_terkini.getData().get(0).get(0).getHeadlineArticleType().toString());
                                            datum.setType(type);
                                            // A missing page count is sent as 0.
                                            if (apiHeader_terkini.getData().get(0).get(0).getHeadlineArticlePages() != null) {
                                                datum.setPages(apiHeader_terkini.getData().get(0).get(0).getHeadlineArticlePages());
                                            } else {
                                                datum.setPages(0);
                                            }
                                            intent_kurasi.putExtra("data", datum);
                                            startActivity(intent_kurasi);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (apiHeader_terkini.getData().get(0).get(0).getHeadlineReference() != null
                                    && apiHeader_terkini.getData().get(0).get(0).getHeadlineReference().equals("tag")) {
                                try {
                                    Intent intent_tag = new Intent(NewCategory.this, TrendingList.class);
                                    intent_tag.putExtra("screen", "header");
                                    intent_tag.putExtra("name", apiHeader_terkini.getData().get(0).get(0).getHeadlineReferenceTitle());
                                    // The reference id is converted to text and parsed as an int.
                                    // A non-numeric id throws, the catch below handles it, and
                                    // nothing opens.
                                    intent_tag.putExtra("id", Integer.parseInt(apiHeader_terkini.getData().get(0).get(0).getHeadlineReferenceId().toString()));
                                    startActivity(intent_tag);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // The fallback opens WebAct only for a non-empty headline URL.
                                if (apiHeader_terkini.getData().get(0).get(0).getHeadlineUrl() != null) {
                                    if (apiHeader_terkini.getData().get(0).get(0).getHeadlineUrl().length() > 0) {
                                        startActivity(new Intent(NewCategory.this, WebAct.class).putExtra("url", apiHeader_terkini.getData().get(0).get(0).getHeadlineUrl()).putExtra("title", "Liputan6"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } else {
                // With no data, the header and app bar are hidden and a single check runs five
                // seconds later. If reponseData is still null at that point, no further retry is
                // scheduled.
                rl_header.setVisibility(View.GONE);
                appbarlayout.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reponseData != null) {
                            getDataHeader(reponseData);
                        }
                    }
                }, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHeader() {
        try {
            APIUtils.getAPIService().getDataHeader("api/topheadline", "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<APIHeader_Terkini>() {
                @Override
                public void onResponse(Call<APIHeader_Terkini> call, final Response<APIHeader_Terkini> response) {
                    try {
                        if (response.isSuccessful() == true) {
                            // An empty reply leaves reponseData unchanged, but getDataHeader is
                            // still called with it. This re-shows the previous headline, or hides
                            // the header if there was none.
                            if (response.body().getData().size() > 0) {
                                reponseData = response.body();
                            }
                            getDataHeader(reponseData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed header request changes nothing, so the header stays as it was.
                @Override
                public void onFailure(Call<APIHeader_Terkini> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
