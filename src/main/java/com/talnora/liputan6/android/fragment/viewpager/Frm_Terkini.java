/*
 * Drives the Terkini feed inside the Home activity. The feed has a paged article list, a swipeable
 * headline carousel timed by a progress bar, a top banner, and a short personalised-article strip
 * for logged-in users. APIdata loads the first page into the shared static list
 * QTSConstrains.arrData_Headline, caches it, rebuilds the adapter and stores the next-page link in
 * the static url; it calls loadHeader on success and getHeader on every call. Scrolling to the
 * bottom calls APIdataLoadMore2 to append pages, with the loading flag and the page counter gating
 * requests. Full view setup runs in onCreateView once the static checkLoadVisi is set, otherwise
 * once from setUserVisibleHint after a 200 ms delay. onActivityResult and onResume start reloads
 * when a publisher is picked, a timeout screen returns or the login state changes.
 */
package com.talnora.liputan6.android.fragment.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activity.ListNewsCategory;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.activity.TrendingList;
import com.talnora.liputan6.android.activity.Time_out;
import com.talnora.liputan6.android.activities.WebAct;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Terkini_mode;
import com.talnora.liputan6.android.adapter.SlidingTerkini_Adapter;
import com.talnora.liputan6.android.custom.CustomViewPager2;
import com.talnora.liputan6.android.custom.progress_storises.StoriesProgressViewTerkini;
import com.talnora.liputan6.android.fragment.BaseFragment;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.publisher.DataPublisher;
import com.talnora.liputan6.android.model.DataHeaderTerkini;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the StoriesListener of its own progress_terkini bar: onNext, onPrev and onComplete move
 * vpg_terkini as each 5-second segment ends, so the bar and the carousel stay on the same page.
 */
public class Frm_Terkini extends BaseFragment implements StoriesProgressViewTerkini.StoriesListener {

    /**
     * Holds the first feed item as it was when a manual reload (swipe or reload button) started;
     * it is written before each such reload.
     */
    Datum checkReload;
    /**
     * Stops the page-1 screen view from being sent twice when APIdata runs several times within
     * one second. APIdata sets it when sending and clears it with a 1000 ms delayed runnable.
     */
    boolean doubleCheckTrack = false;
    Home activity;
    /**
     * Next-page link from the last pagination response. An empty string means no further page, and
     * the scroll listeners then request nothing. Being static, it is shared by every instance and
     * outlives view recreation.
     */
    static String url="";
    /**
     * Publisher selected through onActivityResult (result 30). A null publisher name means the
     * default feed at data_url; otherwise requests go to the publisher path built from
     * getPublisherId(). It is static, so the choice survives a new view.
     */
    static DataPublisher dataPublisher=new DataPublisher();
    StaggeredGridLayoutManager mLayoutManager;
    LinearLayoutManager mLayoutManager2;
    private boolean loading = true;//true while another page may be requested
    private NestedScrollView nest_scrow;
    RecyclerView rc_lv;
    ProgressBar probar;
    /**
     * page is reset to 2 after each first-page load, because page 1 is already shown, and grows by
     * one per appended page; the scroll listeners stop requesting once it passes 100. trackPage is
     * the page number reported in screen views: APIdata resets it to 1 and each bottom-reached
     * scroll increments it before sending.
     */
    int page=2,trackPage=1;
    /**
     * Article count from the pagination meta, or the number of returned items when the fallback
     * model is used.
     */
    int countActicler=20;
    RelativeLayout rl_menu,rl_reaload;
    /**
     * Running count of server items loaded. It is set to the first page's size (the gateway
     * placeholder is not counted) and grows by each appended page's size.
     */
    int PAGE_SIZE =0;
    RecyclerView rcv_category;
    /**
     * Default feed request. APIdata appends "&last_update=" and a seconds timestamp to whatever
     * path it is given.
     */
    String data_url="api/article?filter[publisher_id]=2&filter[type_id]=1&limit="+APIUtils.limitArticle;
    FirebaseAnalytics firebaseAnalytics;
    LinearLayout ln_acticler_category,ln_search;
    private Context mContext;
    public CardView rl_vpg;
    /**
     * Staging list for one load-more page. APIdataLoadMore2 fills it, flags its items, appends it
     * to the shared list and clears it. APIdata and onActivityResult also clear it before a fresh
     * load.
     */
    ArrayList<Datum> arrData_Headline_loadmore = new ArrayList<>();
    /**
     * True while an APIdata request is in flight. Each response and failure branch sets it back to
     * false, and reloadPage skips its own refresh while it is true.
     */
    boolean checkReloadAPI=false;
    Toolbar toolbar;
    AppBarLayout appbarlayout;
    ImageView img_logo;
    /**
     * Set once onCreateView has inflated `view`. The delayed setup in setUserVisibleHint waits for
     * it because it looks everything up through `view`.
     */
    boolean checkVisi=false;
    TextView tv_name;
    CustomViewPager2 vpg_terkini;
    CoordinatorLayout mContainer;
    View view_bg;
    View view;
    /**
     * Layout params of mContainer. The ScrollingViewBehavior is reapplied through this field after
     * setup and after each appended page. Local variables named params in several methods shadow
     * it, hence the Frm_Terkini.this.params references.
     */
    CoordinatorLayout.LayoutParams params ;
    SlidingTerkini_Adapter slidingTerkini_adapter;
    /**
     * Kept so that each loadHeader call can remove the previous carousel listener before adding a
     * new one. Without that, every refresh would stack another listener, and each would restart
     * the progress bar on a page change.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Both arguments are ignored; the fragment carries no arguments and reads its state from
     * static fields instead.
     */
    public static Frm_Terkini newInstance(int page, String title) {
        return new Frm_Terkini();
    }
    RecyclerView_Adapter_Terkini_mode adapter_terkini_mode;
    StoriesProgressViewTerkini progress_terkini;
    /**
     * currentPosition is the carousel page last seen at rest (offset 0). lastPosition is the page
     * recorded at the previous idle state. Comparing the two detects a swipe against either end.
     */
    int currentPosition;
    int lastPosition;
    AppCompatTextView tv_user,tv_list_category;
    SwipeRefreshLayout swipe_container;
    /**
     * Raw list of per-article Bundles for the Firebase VIEW_ITEM_LIST event. The primary APIdata
     * path clears it, and the load-more paths keep adding to it, so each later event carries every
     * item logged since the last clear.
     */
    ArrayList items;
    /**
     * Articles shown in the carousel, at most 8. It is index-aligned with the DataHeaderTerkini
     * image list built next to it in loadHeader.
     */
    public List<Datum> dataVpg = new ArrayList<>();
    // placeholder item (id -100) shown as the login gateway card
    Datum dataCategoryNotLogin = new Datum(-100, "", 0, 0, false, false, false, null, null, 0, 0, 0, 0);
    /**
     * Login state captured when the view is created and after each reload onResume triggers.
     * onResume reloads whenever QTSHelp.getcheckUser differs from it.
     */
    boolean checkReloadLogin;
    /**
     * Static, so it is shared by all instances. setUserVisibleHint sets it after its one-time full
     * setup; from then on onCreateView does the full setup itself.
     */
    static boolean checkLoadVisi=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as url, page
        // and the adapters survive while only the view is recreated.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.frm_terkini, container, false);
        // The fragment must be hosted by Home: this cast and the later casts of mContext to Home
        // fail with ClassCastException otherwise. It also supplies wwidth, hideText/showText and
        // showSearch.
        activity= (Home) getActivity();
        nest_scrow=view.findViewById(R.id.nest_scrow);
        rc_lv=view.findViewById(R.id.rc_lv);
        rcv_category=view.findViewById(R.id.rcv_category);
        rl_vpg=view.findViewById(R.id.rl_vpg);
        vpg_terkini=view.findViewById(R.id.vpg_terkini);
        view_bg=view.findViewById(R.id.view_bg);
        progress_terkini=view.findViewById(R.id.progress_terkini);
        tv_user= view.findViewById(R.id.tv_user);
        tv_list_category= view.findViewById(R.id.tv_list_category);
        ln_search= view.findViewById(R.id.ln_search);
        // Carousel and its card get the screen width minus 35 dp and half the screen width. For
        // example, wwidth 1080 at 420 dpi gives 1080 - 91 = 989 and 540, since dpToPixel(35)
        // truncates 91.875 to 91.
        QTSHelp.setLayoutView(vpg_terkini,activity.wwidth-dpToPixel(35,activity),activity.wwidth/2);
        QTSHelp.setLayoutView(rl_vpg,activity.wwidth-dpToPixel(35,activity),activity.wwidth/2);
        // New params are built from the progress bar's current ones so its width and height are
        // kept; only the 15 dp left, right and bottom margins and the bottom alignment are added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progress_terkini.getLayoutParams());
        params.setMargins(dpToPixel(15,activity),0,dpToPixel(15,activity),dpToPixel(15,activity));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        progress_terkini.setLayoutParams(params);
        // mContext is already set here because onAttach runs before onCreateView.
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        items = new ArrayList<>();

        // show the cached article list until fresh data arrives
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posting defers the work until after onCreateView returns. The cached list is shown only
        // when it exists and is non-empty; otherwise the list stays empty until a response
        // arrives.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(QTSHelp.getListArticleCache(getContext())!=null&&QTSHelp.getListArticleCache(getContext()).size()>0){
                    adapter_terkini_mode = new RecyclerView_Adapter_Terkini_mode(mContext,QTSHelp.getListArticleCache(getContext()));
                    mLayoutManager2 = new LinearLayoutManager(mContext);
                    rc_lv.setLayoutManager(mLayoutManager2);
                    rcv_category.setLayoutManager(new LinearLayoutManager(mContext));
                    rcv_category.setItemAnimator(null);
                    rc_lv.setItemAnimator(null);
                    rc_lv.setAdapter(adapter_terkini_mode);
                }
            }
        });
        // From here on the delayed setup in setUserVisibleHint may use `view`.
        checkVisi=true;
        // When the static flag is still false, this block is skipped and the listeners, spinner
        // and first request are set up by setUserVisibleHint instead.
        if(checkLoadVisi){
            nest_scrow=view.findViewById(R.id.nest_scrow);
            rc_lv=view.findViewById(R.id.rc_lv);
            rcv_category=view.findViewById(R.id.rcv_category);
            vpg_terkini=view.findViewById(R.id.vpg_terkini);
            view_bg=view.findViewById(R.id.view_bg);
            rl_vpg=view.findViewById(R.id.rl_vpg);
            progress_terkini=view.findViewById(R.id.progress_terkini);
            ln_search= view.findViewById(R.id.ln_search);
            probar= view.findViewById(R.id.probar);
            rl_reaload = view.findViewById(R.id.rl_reaload);
            rl_menu = view.findViewById(R.id.rl_menu);
            toolbar=view.findViewById(R.id.toolbar);
            img_logo=view.findViewById(R.id.img_logo);
            tv_name=view.findViewById(R.id.tv_name);
            mContainer = (CoordinatorLayout) view.findViewById(R.id.mContainer);

            // The explicit `this.` is needed because the RelativeLayout params declared above
            // shadow the field in this method.
            this.params = (CoordinatorLayout.LayoutParams) mContainer.getLayoutParams();

            // Publisher name and logo are shown only when a publisher is selected. The logo
            // bypasses Picasso's memory and network caches and is decoded as RGB_565, which uses 2
            // bytes per pixel instead of 4. Both callbacks do nothing.
            if(dataPublisher.getPublisherName()!=null){
                tv_name.setText(dataPublisher.getPublisherName());
                Picasso.get().load(dataPublisher.getPublisherLogo()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .into(img_logo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {}
                            @Override
                            public void onError(Exception e) {}
                        });
            }

            swipe_container = view.findViewById(R.id.swipe_container);
            // The spinner starts visible. On a successful load it stops in loadHeader's callbacks;
            // the error branches of APIdata stop it directly.
            swipe_container.setRefreshing(true);
            swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
            // A pull-to-refresh reloads the feed for the current choice: the default feed path
            // when no publisher is selected, else that publisher's path.
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh () {
                    if( QTSConstrains.arrData_Headline.size()>0){
                        checkReload=QTSConstrains.arrData_Headline.get(0);
                    }
                    if(dataPublisher.getPublisherName()==null){
                        APIdata(data_url);
                    }else {
                        APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                    }
                }
            });

            // If the shared static list is empty, page 1 is requested. Otherwise the list left by
            // an earlier view is shown at once without a network call, and paging resumes from
            // page 2 with the stored url.
            if(QTSConstrains.arrData_Headline.size()==0){
                if(dataPublisher.getPublisherName()==null){
                    APIdata(data_url);
                }else {
                    APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                }
            }else {
                PAGE_SIZE=QTSConstrains.arrData_Headline.size();
                adapter_terkini_mode = new RecyclerView_Adapter_Terkini_mode(mContext,QTSConstrains.arrData_Headline);
                mLayoutManager2 = new LinearLayoutManager(mContext);
                rc_lv.setLayoutManager(mLayoutManager2);
                rcv_category.setLayoutManager(new LinearLayoutManager(mContext));
                rcv_category.setItemAnimator(null);
                rc_lv.setItemAnimator(null);
                rc_lv.setAdapter(adapter_terkini_mode);
                swipe_container.setRefreshing(false);
                page=2;
                loading = true;
            }
            Log.e("errrp","ppp");

            nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Above 311 px of scroll the activity hides its text, below it shows it again,
                    // so the toggle follows every scroll event.
                    if (scrollY > 311) {
                        activity.hideText();
                    } else {
                        activity.showText();
                    }
                    // reached the bottom while scrolling down: request the next page
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Bottom test: the scroll offset has reached the content height minus the
                        // viewport height while moving down. For example, with content 5000 px
                        // tall and a 1800 px viewport, it fires once scrollY is at least 3200 and
                        // greater than oldScrollY.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {
                            // A second check through mLayoutManager2: the first visible position
                            // plus the number of visible children must reach the item count. For
                            // example, first visible 15 with 6 visible children and 21 items gives
                            // 21 >= 21.
                            int visibleItemCount = mLayoutManager2.getChildCount();
                            int totalItemCount = mLayoutManager2.getItemCount();
                            int pastVisibleItems = mLayoutManager2.findFirstVisibleItemPosition();
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                if (!url.equals("")) {
                                    try {
                                        if (((Home) mContext).getApplication() != null) {
                                            // Sends a screen view numbered with the incremented
                                            // trackPage, so the first bottom hit after a load
                                            // reports page 2. Any exception from the cast or
                                            // tracker is swallowed so paging still proceeds.
                                            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                @Override
                                                public void run(Activity pActivity) {
                                                    trackPage++;
                                                    Tracker mNameTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                    mNameTracker.setScreenName("[Section] - Home - Terkini - " + trackPage);
                                                    mNameTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                                                    Log.e("track", "[Section] - Home - Terkini - " + trackPage + " - Lite"+"::onCreateView()");
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                    }
                                    // loading is false while a load-more request is in flight;
                                    // APIdataLoadMore2 sets it back to true on every outcome, so
                                    // repeated scroll events do not start duplicate requests.
                                    if (loading) {
                                        // Up to page 100 the next page is requested on the main
                                        // thread. Past it, probar flashes for one second after a
                                        // one-second delay and loading becomes false. That blocks
                                        // further requests until a first-page load resets loading
                                        // to true.
                                        if (page<=100) {
                                            new Handler().post(new Runnable() {
                                                public void run() {
                                                    APIdataLoadMore2();
                                                    // The reload button becomes visible as soon as a
                                                    // next page is requested, offering a jump back to a
                                                    // fresh first page.
                                                    rl_reaload.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(probar!=null){
                                                        probar.setVisibility(View.VISIBLE);
                                                    }
                                                    loading = false;
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(probar!=null){
                                                                probar.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }, 1000);
                                                }
                                            }, 1000);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Reload button: it refreshes page 1 for the current publisher choice, hides itself,
            // scrolls both list managers and the scroll view to the top, and re-expands the app
            // bar only when the bar is visible.
            rl_reaload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    if( QTSConstrains.arrData_Headline.size()>0){
                        checkReload=QTSConstrains.arrData_Headline.get(0);
                    }
                    swipe_container.setRefreshing(true);
                    if(dataPublisher.getPublisherName()==null){
                        APIdata(data_url);
                    }else {
                        APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                    }

                    rl_reaload.setVisibility(View.GONE);
                    if (mLayoutManager != null) {
                        mLayoutManager.scrollToPosition(0);
                    }
                    if (mLayoutManager2 != null) {
                        mLayoutManager2.scrollToPosition(0);
                    }
                    nest_scrow.smoothScrollTo(0, 0);
                    if (appbarlayout != null && appbarlayout.getVisibility() == View.VISIBLE) {
                        appbarlayout.setExpanded(true, true);
                    }
                }
            });
            // Renders the top banner from the inherited reponseData. If that is still null,
            // getDataHeader hides the banner and retries once after 5 seconds.
            getDataHeader(view,reponseData);
        }
        // Opening the category list sends a click event and starts ListNewsCategory with request
        // code 201. onActivityResult reacts to result code 201 by reloading the default feed.
        tv_list_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{((AnalyticsApplication)activity.getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("lihat lebih banyak").setAction("click").setLabel("personalization::gotolist").build());
                    Log.e("track 26/05: ","lihat lebih banyak --- click --- personalization::gotolist");}catch (Exception e){e.printStackTrace();}
        // id_categories is declared with an empty-string initial value near the end of the class.
        startActivityForResult(new Intent(activity, ListNewsCategory.class).putExtra("id_categories",id_categories),201);
            }
        });
        ln_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showSearch();
            }
        });
        // Snapshot compared in onResume to detect a login or logout that happened while the
        // fragment was in the background.
        checkReloadLogin=QTSHelp.getcheckUser(activity);
        return view;
    }

    /**
     * Called by onResume when the login state changed. It always uses the default feed path, not
     * the publisher path. The first branch runs only after setup has created swipe_container and
     * when no APIdata request is in flight. The second branch runs whenever Home has raised
     * isReloadLogin and clears that flag.
     */
    public void reloadPage() {
        if(swipe_container!=null){
            if (!checkReloadAPI){
                swipe_container.setRefreshing(true);
                APIdata(data_url);
            }
        }
        if (activity.isReloadLogin){
            activity.isReloadLogin=false;
            APIdata(data_url);
        }
    }

    /**
     * First-page load. The primary request parses into APIgetList. On success it replaces the
     * shared list, flags items, logs analytics, writes the cache, may insert the login gateway
     * card, installs a new adapter and stores the next-page link. On failure the same URL is
     * retried with the APIgetList2 model, which turns paging off. getHeader runs at the end of
     * every call, whatever happens to the feed request.
     */
    private void APIdata(String data_url){

        long last_updateLong = System.currentTimeMillis();
        // current time truncated to the minute, sent as unix seconds
        String date = DateFormat.format("dd/MM/yyyy HH:mm",Long.parseLong(last_updateLong+"")).toString()+":00";
        Date date2;
        try{
            // The string is parsed back with the same pattern and the default time zone, matching
            // the local time DateFormat produced. The round trip therefore only drops the seconds:
            // for example, 14:37:52 becomes 14:37:00.
            SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",Locale.ENGLISH);
            date2 = sd.parse(date);
        }catch (ParseException e){
            e.printStackTrace();
            date2 = null;
        }
        final String finalData_url=data_url+"&last_update="+(date2.getTime() / 1000L);

        try{
            // Screen-view numbering restarts at page 1 for each fresh load, and checkReloadAPI
            // marks the request as in flight for reloadPage.
            trackPage=1;
            checkReloadAPI=true;
            // The page-1 screen view is sent here only when Home's intent has no non-empty
            // "pushNoti" extra. When that extra is present, onResume sends the view instead and
            // removes the extra.
            if (mContext ==null||((Home) mContext).getIntent()==null|| ((Home) mContext).getIntent().getStringExtra("pushNoti")==null||((Home) mContext).getIntent().getStringExtra("pushNoti").length()<=0){
                getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                    @Override
                    public void run(Activity pActivity) {
                        if (!doubleCheckTrack){
                            doubleCheckTrack=true;
                            AnalyticsApplication application = (AnalyticsApplication) pActivity.getApplication();
                            Tracker mNameTracker = application.getDefaultTracker();
                            mNameTracker.setScreenName("[Section] - Home - Terkini - 1");
                            mNameTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                            Log.e("track", "[Section] - Home - Terkini - 1" + " - Lite"+"::APIData()");
                            // Personalisation screen view and the "lihat lebih banyak" impression
                            // are sent only for a logged-in user. Each is wrapped in its own try
                            // so a tracker error does not skip the other.
                            if(QTSHelp.getcheckUser(activity)==true){
                                try{Tracker mNameTracker2 = application.getDefaultTracker();
                                    mNameTracker2.setScreenName("[personalization] - homepage");
                                    mNameTracker2.send(new HitBuilders.ScreenViewBuilder().build());
                                    Log.e("track 26/05: ","[personalization] - homepage");}catch (Exception e){e.printStackTrace();}
                                try{ application.getDefaultTracker().send(new HitBuilders.EventBuilder()
                                        .setCategory("lihat lebih banyak").setAction("impression").setLabel("personalization::gotolist").build());
                                    Log.e("track 26/05: ","lihat lebih banyak --- impression --- personalization::gotolist");}catch (Exception e){e.printStackTrace();}
                            }
                        }
                        // Runs whether or not a hit was sent, re-opening the guard one second
                        // later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doubleCheckTrack=false;
                            }
                        },1000);
                    }
                });
            }

            // The request carries the stored token as a Bearer Authorization value; the URL
            // already holds the last_update timestamp.
            APIUtils.getAPIService3().DataListHeadLine(finalData_url,"Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, final Response<APIgetList> response) {
                    Log.e("response HeadLine", response.toString());
                    if (response.isSuccessful()) {
                        countActicler=response.body().getMeta().getPagination().getCount();
                        rl_reaload.setVisibility(View.GONE);
                        // The shared list is emptied before loadHeader runs. loadHeader starts its
                        // own requests asynchronously and synchronously sets the visibility of the
                        // category strip.
                        QTSConstrains.arrData_Headline.clear();
                        loadHeader();
                        QTSConstrains.arrData_Headline.addAll(response.body().getData());
                        items.clear();
                        // Positions 1 and 11 are flagged for horizontal display before the gateway
                        // card is inserted, so they refer to the server's order. After an insert
                        // at index 3, the item flagged at 11 sits at position 12.
                        for(int i=0;i<=QTSConstrains.arrData_Headline.size()-1;i++){
                            if(i==1||i==11){
                                QTSConstrains.arrData_Headline.get(i).setShow_horizontol(1);
                            }
                            // One Bundle per article, with a 1-based INDEX. The type name is
                            // lower-cased here, while APIdataLoadMore2 sends it as received.
                            if (QTSConstrains.arrData_Headline.get(i).getId()!=-100)
                            {
                                Bundle buns=new Bundle();
                                buns.putString(FirebaseAnalytics.Param.ITEM_ID, QTSConstrains.arrData_Headline.get(i).getTitle());
                                buns.putString(FirebaseAnalytics.Param.ITEM_NAME,QTSConstrains.arrData_Headline.get(i).getTitle());
                                buns.putString(FirebaseAnalytics.Param.ITEM_VARIANT,QTSConstrains.arrData_Headline.get(i).getType().getTypeName().toLowerCase());
                                buns.putString(FirebaseAnalytics.Param.ITEM_BRAND,QTSConstrains.arrData_Headline.get(i).getPublisher().getPublisherName());
                                buns.putLong(FirebaseAnalytics.Param.INDEX,i+1);
                                items.add(buns);
                            }
                        }
                        Bundle params = new Bundle();

                        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                        params.putString("item_list", "feed - terkini");
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);

                        if (mContext!=null){
                            // The cache is written before the gateway card is added, so the cached
                            // list holds only server articles, and the cached-list path in
                            // onCreateView never sees the placeholder.
                            QTSHelp.setListArticleCache(mContext,QTSConstrains.arrData_Headline);
                        }
                        // The gateway card goes at index 3 only for a logged-out user, with more
                        // than 3 articles and a profile that has no liked categories. For example,
                        // 20 articles become 21, with the card as the fourth row.
                        // QTSConstrains.arrProfile must be non-null here.
                        if(QTSHelp.getcheckUser(activity)==false&&QTSConstrains.arrData_Headline.size()>3&&QTSConstrains.arrProfile.getLikedCategories().size()==0){
                            QTSConstrains.arrData_Headline.add(3,dataCategoryNotLogin);
                            try{ ((AnalyticsApplication)getActivity().getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                                    .setCategory("gateway-login").setAction("impression").setLabel("personalization::gatewaylogin").build());
                                Log.e("track 26/05: ","gateway-login --- impression --- personalization::gatewaylogin");}catch (Exception e){e.printStackTrace();}
                        }
                        // A new adapter replaces the old one on each load; notifyDataSetChanged is
                        // called before the adapter is attached below.
                        adapter_terkini_mode = new RecyclerView_Adapter_Terkini_mode(getContext(), QTSConstrains.arrData_Headline);
                        adapter_terkini_mode.notifyDataSetChanged();
                        PAGE_SIZE = response.body().getData().size();
                        // A new LinearLayoutManager is created for each load. The scroll listeners
                        // read mLayoutManager2 at event time, so they use this new one.
                        mLayoutManager2 = new LinearLayoutManager(mContext);
                        rc_lv.setLayoutManager(mLayoutManager2);
                        rcv_category.setLayoutManager(new LinearLayoutManager(mContext));
                        rcv_category.setItemAnimator(null);
                        rc_lv.setItemAnimator(null);
                        rc_lv.setAdapter(adapter_terkini_mode);
                        page=2;
                        loading = true;
                        // A null next link stores an empty url, which stops the scroll listeners
                        // from asking for more.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                            arrData_Headline_loadmore.clear();
                        } else {
                            url = "";
                        }
                        checkReloadAPI=false;
                    } else {
                        Log.e("reponse data", "error");
                        swipe_container.setRefreshing(false);
                        rl_reaload.setVisibility(View.GONE);
                        checkReloadAPI=false;
                    }

                }

                // Retrofit also calls onFailure when the body cannot be converted to APIgetList,
                // so a different payload shape falls through to the APIgetList2 model on the same
                // URL.
                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    // retry with the alternative response model
                    APIUtils.getAPIService3().DataListHeadLine2(finalData_url,"Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList2>() {
                        @Override
                        public void onResponse(Call<APIgetList2> call, final Response<APIgetList2> response) {
                            if (response.isSuccessful()) {
                                // This model is read only for its data, so the count is the number
                                // of returned items.
                                countActicler=response.body().getData().size();
                                rl_reaload.setVisibility(View.GONE);
                                QTSConstrains.arrData_Headline.clear();
                                try{
                                    // When QTSConstrains.checkMode is set and an adapter exists,
                                    // it is told its data changed right after the shared list was
                                    // cleared.
                                    if (QTSConstrains.checkMode&&adapter_terkini_mode!=null){
                                        adapter_terkini_mode.notifyDataSetChanged();
                                    }
                                }catch (Exception e ){
                                    e.printStackTrace();
                                }
                                QTSConstrains.arrData_Headline.addAll(response.body().getData());
                                // In this path loadHeader runs after the new items are added, the
                                // reverse of the primary path.
                                loadHeader();
                                for (int i=0;i<=QTSConstrains.arrData_Headline.size()-1;i++){
                                    if(i==1||i==11){
                                        QTSConstrains.arrData_Headline.get(i).setShow_horizontol(1);
                                    }
                                }
                                if (mContext!=null){
                                    QTSHelp.setListArticleCache(mContext,QTSConstrains.arrData_Headline);
                                }
                                if(QTSHelp.getcheckUser(activity)==false&&QTSConstrains.arrData_Headline.size()>3&&QTSConstrains.arrProfile.getLikedCategories().size()==0){
                                    QTSConstrains.arrData_Headline.add(3,dataCategoryNotLogin);
                                }
                                adapter_terkini_mode = new RecyclerView_Adapter_Terkini_mode(getContext(), QTSConstrains.arrData_Headline);
                                adapter_terkini_mode.notifyDataSetChanged();
                                PAGE_SIZE = response.body().getData().size();
                                mLayoutManager2 = new LinearLayoutManager(mContext);
                                rc_lv.setLayoutManager(mLayoutManager2);
                                rcv_category.setItemAnimator(null);
                                rcv_category.setLayoutManager(new LinearLayoutManager(mContext));
                                rcv_category.setItemAnimator(null);
                                rc_lv.setItemAnimator(null);
                                rc_lv.setAdapter(adapter_terkini_mode);

                                page=2;
                                loading = true;
                                // No next link is read from this model, so url is emptied and
                                // bottom-of-list paging stays off until a later primary load
                                // succeeds.
                                url = "";
                                checkReloadAPI=false;
                            } else {
                                Log.e("reponse data", "error");
                                swipe_container.setRefreshing(false);
                                rl_reaload.setVisibility(View.GONE);
                                checkReloadAPI=false;
                            }
                        }
                        @Override
                        public void onFailure(Call<APIgetList2> call, Throwable t) {
                            // Both models failed: the spinner stops, the reload button is hidden
                            // and reloadPage may run again. The list shown before is left in
                            // place.
                            swipe_container.setRefreshing(false);
                            rl_reaload.setVisibility(View.GONE);
                            checkReloadAPI=false;
                        }
                    });
                    try {
                        // Runs alongside the fallback request enqueued above. A timeout opens the
                        // Time_out screen with request code 53, and result code 53 in
                        // onActivityResult repeats the first-page load for the current publisher
                        // choice.
                        if (t instanceof SocketTimeoutException) {
                            startActivityForResult(new Intent(mContext, Time_out.class).putExtra("time_out", 53) , 53);
                            ((Home) mContext).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e){
        }
        // Called synchronously after the feed request is enqueued, so the banner refreshes on
        // every APIdata call regardless of the feed's outcome.
        getHeader();
    }

    /**
     * Load-more variant reached from onActivityResult result 54, which the Time_out screen returns
     * after a load-more timeout. It appends a page directly to the shared list. When a further
     * next link exists, it immediately chains into APIdataLoadMore2, so one call can add two
     * pages.
     */
    private void APIdataLoadMore() {
        if (!url.equals("")) {
            if(probar!=null){
                probar.setVisibility(View.VISIBLE);
            }
            loading = false;
            APIUtils.getAPIService().LoadMore(url,"Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    Log.e("bcbcbcbc", response.toString() + " - " + (response.isSuccessful() ? response.body().getMeta().getPagination().getLinks().getNext() : "") + "");
                    if (response.isSuccessful()) {
                        // After a successful page the reload button is shown, giving a way back to
                        // the top of the feed.
                        rl_reaload.setVisibility(View.VISIBLE);
                        // The item count is read before appending, so the inserted range starts at
                        // the old end. For example, 21 rows plus 20 new items notify positions 21
                        // to 40.
                        int curSize = adapter_terkini_mode.getItemCount();
                        loading = true;
                        if(probar!=null){
                                    probar.setVisibility(View.GONE);
                                }
                        QTSConstrains.arrData_Headline.addAll(response.body().getData());
                        adapter_terkini_mode.notifyItemRangeInserted(curSize, response.body().getData().size());
                        PAGE_SIZE = PAGE_SIZE + response.body().getData().size();
                        page = page + 1;

                        // Only the newly appended rows get analytics Bundles; their INDEX
                        // continues from the rows already shown.
                        for (int i=curSize;i<=QTSConstrains.arrData_Headline.size()-1;i++){
                            Log.d("List_Judul", QTSConstrains.arrData_Headline.get(i).getTitle());
                            if (QTSConstrains.arrData_Headline.get(i).getId()!=-100){
                                Bundle buns=new Bundle();
                                buns.putString(FirebaseAnalytics.Param.ITEM_ID, QTSConstrains.arrData_Headline.get(i).getTitle()); buns.putString(FirebaseAnalytics.Param.ITEM_NAME,QTSConstrains.arrData_Headline.get(i).getTitle());
                                buns.putString(FirebaseAnalytics.Param.ITEM_VARIANT,QTSConstrains.arrData_Headline.get(i).getType().getTypeName().toLowerCase()); buns.putString(FirebaseAnalytics.Param.ITEM_BRAND,QTSConstrains.arrData_Headline.get(i).getPublisher().getPublisherName());
                                buns.putDouble(FirebaseAnalytics.Param.INDEX, i+1);
                                items.add(buns);
                            }
                        }

                        Bundle params = new Bundle();
                        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                        params.putString("item_list", "feed - terkini");
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                            arrData_Headline_loadmore.clear();
                            APIdataLoadMore2();
                        } else {
                            url = "";
                        }

                    } else {
                        // An unsuccessful page re-enables paging and hides probar. The reload
                        // button appears only when the list already holds more than 20 items.
                        loading = true;
                        if(probar!=null){
                            probar.setVisibility(View.GONE);
                        }
                        if (QTSConstrains.arrData_Headline.size() > 20) {
                            rl_reaload.setVisibility(View.VISIBLE);
                        } else {
                            rl_reaload.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    swipe_container.setRefreshing(false);
                    loading = true;
                    if(probar!=null){
                        probar.setVisibility(View.GONE);
                    }
                    if (QTSConstrains.arrData_Headline.size() > 20) {
                        rl_reaload.setVisibility(View.VISIBLE);
                    } else {
                        rl_reaload.setVisibility(View.GONE);
                    }
                    // A timeout opens Time_out with request code 54; result 54 calls this method
                    // again to retry the same url.
                    if (t instanceof SocketTimeoutException) {
                        startActivityForResult(new Intent(mContext,Time_out.class) .putExtra("time_out",54),54);
                        ((Home) mContext).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    }
                }
            });
        } else {
            // With no next link there is nothing to request; paging is simply re-enabled.
            loading = true;
            if(probar!=null){
                probar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Main paging path, called from both scroll listeners and from APIdataLoadMore. It sets
     * loading to false before enqueueing and back to true on every outcome. If url is empty it
     * does nothing and leaves loading untouched.
     */
    private void APIdataLoadMore2(){
        if (!url.equals("")) {
            if(probar!=null){
                probar.setVisibility(View.VISIBLE);
            }
            loading = false;
            APIUtils.getAPIService().LoadMore(url,"Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        loading = true;
                        if(probar!=null){
                            probar.setVisibility(View.GONE);
                        }
                        // The staging list is normally empty here, since it is cleared after each
                        // append and before each fresh load, so it holds just this page.
                        arrData_Headline_loadmore.addAll(response.body().getData());
                        for (int i=0;i<=arrData_Headline_loadmore.size()-1;i++){
                            // Positions 1 and 11 are counted within the new page, not the whole
                            // feed. For example, with 21 rows already shown, the flagged items
                            // land at feed positions 22 and 32.
                            if(i==1||i==11){
                                arrData_Headline_loadmore.get(i).setShow_horizontol(1);
                            }
                        }
                        // PAGE_SIZE and page advance by this page before the append; curSize is
                        // read from the adapter before the shared list grows.
                        PAGE_SIZE = PAGE_SIZE + arrData_Headline_loadmore.size();
                        page = page + 1;
                        int curSize = adapter_terkini_mode.getItemCount();
                        QTSConstrains.arrData_Headline.addAll(arrData_Headline_loadmore);
                        adapter_terkini_mode.notifyItemRangeInserted(curSize, arrData_Headline_loadmore.size());
                        arrData_Headline_loadmore.clear();
                        Log.e("vo_check_mode","aaaa"+QTSConstrains.arrData_Headline.size());
                        for (int i=0;i<=response.body().getData().size()-1;i++){
                            Log.d("List::Judul::Artikel::Terkini::", response.body().getData().get(i).getTitle());
                            Bundle buns=new Bundle();
                            buns.putString(FirebaseAnalytics.Param.ITEM_ID, response.body().getData().get(i).getTitle()); buns.putString(FirebaseAnalytics.Param.ITEM_NAME,response.body().getData().get(i).getTitle());
                            buns.putString(FirebaseAnalytics.Param.ITEM_VARIANT,response.body().getData().get(i).getType().getTypeName()); buns.putString(FirebaseAnalytics.Param.ITEM_BRAND,response.body().getData().get(i).getPublisher().getPublisherName());
                            // Indexes continue after the items that were already in the list.
                            buns.putDouble(FirebaseAnalytics.Param.INDEX, curSize+i+1);
                            items.add(buns);
                        }

                        Bundle params = new Bundle();
                        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                        params.putString("item_list", "feed - terkini");
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();

                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        } else {
                            url = "";
                        }
                        // Reapplies the ScrollingViewBehavior so the container lays out under the
                        // app bar after the list grows. The field must already be set by the full
                        // setup, and `Frm_Terkini.this` is needed because the analytics Bundle
                        // above is also named params.
                        Frm_Terkini.this.params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                        mContainer.requestLayout();
                    } else {
                        loading = true;
                        if(probar!=null){
                            probar.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    loading = true;
                    if(probar!=null){
                        probar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 30) {
            swipe_container.setRefreshing(true);
            // The result intent must be present and carry a Serializable DataPublisher; the new
            // value replaces the static selection for every instance.
            dataPublisher = (DataPublisher) (data.getSerializableExtra("position"));
            if(dataPublisher.getPublisherName()==null){
                arrData_Headline_loadmore.clear();
                APIdata(data_url);
            }else {
                arrData_Headline_loadmore.clear();
                APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                tv_name.setText(dataPublisher.getPublisherName());
                Picasso.get().load(dataPublisher.getPublisherLogo()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .into(img_logo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {}
                            @Override
                            public void onError(Exception e) {}
                        });
            }
        } else if (resultCode == 53) {
            // Timeout retry for page 1: staging is cleared and the current publisher choice is
            // reloaded, without turning on the spinner.
            if(dataPublisher.getPublisherName()==null){
                arrData_Headline_loadmore.clear();
                APIdata(data_url);
            }else {
                arrData_Headline_loadmore.clear();
                APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
            }
        } else if (resultCode == 54) {
            APIdataLoadMore();
        }
        else if (resultCode == 201) {
            swipe_container.setRefreshing(true);
            APIdata(data_url);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rc_lv != null) {
            rc_lv.setAdapter(null);
        }
        probar = null;
    }
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(checkVisi&&!checkLoadVisi&&isVisibleToUser){
                    mContainer = (CoordinatorLayout) view.findViewById(R.id.mContainer);
                    params = (CoordinatorLayout.LayoutParams) mContainer.getLayoutParams();
                    nest_scrow=view.findViewById(R.id.nest_scrow);
                    rc_lv=view.findViewById(R.id.rc_lv);
                    rcv_category=view.findViewById(R.id.rcv_category);
                    vpg_terkini=view.findViewById(R.id.vpg_terkini);
                    view_bg=view.findViewById(R.id.view_bg);
                    rl_vpg=view.findViewById(R.id.rl_vpg);
                    ln_search= view.findViewById(R.id.ln_search);
                    progress_terkini=view.findViewById(R.id.progress_terkini);
                    // Same sizing as onCreateView: carousel width is the screen width minus 35 dp,
                    // height half the screen width, and the progress bar gets 15 dp margins at the
                    // bottom.
                    QTSHelp.setLayoutView(vpg_terkini,activity.wwidth-dpToPixel(35,activity),activity.wwidth/2);
                    QTSHelp.setLayoutView(rl_vpg,activity.wwidth-dpToPixel(35,activity),activity.wwidth/2);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progress_terkini.getLayoutParams());
                    params.setMargins(dpToPixel(15,activity),0,dpToPixel(15,activity),dpToPixel(15,activity));
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                    progress_terkini.setLayoutParams(params);
                    probar= view.findViewById(R.id.probar);
                    rl_reaload = view.findViewById(R.id.rl_reaload);
                    rl_menu = view.findViewById(R.id.rl_menu);
                    toolbar=view.findViewById(R.id.toolbar);
                    img_logo=view.findViewById(R.id.img_logo);
                    tv_name=view.findViewById(R.id.tv_name);
                    // The explicit outer reference is required because the RelativeLayout params
                    // declared just above shadow the field inside this runnable.
                    Frm_Terkini.this.params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                    mContainer.requestLayout();

                    if(dataPublisher.getPublisherName()!=null){
                        tv_name.setText(dataPublisher.getPublisherName());
                        Picasso.get().load(dataPublisher.getPublisherLogo()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .into(img_logo, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {}
                                    @Override
                                    public void onError(Exception e) {}
                                });
                    }
                    swipe_container = view.findViewById(R.id.swipe_container);
                    // The spinner starts visible until loadHeader's response or an APIdata error
                    // stops it.
                    swipe_container.setRefreshing(true);
                    swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
                    swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh () {
                            if( QTSConstrains.arrData_Headline.size()>0){
                                checkReload=QTSConstrains.arrData_Headline.get(0);
                            }
                            if(dataPublisher.getPublisherName()==null){
                                APIdata(data_url);
                            }else {
                                APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                            }
                        }
                    });

                    // Unlike onCreateView, this setup always requests page 1, even when the shared
                    // list already holds articles.
                    if(dataPublisher.getPublisherName()==null){
                        APIdata(data_url);
                    }else {
                        APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                    }
                    nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            Log.e("scrllll2",scrollX+"---"+scrollY);
                            if (scrollY > 311) {
                                activity.hideText();
                            } else {
                                activity.showText();
                            }
                            // Same two-step bottom detection as in onCreateView: the scroll offset
                            // must reach content height minus viewport height while scrolling
                            // down, and the layout manager's visible range must reach the last
                            // item.
                            if (v.getChildAt(v.getChildCount() - 1) != null) {
                                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                        scrollY > oldScrollY) {
                                    int visibleItemCount = mLayoutManager2.getChildCount();
                                    int totalItemCount = mLayoutManager2.getItemCount();
                                    int pastVisibleItems = mLayoutManager2.findFirstVisibleItemPosition();
                                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                        if (!url.equals("")) {
                                            try {
                                                if (((Home) mContext).getApplication() != null) {
                                                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                        @Override
                                                        public void run(Activity pActivity) {
                                                            trackPage++;
                                                            Tracker mNameTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                            mNameTracker.setScreenName("[Section] - Home - Terkini - " + trackPage);
                                                            mNameTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                                                            Log.e("track", "[Section] - Home - Terkini - " + trackPage + " - Lite");
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                            }
                                            // Same gating as in onCreateView: requests run only
                                            // while loading is true, and past page 100 the
                                            // listener just flashes probar and blocks further
                                            // paging.
                                            if (loading) {
                                                if (page<=100) {
                                                    new Handler().post(new Runnable() {
                                                        public void run() {
                                                            APIdataLoadMore2();
                                                            rl_reaload.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } else {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(probar!=null){
                                                                probar.setVisibility(View.VISIBLE);
                                                            }
                                                            loading = false;
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if(probar!=null){
                                                                        probar.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                            }, 1000);
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // Same reload behaviour as the onCreateView button, except that here the app
                    // bar is expanded whenever it exists, regardless of its visibility.
                    rl_reaload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View v){
                            if( QTSConstrains.arrData_Headline.size()>0){
                                checkReload=QTSConstrains.arrData_Headline.get(0);
                            }
                            swipe_container.setRefreshing(true);
                            if(dataPublisher.getPublisherName()==null){
                                APIdata(data_url);
                            }else {
                                APIdata("api/article/publisher/"+ dataPublisher.getPublisherId());
                            }

                            rl_reaload.setVisibility(View.GONE);
                            if (mLayoutManager != null) {
                                mLayoutManager.scrollToPosition(0);
                            }
                            if (mLayoutManager2 != null) {
                                mLayoutManager2.scrollToPosition(0);
                            }
                            nest_scrow.smoothScrollTo(0, 0);
                            if (appbarlayout != null ) {
                                appbarlayout.setExpanded(true, true);
                            }
                        }
                    });
                    // Later visible hints skip this setup, and later views are set up in
                    // onCreateView.
                    checkLoadVisi=true;
                    // Renders the banner from the inherited static reponseData, retrying once
                    // after 5 seconds if it has not arrived yet.
                    getDataHeader(view,BaseFragment.reponseData);
                }
            }
        }, 200);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            mContext = context;
        }
        @Override
        public void onResume() {
            super.onResume();
            if (QTSHelp.getInsta(mContext).equals(" ")&&QTSHelp.getUrlImage(mContext).equals("url_image")&&QTSHelp.getUrlClick(mContext).equals("url_click")&&QTSHelp.getUrlShow(mContext).equals("url_show")) {
                if (QTSConstrains.arrData_Headline.size() > 0 && ((Home) mContext).getIntent() != null && ((Home) mContext).getIntent().getStringExtra("pushNoti") != null && ((Home) mContext).getIntent().getStringExtra("pushNoti").length() > 0) {
                    Log.e("pushNoti", "pushNoti");
                    ((Home) mContext).getIntent().removeExtra("pushNoti");
                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                        @Override
                        public void run(Activity pActivity) {
                            AnalyticsApplication application = (AnalyticsApplication) pActivity.getApplication();
                            Tracker mNameTracker = application.getDefaultTracker();
                            mNameTracker.setScreenName("[Section] - Home - Terkini - 1");
                            mNameTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11, "Lite").build());
                            Log.e("track", "[Section] - Home - Terkini - 1" + " - Lite");
                            }
                    });
                }
            }
            try{
                if (view!=null){
                    // Re-renders the banner on each resume, so data fetched while paused shows up.
                    getDataHeader(view,reponseData);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The greeting shows the profile name followed by a comma only for a logged-in user;
            // any exception, such as a missing profile, is printed and ignored.
            try{if(QTSHelp.getcheckUser(activity)==true) {
                tv_user.setText(QTSConstrains.arrProfile.getName() + ",");
            }}catch (Exception e){ e.printStackTrace();}
            // Reloads when the user logged in or out since the view was created or the last reload.
            try{ if(checkReloadLogin!=QTSHelp.getcheckUser(getActivity())){checkReloadLogin=QTSHelp.getcheckUser(getActivity());Log.e("26/5 reloadPage","terkini 1");reloadPage(); }}catch (Exception e){ e.printStackTrace();}
        }


    /**
     * Converts dp to pixels as dp × densityDpi / 160, truncated toward zero. For example, 15 dp at
     * 480 dpi gives 45 px, and 35 dp at 420 dpi gives 91.875, stored as 91.
     */
    private int dpToPixel(float dp, Context context) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

        /**
         * Fills the top banner from the first entry of the first inner list and sets its click
         * target. When the data is null it hides the banner and app bar and schedules a single
         * retry. That retry reads BaseFragment.reponseData again after 5 seconds and does nothing
         * if it is still null. All errors are caught and printed.
         */
        private void getDataHeader(View view, APIHeader_Terkini reponseData)
        {
            try{
                appbarlayout=view.findViewById(R.id.appbarlayout);
                RelativeLayout rl_header = (RelativeLayout) view.findViewById(R.id.rl_header);
                AppCompatTextView tv_title = (AppCompatTextView) view.findViewById(R.id.tv_title_header);
                if (reponseData!=null)
                {
                    // Assumes both the outer and the first inner list are non-empty; getHeader
                    // stores only responses whose outer list is non-empty, and an empty inner list
                    // falls into the outer catch.
                    tv_title.setText(reponseData.getData().get(0).get(0).getHeadlineContent());
                    rl_header.setVisibility(View.VISIBLE);
                    appbarlayout.setVisibility(View.VISIBLE);
                    rl_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try
                            {
                                // Routing order: an "article" reference opens Stories when the
                                // article type reads "stories" in any case, otherwise ReadPage; a
                                // "tag" reference opens TrendingList; anything else opens WebAct
                                // only when a non-empty URL is present.
                                if (reponseData.getData().get(0).get(0).getHeadlineReference()!=null&&reponseData.getData().get(0).get(0).getHeadlineReference().equals("article"))
                                {
                                    try {
                                        if (reponseData.getData().get(0).get(0).getHeadlineArticleType()!=null&&reponseData.getData().get(0).get(0).getHeadlineArticleType().toString().toLowerCase().equals("stories"))
                                        {
                                            Intent intent = new Intent(mContext,Stories.class);
                                            intent.putExtra("id_stories", reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                            startActivity(intent);
                                        }
                                        else {
                                            Intent intent = new Intent(mContext,ReadPage.class);
                                            // ReadPage receives a minimal Datum built from the
                                            // headline: title, id, a Type with id 0 and the
                                            // headline's type name, and the page count, or 0 when
                                            // none is given.
                                            Datum pos = new Datum();
                                            pos.setTitle(reponseData.getData().get(0).get(0).getHeadlineReferenceTitle());
                                            pos.setId(reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                            Type type = new Type();
                                            type.setTypeId(0);
                                            type.setTypeName(reponseData.getData().get(0).get(0).getHeadlineArticleType().toString());
                                            pos.setType(type);
                                            if (reponseData.getData().get(0).get(0).getHeadlineArticlePages()!=null)
                                            {
                                                pos.setPages(reponseData.getData().get(0).get(0).getHeadlineArticlePages());
                                            }else {
                                                pos.setPages(0);
                                            }
                                            intent.putExtra("data", pos);
                                            startActivity(intent);
                                        }

                                    }catch (Exception e){e.printStackTrace();}
                                }
                                else if (reponseData.getData().get(0).get(0).getHeadlineReference()!=null&&reponseData.getData().get(0).get(0).getHeadlineReference().equals("tag"))
                                {
                                    try {
                                        // The reference id is converted through toString and
                                        // parsed as an int; a non-numeric id throws
                                        // NumberFormatException, which is caught so the click does
                                        // nothing.
                                        startActivity(new Intent(mContext,TrendingList.class).putExtra("screen","header").putExtra("name",reponseData.getData().get(0).get(0).getHeadlineReferenceTitle()).putExtra("id",Integer.parseInt(reponseData.getData().get(0).get(0).getHeadlineReferenceId().toString())));
                                    }catch (Exception e){e.printStackTrace();}
                                }
                                else if (reponseData.getData().get(0).get(0).getHeadlineUrl()!=null&&reponseData.getData().get(0).get(0).getHeadlineUrl().length()>0) {
                                    // The web screen gets the headline URL and a fixed title
                                    // string.
                                    startActivity(new Intent(mContext,WebAct.class).putExtra("url",reponseData.getData().get(0).get(0).getHeadlineUrl()).putExtra("title","Liputan6"));
                                }
                            }catch (Exception e){e.printStackTrace();}
                        }
                    });
                } else {
                    rl_header.setVisibility(View.GONE);
                    appbarlayout.setVisibility(View.GONE);
                    // retry once the header data has been loaded
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseFragment.reponseData!=null) {
                                getDataHeader(Frm_Terkini.this.view, BaseFragment.reponseData); }
                        }
                    },5000);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        /**
         * Fetches the top headline. A successful response with a non-empty data list is stored in
         * both BaseFragment.reponseData and QTSConstrains.reponseData before the banner is
         * redrawn. Empty, unsuccessful or failed responses leave the previous banner data
         * untouched.
         */
        private void getHeader(){
            try{
                APIUtils.getAPIService().getDataHeader("api/topheadline", "Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIHeader_Terkini>(){
                    @Override
                    public void onResponse (Call < APIHeader_Terkini >call, final Response < APIHeader_Terkini > response){
                        try
                         {
                            if (response.isSuccessful() && response.body().getData().size() > 0)
                             {
                                reponseData = response.body();
                                QTSConstrains.reponseData=response.body();
                                getDataHeader(view,reponseData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure (Call < APIHeader_Terkini > call, Throwable t) {
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    @Override
    public void onNext() {
        vpg_terkini.setCurrentItem(vpg_terkini.getCurrentItem()+1,false);
    }
    @Override
    public void onPrev() {
        vpg_terkini.setCurrentItem(vpg_terkini.getCurrentItem()-1,false);
    }
    @Override
    public void onComplete() {
        progress_terkini.destroy();
        progress_terkini.setStoriesCount(10);
        progress_terkini.setStoryDuration(5000L);
        progress_terkini.setStoriesListener(this);
        progress_terkini.startStories(0);
        vpg_terkini.setCurrentItem(0,false);
    }

        /**
         * First sets the personalised strip's visibility. Then it loads the carousel headlines,
         * falling back to the APIgetList2 model on failure, and sends a headline impression event.
         * On every response path the refresh spinner is stopped, so a successful feed load ends
         * its spinner here.
         */
        private void loadHeader()
        {
            ln_acticler_category =(LinearLayout) view.findViewById(R.id.ln_acticler_category);
            // A logged-out user never sees the strip. A logged-in user with liked categories gets
            // getArticleCategoryLike, which shows the strip on success; otherwise the strip is
            // hidden.
            if(QTSHelp.getcheckUser(activity)==false){
                ln_acticler_category.setVisibility(View.GONE);
            }else {
                if(QTSConstrains.arrProfile.getLikedCategories().size()>0){
                    getArticleCategoryLike();
                }else {
                    ln_acticler_category.setVisibility(View.GONE);
                }
            }
            APIUtils.getAPIService3().DataListHeadLine("api/headline/liputan6","Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, final Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        ArrayList<DataHeaderTerkini> dataHeaderTerkinis = new ArrayList<>();
                        dataVpg.clear();
                        // at most 8 headlines, each with its first 3:2 photo
                        if (response.body().getData().size()>=8){
                            for (int i=0;i<=7;i++){
                                dataVpg.add(response.body().getData().get(i));
                                // Each headline gets a DataHeaderTerkini that starts with an empty
                                // image and takes the URL of the first photo with ratio "3:2", if
                                // any. The image list therefore stays index-aligned with dataVpg.
                                dataHeaderTerkinis.add(new DataHeaderTerkini(""));
                                for (int j=0;j<=response.body().getData().get(i).getPhotos().size()-1;j++){
                                    if (response.body().getData().get(i).getPhotos().get(j).getPhotoRatio().equals("3:2")){
                                        dataHeaderTerkinis.get(dataHeaderTerkinis.size()-1).setImage(response.body().getData().get(i).getPhotos().get(j).getPhotoUrl());
                                        break;
                                    }
                                }
                            }
                        }else {
                            for (int i=0;i<=response.body().getData().size()-1;i++){
                                dataVpg.add(response.body().getData().get(i));
                                dataHeaderTerkinis.add(new DataHeaderTerkini(""));
                                for (int j=0;j<=response.body().getData().get(i).getPhotos().size()-1;j++){
                                    if (response.body().getData().get(i).getPhotos().get(j).getPhotoRatio().equals("3:2")){
                                        dataHeaderTerkinis.get(dataHeaderTerkinis.size()-1).setImage(response.body().getData().get(i).getPhotos().get(j).getPhotoUrl());
                                        break;
                                    }
                                }
                            }
                        }
                        // A new sliding adapter is built each time from dataVpg and the shared
                        // screen dimensions. The progress bar then gets one 5-second segment per
                        // headline, starting at 0.
                        slidingTerkini_adapter = new SlidingTerkini_Adapter(activity, dataVpg, QTSConstrains.wwidth, QTSConstrains.height, dataHeaderTerkinis);
                        vpg_terkini.setAdapter(slidingTerkini_adapter);
                        progress_terkini.setStoriesCount(dataVpg.size());
                        progress_terkini.setStoryDuration(5000L);
                        progress_terkini.setStoriesListener(Frm_Terkini.this);
                        progress_terkini.startStories(0);
                        rl_vpg.setVisibility(View.VISIBLE);

                        // The previous listener is removed first so only one listener restarts the
                        // progress bar on each page change.
                        if (pageChangeListener != null) {
                            vpg_terkini.removeOnPageChangeListener(pageChangeListener);
                        }
                        vpg_terkini.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // Only settled positions (zero offset) are recorded, so the wrap
                                // logic compares resting pages, not positions mid-swipe.
                                if(positionOffset == 0 && positionOffsetPixels == 0){
                                    currentPosition = position;
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Selecting a page, by swipe or by onNext/onPrev, rebuilds the bar
                                // and starts it at that page's segment, keeping bar and carousel
                                // in step.
                                progress_terkini.destroy();
                                progress_terkini.setStoriesCount(dataVpg.size());
                                progress_terkini.setStoryDuration(5000L);
                                progress_terkini.setStoriesListener(Frm_Terkini.this);
                                progress_terkini.startStories(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                // wrap around when swiping past the first or last page
                                if (state == ViewPager.SCROLL_STATE_IDLE) {
                                    // An idle state at the same resting page as last time means
                                    // the swipe pushed against an edge. For example, with 8 pages
                                    // aa is 7: a swipe past page 7 jumps to 0, and one before page
                                    // 0 jumps to 7. Any other idle state records the new page.
                                    if(currentPosition == lastPosition){
                                        int aa = vpg_terkini.getAdapter().getCount()-1;
                                        if (currentPosition == aa) {
                                            vpg_terkini.setCurrentItem(0,false);
                                        } else if (currentPosition == 0) {
                                            vpg_terkini.setCurrentItem(aa,false);
                                        }
                                    } else {
                                        lastPosition = currentPosition;
                                    }
                                }
                            }
                        });
                        try{
                            // When QTSConstrains.checkMode is set, the feed adapter is redrawn
                            // once the carousel has loaded.
                            if (QTSConstrains.checkMode&&adapter_terkini_mode!=null){
                                adapter_terkini_mode.notifyDataSetChanged();
                            }
                        }catch (Exception e ){
                            e.printStackTrace();
                        }
                    }else {
                        // An unsuccessful headline response hides the whole carousel card.
                        rl_vpg.setVisibility(View.GONE);
                    }
                    swipe_container.setRefreshing(false);
                }
                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    // Fallback parse of the same headline path. It builds the same at-most-8 list
                    // and images, but its page listener only restarts the progress bar, with no
                    // edge wrap-around.
                    APIUtils.getAPIService3().DataListHeadLine2("api/headline/liputan6","Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList2>() {
                        @Override
                        public void onResponse(Call<APIgetList2> call, final Response<APIgetList2> response) {
                            if (response.isSuccessful()) {
                                dataVpg.clear();
                                ArrayList<DataHeaderTerkini> dataHeaderTerkinis = new ArrayList<>();
                                if (response.body().getData().size()>=8){
                                    for (int i=0;i<=7;i++){
                                        dataVpg.add(response.body().getData().get(i));
                                        dataHeaderTerkinis.add(new DataHeaderTerkini(""));
                                        for (int j=0;j<=response.body().getData().get(i).getPhotos().size()-1;j++){
                                            if (response.body().getData().get(i).getPhotos().get(j).getPhotoRatio().equals("3:2")){
                                                dataHeaderTerkinis.get(dataHeaderTerkinis.size()-1).setImage(response.body().getData().get(i).getPhotos().get(j).getPhotoUrl());
                                                break;
                                            }
                                        }
                                    }
                                }else {
                                    for (int i=0;i<=response.body().getData().size()-1;i++){
                                        dataVpg.add(response.body().getData().get(i));
                                        dataHeaderTerkinis.add(new DataHeaderTerkini(""));
                                        for (int j=0;j<=response.body().getData().get(i).getPhotos().size()-1;j++){
                                            if (response.body().getData().get(i).getPhotos().get(j).getPhotoRatio().equals("3:2")){
                                                dataHeaderTerkinis.get(dataHeaderTerkinis.size()-1).setImage(response.body().getData().get(i).getPhotos().get(j).getPhotoUrl());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // With at most 8 pages, a limit of 10 keeps every carousel page
                                // alive on both sides, so none is recreated while swiping.
                                vpg_terkini.setOffscreenPageLimit(10);
                                slidingTerkini_adapter = new SlidingTerkini_Adapter(activity, dataVpg, QTSConstrains.wwidth, QTSConstrains.height, dataHeaderTerkinis);
                                vpg_terkini.setAdapter(slidingTerkini_adapter);
                                progress_terkini.setStoriesCount(dataVpg.size());
                                progress_terkini.setStoryDuration(5000L);
                                progress_terkini.setStoriesListener(Frm_Terkini.this);
                                progress_terkini.startStories(0);
                                rl_vpg.setVisibility(View.VISIBLE);
                                if (pageChangeListener != null) {
                                    vpg_terkini.removeOnPageChangeListener(pageChangeListener);
                                }
                                vpg_terkini.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        progress_terkini.destroy();
                                        progress_terkini.setStoriesCount(dataVpg.size());
                                        progress_terkini.setStoryDuration(5000L);
                                        progress_terkini.setStoriesListener(Frm_Terkini.this);
                                        progress_terkini.startStories(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }else {
                                rl_vpg.setVisibility(View.GONE);
                            }
                            swipe_container.setRefreshing(false);
                        }
                        @Override
                        public void onFailure(Call<APIgetList2> call, Throwable t) {
                            // Both headline models failed: the spinner stops and the carousel is
                            // hidden.
                            swipe_container.setRefreshing(false);
                            rl_vpg.setVisibility(View.GONE);
                        }
                    });
                }
            });
            ((AnalyticsApplication)activity. getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("headline").setAction("impression").setLabel("headline::terkini").build());
            // The headline impression event above is sent on every loadHeader call as soon as the
            // requests are enqueued, before any response and whatever its outcome.
            Log.e("log","headline impression headline::terkini");
        }

        /**
         * Passed as the "id_categories" extra when ListNewsCategory is opened.
         */
        String id_categories="";

    /**
     * Updates the greeting and fetches the user's personalised articles, showing up to the first
     * three in rcv_category with the same row adapter as the feed. The strip becomes visible only
     * on a successful response; an unsuccessful response or a failure leaves its visibility
     * unchanged.
     */
    private void getArticleCategoryLike(){
            try{if(QTSHelp.getcheckUser(activity)==true) {
                tv_user.setText(QTSConstrains.arrProfile.getName() + ",");
            }}catch (Exception e){ e.printStackTrace();}
            APIUtils.getAPIService3().DataListHeadLine2("api/user/article/personalisation","Bearer " + QTSHelp.getToken(mContext)).enqueue(new retrofit2.Callback<APIgetList2>() {
                @Override
                public void onResponse(Call<APIgetList2> call, final Response<APIgetList2> response) {
                    if (response.isSuccessful()) {
                        // first three personalised articles
                        ArrayList<Datum> arr_categoryLike = new ArrayList<>();
                        // Each guard adds one more item only if the response has it. For example,
                        // 2 returned articles give a strip of 2 rows, and 0 give an empty but
                        // visible strip.
                        if (response.body().getData().size()>0){
                            arr_categoryLike.add(response.body().getData().get(0));
                        }
                        if (response.body().getData().size()>1){
                            arr_categoryLike.add(response.body().getData().get(1));
                        }
                        if (response.body().getData().size()>2){
                            arr_categoryLike.add(response.body().getData().get(2));
                        }
                        rcv_category.setAdapter(new RecyclerView_Adapter_Terkini_mode(getContext(), arr_categoryLike));
                        ln_acticler_category.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<APIgetList2> call, Throwable t) {
                }
            });
        }


    }
