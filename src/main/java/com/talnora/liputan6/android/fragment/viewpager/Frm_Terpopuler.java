/*
 * Shows a paginated feed of headline articles in a RecyclerView inside a NestedScrollView, with a
 * two-column grid of trending categories beneath it. A full reload (APIdata) replaces the feed and
 * writes it to the article cache and to the static list QTSConstrains.arrData_Kurasi, then always
 * calls loadAPITrendingTerpopupler. Scrolling to the bottom calls APIdataLoadMore2, which follows
 * the static next-page url and appends one batch to the same adapter. View setup runs in one of
 * two places. onCreateView does it once the static checkLoadVisi is true; otherwise
 * setUserVisibleHint does it after 200 ms the first time the page becomes visible. onAttach must
 * store mContext first, because both paths use it.
 */
package com.talnora.liputan6.android.fragment.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activity.Time_out;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Kategori_Terpopuler;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Kurasi_mode;
import com.talnora.liputan6.android.fragment.BaseFragment;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.APINew.category.CategoryTag;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most view fields stay null until one of the two setup paths runs, so callbacks and public
 * methods that touch them depend on that setup having happened.
 */
public class Frm_Terpopuler extends BaseFragment {
    View view;
    NestedScrollView nest_scrow;
    /**
     * Static, so it is shared by every instance of this fragment. It stays false until
     * setUserVisibleHint has wired a view once, and from then on onCreateView wires the views
     * immediately.
     */
    static boolean checkLoadVisi = false;
    RecyclerView rc_lv;
    ProgressBar probar;
    RecyclerView_Adapter_Kurasi_mode adapter_kurasi_mode;
    StaggeredGridLayoutManager mLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * Number of articles the feed holds. APIdata sets it to the first page's size and each
     * load-more batch adds to it. The scroll listener asks for more only while the adapter's item
     * count is at most this value.
     */
    int PAGE_SIZE = 0;
    private boolean loading = true;
    private Context mContext;
    Home activity;
    /**
     * The top article as it was just before a manual refresh, captured from the shared list by the
     * refresh and reload handlers.
     */
    Datum checkReload;
    SwipeRefreshLayout swipe_container;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * True from the start of APIdata until its callback finishes; reloadPage does nothing while it
     * is set.
     */
    private boolean checkReloadAPI = false;
    RelativeLayout rl_reaload;
    ImageView img_logo;
    TextView tv_name;
    Toolbar toolbar;
    /**
     * Starts at 2, goes back to 2 after every full reload and goes up by one after each successful
     * load-more. The scroll listener switches between requesting pages and only showing the
     * progress bar once it passes 1000.
     */
    int page = 2;
    /**
     * Counts screen-view hits sent for this feed. APIdata resets it to 1, and the scroll listener
     * raises it as deeper screens are reached.
     */
    int trackPage = 1;
    /**
     * Page size reported by the pagination metadata, with 20 until the first response arrives. A
     * screen view is sent once visible items divided by this reaches trackPage: with 20, at 40
     * items 40/20 = 2 >= 1 sends one.
     */
    int countActicler = 20;
    /**
     * Static link to the next page taken from the last response. An empty string means there is no
     * next page, and APIdataLoadMore2 then does nothing.
     */
    static String url = "";
    /**
     * Base path for a full reload. APIdata appends last_update to its own parameter copy, so this
     * field never grows between calls.
     */
    String data_url = "api/headline?filter[publisher_id]=2&limit="+APIUtils.limitArticle;
    /**
     * Holds one load-more batch while it is merged, and is cleared afterwards so the next batch
     * starts empty.
     */
    ArrayList<Datum> arrData_Kurasi_loadmore = new ArrayList<>();
    /**
     * Backing list of the adapter built by APIdata and by the delayed path in onCreateView.
     * Load-more appends to it and then notifies the adapter.
     */
    List<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    /**
     * Set once the view is inflated; setUserVisibleHint checks it so it never looks up views
     * before view exists.
     */
    boolean checkVisi = false;
    /**
     * Stays true until the delayed first fetch in setUserVisibleHint has fired, which keeps
     * reloadPage from starting a second fetch during start-up.
     */
    boolean checkDelayLoad = true;
    ArrayList<Category> arrDataKategori = new ArrayList<>();
    RecyclerView rcv_kategori_terpopuler;
    RecyclerView_Adapter_Kategori_Terpopuler recyclerView_adapter_kategori_terpopuler;
    /**
     * Bundle list reused for each view_item_list analytics event; it is cleared before each fill
     * so one event never carries items from an earlier one.
     */
    ArrayList items;
    /**
     * Both arguments are ignored; the fragment gets no arguments bundle.
     */
    public static Frm_Terpopuler newInstance(int page, String title) {
        Frm_Terpopuler fragmentFirst = new Frm_Terpopuler();
        return fragmentFirst;
    }
    /**
     * Inflates the layout and, only when checkLoadVisi is already true, wires views, listeners and
     * the first load. Otherwise setUserVisibleHint performs the same wiring later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation, so lists, counters and the page number
        // survive a configuration change.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.frm_terpopuler,container,false);
        // Throws ClassCastException if the hosting activity is not Home.
        activity = (Home) getActivity();
        checkVisi = true;
        // mContext comes from onAttach, which runs before onCreateView.
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        items = new ArrayList<Bundle>();
        // checkVisi was set true just above, so this test reduces to the static checkLoadVisi.
        if (checkVisi && checkLoadVisi){
            nest_scrow = (NestedScrollView) view.findViewById(R.id.nest_scrow);
            rc_lv = (RecyclerView) view.findViewById(R.id.rc_lv);
            probar = (ProgressBar) view.findViewById(R.id.probar);
            rl_reaload = (RelativeLayout) view.findViewById(R.id.rl_reaload);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            img_logo = (ImageView) view.findViewById(R.id.img_logo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            swipe_container = view.findViewById(R.id.swipe_container);
            // The spinner shows at once and is cleared by the delayed block below or by APIdata's
            // callbacks.
            swipe_container.setRefreshing(true);
            // Setting the color scheme from XML
            swipe_container.setColorSchemeResources(R.color.loading, R.color.loading,
                    R.color.loading);
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Remembers the current top article before it is refetched; an empty shared
                    // list leaves checkReload unchanged.
                    if (QTSConstrains.arrData_Kurasi.size() > 0){
                        checkReload = (Datum) QTSConstrains.arrData_Kurasi.get(0);
                    }
                    swipe_container.setRefreshing(true);
                    Log.e("APIdata", "1");
                    APIdata(data_url);
                    rl_reaload.setVisibility(View.GONE);
                    if (mLayoutManager != null)
                        mLayoutManager.scrollToPosition(0);

                }
            });
            // Shows cached articles at once so the list is not blank while the network loads. The
            // adapter is backed by a local list, so the next full reload swaps in a new adapter
            // instead of editing this one.
            if (QTSHelp.getListArticleCacheKurasi(getContext()) != null && QTSHelp.getListArticleCacheKurasi(getContext()).size() > 0
                    ){
                List<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
                recyclerViewItems.addAll(QTSHelp.getListArticleCacheKurasi(getContext()));
                adapter_kurasi_mode = new RecyclerView_Adapter_Kurasi_mode(mContext,recyclerViewItems);
                linearLayoutManager =
                        new LinearLayoutManager(mContext);
                rc_lv.setLayoutManager(linearLayoutManager);
                ((SimpleItemAnimator) rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                rc_lv.setAdapter(adapter_kurasi_mode);
            }
            // After 500 ms, an empty shared list triggers a network fetch. Otherwise the list
            // already in memory is shown without a request, and the paging state is reset the same
            // way APIdata resets it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (QTSConstrains.arrData_Kurasi.size() == 0){
                        Log.e("APIdata", "2");
                        APIdata(data_url);
                    }else {


                        // Matching PAGE_SIZE to the shown list lets the scroll listener's
                        // threshold fire at its real end.
                        PAGE_SIZE = QTSConstrains.arrData_Kurasi.size();
                        recyclerViewItems.addAll(QTSConstrains.arrData_Kurasi);
                        adapter_kurasi_mode = new RecyclerView_Adapter_Kurasi_mode(mContext,recyclerViewItems);

                        linearLayoutManager =
                                new LinearLayoutManager(mContext);
                        rc_lv.setLayoutManager(linearLayoutManager);
                        ((SimpleItemAnimator) rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                        rc_lv.setAdapter(adapter_kurasi_mode);
                        swipe_container.setRefreshing(false);
                        page = 2;
                        loading = true;
                        rl_reaload.setVisibility(View.GONE);
                    }
                }
            },500);

            // Reacts only when scrolling downward and the bottom edge is reached. Example: content
            // 3000 px tall in a 1200 px viewport fires once scrollY reaches 1800 while increasing.
            nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {



                            // The count of item views the layout manager holds is used as the
                            // number of articles seen, both for screen-view tracking and for the
                            // load-more test.
                            int visibleItemCount = linearLayoutManager.getChildCount();
                            int totalItemCount = linearLayoutManager.getItemCount();
                            linearLayoutManager.findFirstVisibleItemPosition();
                            int jumalhdata = visibleItemCount;

                            // track one more screen view per full page of articles scrolled
                            if (jumalhdata / countActicler >= trackPage){
                                // Any exception here, including the cast of mContext to Home, is
                                // swallowed so analytics never stops the scroll handling.
                                try {
                                    if (((Home) mContext).getApplication() != null) {
                                        getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                            public final void run(final Activity pActivity) {
                                                // The counter goes up before the hit is built, so
                                                // the first extra hit is labelled page 2.
                                                trackPage++;
                                                getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                    public final void run(final Activity pActivity) {
                                                        if (pActivity.getApplication() != null) {
                                                            Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                            t.setScreenName( "[Section] - Home - Terpopuler - "+ trackPage);
                                                            t.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11,"Lite").build());
                                                            Log.e("track", "[Section] - Home - Terpopuler - "+ trackPage + " - Lite");

                                                        }
                                                    }
                                                });

                                            }
                                        });


                                    }
                                }catch (Exception e){

                                }
                            }




                            // Skipped entirely while a load-more is in flight or after the else
                            // branch below has disabled it.
                            if (loading) {



                                if (page <=1000){
                                    // Example: PAGE_SIZE 20, 20 items in the adapter and 20
                                    // attached satisfies both tests. The reload bar is shown and
                                    // the next page is requested.
                                    if (jumalhdata >= totalItemCount && totalItemCount <= PAGE_SIZE){
                                        rl_reaload.setVisibility(View.VISIBLE);
                                        APIdataLoadMore2();

                                    }
                                }else {
                                    // Past page 1000 no request is made. Only the progress bar
                                    // flashes for about a second, and loading stays false, so this
                                    // branch fires once.
                                    if (jumalhdata >= totalItemCount && totalItemCount == PAGE_SIZE){
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (probar != null)
                                                    probar.setVisibility(View.VISIBLE);
                                                loading = false;
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (probar != null)
                                                            probar.setVisibility(View.GONE);
                                                    }
                                                },1000);
                                            }
                                        },1000);

                                    }
                                }


                            }
                        }
                    }
                }
            });

            // The reload bar does a full reload and returns both the list and the outer scroll
            // view to the top.
            rl_reaload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (QTSConstrains.arrData_Kurasi.size() > 0){
                        checkReload = (Datum) QTSConstrains.arrData_Kurasi.get(0);
                    }
                    swipe_container.setRefreshing(true);
                    Log.e("APIdata", "3");
                    APIdata(data_url);
                    rl_reaload.setVisibility(View.GONE);
                    if (mLayoutManager != null)
                        mLayoutManager.scrollToPosition(0);
                    // The outer NestedScrollView does the actual scrolling, so it is moved as
                    // well.
                    nest_scrow.smoothScrollTo(0,0);


                }
            });
        }

        return view;
    }
    /**
     * Rebuilds the category grid from arrDataKategori on each call. The section is only ever made
     * visible here, never hidden, so an empty result leaves it as it was.
     */
    private void setDataKategori() {
        LinearLayout ln_category = (LinearLayout)view.findViewById(R.id.ln_category);
        if (arrDataKategori.size()>0){
            ln_category.setVisibility(View.VISIBLE);
        }
        rcv_kategori_terpopuler = (RecyclerView)view.findViewById(R.id.rcv_kategori_terpopuler);
        recyclerView_adapter_kategori_terpopuler = new RecyclerView_Adapter_Kategori_Terpopuler(activity,arrDataKategori);
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rcv_kategori_terpopuler.setLayoutManager(layoutManager);
        rcv_kategori_terpopuler.setAdapter(recyclerView_adapter_kategori_terpopuler);
    }
    /**
     * Lets other code ask for a refresh; it runs after 500 ms. It is skipped when the views are
     * not wired yet, when a full reload is in flight, or before the initial delayed fetch has run.
     */
    public void reloadPage(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipe_container != null){
                    if (!checkReloadAPI){
                        if (!checkDelayLoad){
                            swipe_container.setRefreshing(true);
                            Log.e("APIdata", "4");
                            APIdata(data_url);
                        }

                    }
                }

            }
        },500);
    }

    /**
     * Loads trending categories and rebuilds the grid. APIdata calls it after every HTTP response,
     * whether successful or not, but not after a network failure.
     */
    private void loadAPITrendingTerpopupler() {
        swipe_container.setRefreshing(true);
        APIUtils.getAPIService3().getTrending("api/categories/?order=trending", "Bearer "+QTSHelp.getToken(mContext)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                swipe_container.setRefreshing(false);
                try {
                    // Sends a category impression event; any failure, such as a detached fragment,
                    // is printed and ignored.
                    Tracker t = ((AnalyticsApplication)(getActivity()).getApplication()).getDefaultTracker();
                    t.setScreenName("category terpopuler");
                    t.send(new HitBuilders.EventBuilder().setCategory("category").setAction("impression").setLabel("categoryterpopuler").build());
                    Log.e("track","category terpopuler"+ " - " + "category" + " - " + "impression" + " - " + "categoryterpopuler");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {


                    try {
                        // The Gson body is turned into a string and re-parsed with org.json.
                        JSONObject jsonRootObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = jsonRootObject.optJSONArray("data");
                        arrDataKategori.clear();
                        if (jsonArray != null){
                            for (int i = 0; i <=jsonArray.length()-1;i++){
                                // Each element of data is itself an array, and only its first
                                // object is read. Example: [[{a}],[{b}]] yields two categories.
                                JSONObject jsonObject = jsonArray.getJSONArray(i).getJSONObject(0);

                                CategoryTag category_tag = null;
                                JSONObject category_tag_object = jsonObject.optJSONObject("category_tag");
                                if (category_tag_object != null){
                                    // getInt and getString throw when a key is missing. That jumps
                                    // to the catch with the list partly filled, and
                                    // setDataKategori is not called.
                                    category_tag = new CategoryTag(category_tag_object.getInt("tag_id"),category_tag_object.getString("tag_name"));
                                }
                                // opt calls fall back to 0, an empty string or null when a key is
                                // absent, so missing fields do not abort parsing.
                                Category data = new Category(jsonObject.optInt("category_id"),
                                        jsonObject.optString("category_name"),
                                        jsonObject.optString("category_embed"),
                                        jsonObject.opt("category_header"),
                                        jsonObject.optInt("category_like"),
                                        jsonObject.optInt("category_trending"),
                                        jsonObject.opt("category_bg_image_top"),
                                        jsonObject.opt("category_image"),
                                        jsonObject.opt("category_user_liked"),
                                        category_tag,
                                        jsonObject.opt("category_description")
                                );
                                arrDataKategori.add(data);
                            }
                        }
                        setDataKategori();


                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only stops the spinner; the grid keeps its previous contents.
                swipe_container.setRefreshing(false);
            }
        });
    }

    /**
     * Full reload: replaces the feed with the first page, resets paging and tracking, refreshes
     * the cache and shared list, then chains to the category request.
     */
    private void APIdata(String data_url) {
        // Formats the current time to the minute, appends ":00" and parses it back, which
        // truncates it to the start of the minute. So last_update changes once per minute:
        // 10:42:37 becomes 10:42:00, sent in epoch seconds.
        String dateString = DateFormat.format("dd/MM/yyyy HH:mm", Long.parseLong(System.currentTimeMillis()+"")).toString()+":00";
        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This assigns the parameter, which shadows the field, so the field's base path is not
        // extended.
        data_url = data_url+"&last_update="+date.getTime()/1000;
        checkReloadAPI = true;
        // A new first page restarts screen tracking, and the page-1 hit is sent right away.
        trackPage = 1;
        try{
            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                public final void run(final Activity pActivity) {
                    Tracker t = ((AnalyticsApplication)(pActivity).getApplication()).getDefaultTracker();
                    t.setScreenName( "[Section] - Home - Terpopuler - 1");
                    t.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11,"Lite").build());
                    Log.e("track", "[Section] - Home - Terpopuler - 1 - Lite");


                }
            });
        }catch (Exception e){

        }


        APIUtils.getAPIService3().DataListHeadLine(data_url,"Bearer "+QTSHelp.getToken(mContext)).enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                Log.e("response Kurasi",response.toString());
                if (response.isSuccessful()){
                    // Updates the per-page count that the scroll listener uses for tracking.
                    countActicler = response.body().getMeta().getPagination().getCount();
                    rl_reaload.setVisibility(View.GONE);
                    // Both lists are emptied before the new page is added. In checkMode the old
                    // adapter is told its data changed, since it may share the cleared list.
                    QTSConstrains.arrData_Kurasi.clear();
                    recyclerViewItems.clear();
                    try {
                        if (QTSConstrains.checkMode && adapter_kurasi_mode != null)
                            adapter_kurasi_mode.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    QTSConstrains.arrData_Kurasi.addAll(response.body().getData());
                    items.clear();
                    for(int i = 0; i <= QTSConstrains.arrData_Kurasi.size()-1; i++){
                        // Positions 1 and 11 of the page are marked with setShow_horizontol(1).
                        if (i == 1 || i == 11){
                            ((Datum) QTSConstrains.arrData_Kurasi.get(i)).setShow_horizontol(1);
                        }
                        // One analytics item per article with a 1-based index, e.g. the first
                        // article is index 1.
                        final Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ((Datum) QTSConstrains.arrData_Kurasi.get(i)).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ((Datum) QTSConstrains.arrData_Kurasi.get(i)).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ((Datum) QTSConstrains.arrData_Kurasi.get(i)).getType().getTypeName().toLowerCase());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, ((Datum) QTSConstrains.arrData_Kurasi.get(i)).getPublisher().getPublisherName());
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);
                        items.add(bundle);
                    }
                    Bundle feed_screen_view_item_list = new Bundle();
                    feed_screen_view_item_list.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                    feed_screen_view_item_list.putString("item_list", "feed - terpopuler");
                    firebaseAnalytics.logEvent("view_item_list", feed_screen_view_item_list);

                    // Written only while attached. This cache is what both setup paths show first
                    // on the next start.
                    if (mContext != null){
                        QTSHelp.setListArticleCacheKurasi(mContext,QTSConstrains.arrData_Kurasi);
                    }

                    recyclerViewItems.addAll(QTSConstrains.arrData_Kurasi);
                    // A fresh adapter over recyclerViewItems. Later load-more batches notify this
                    // adapter about rows appended to that list.
                    adapter_kurasi_mode = new RecyclerView_Adapter_Kurasi_mode(getContext(),recyclerViewItems);
                    adapter_kurasi_mode.notifyDataSetChanged();
                    // Resets PAGE_SIZE to this page alone, so load-more counts from here.
                    PAGE_SIZE = response.body().getData().size();

                    linearLayoutManager =
                            new LinearLayoutManager(mContext);
                    rc_lv.setLayoutManager(linearLayoutManager);
                    ((SimpleItemAnimator) rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                    rc_lv.setAdapter(adapter_kurasi_mode);

                    swipe_container.setRefreshing(false);
                    // Paging restarts: page is back to 2 and load-more is enabled again.
                    page = 2;
                    loading = true;
                    // With no next link url becomes empty, and scrolling to the bottom then loads
                    // nothing.
                    if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                    }else {
                        url = "";
                    }
                    if (checkReload != null){
                        if (checkReload.getId().equals(response.body().getData().get(0).getId()) && swipe_container.isRefreshing()){
                            swipe_container.setRefreshing(false);
                        }else {
                            swipe_container.setRefreshing(false);
                        }
                    }else {
                        swipe_container.setRefreshing(false);
                    }

                    // Clearing the flag lets reloadPage run again.
                    checkReloadAPI = false;

                }else {
                    Log.e("reponse data", "error");
                    swipe_container.setRefreshing(false);
                    rl_reaload.setVisibility(View.GONE);
                    checkReloadAPI = false;
                }
                // Runs after both successful and unsuccessful responses, so categories load even
                // when the feed request returns an error status.
                loadAPITrendingTerpopupler();
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                swipe_container.setRefreshing(false);
                rl_reaload.setVisibility(View.GONE);
                try {
                    // Only a timeout opens the Time_out screen, with request code 53; other
                    // failures just stop the spinner.
                    if (t instanceof SocketTimeoutException){

                        Intent i = new Intent(mContext,Time_out.class);
                        startActivityForResult(i.putExtra("time_out",53),53);
                        ( (Home)mContext).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);
                    }
                } catch (Exception e) {

                }
                checkReloadAPI = false;

            }
        });
    }
    /**
     * Appends the page at url to the feed. An empty url makes it return without changing loading
     * or the progress bar.
     */
    private void APIdataLoadMore2() {
        if (!url.equals("")){
            if (probar != null)
                probar.setVisibility(View.VISIBLE);
            // loading is cleared before the request and set again when it answers or fails.
            loading = false;
            APIUtils.getAPIService().LoadMore(url,"Bearer "+QTSHelp.getToken(mContext)).enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()){
                        loading = true;
                        if (probar != null)
                            probar.setVisibility(View.GONE);
                        // The batch is staged in arrData_Kurasi_loadmore before being merged.
                        arrData_Kurasi_loadmore.addAll(response.body().getData());
                        items.clear();
                        // Positions 1 and 11 are counted within the batch, and analytics indexes
                        // restart at 1 for each batch.
                        for(int i = 0; i <=arrData_Kurasi_loadmore.size()-1; i++){
                            if (i == 1 || i == 11){
                                arrData_Kurasi_loadmore.get(i).setShow_horizontol(1);
                            }
                            final Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, arrData_Kurasi_loadmore.get(i).getTitle());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, arrData_Kurasi_loadmore.get(i).getTitle());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrData_Kurasi_loadmore.get(i).getType().getTypeName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, arrData_Kurasi_loadmore.get(i).getPublisher().getPublisherName());
                            bundle.putDouble(FirebaseAnalytics.Param.INDEX, (i+1));
                            items.add(bundle);

                        }
                        Bundle feed_screen_view_item_list = new Bundle();
                        feed_screen_view_item_list.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                        feed_screen_view_item_list.putString("item_list", "feed - terpopuler");
                        firebaseAnalytics.logEvent("view_item_list", feed_screen_view_item_list);
                        // Example: 20 loaded and a batch of 20 gives PAGE_SIZE 40, so the next
                        // request waits until 40 items are in the adapter.
                        PAGE_SIZE = PAGE_SIZE + arrData_Kurasi_loadmore.size();
                        page++;
                        // The old count is read before anything is appended, so the inserted range
                        // starts right after the last existing row.
                        int oldindex = adapter_kurasi_mode.getItemCount();
                        QTSConstrains.arrData_Kurasi.addAll(arrData_Kurasi_loadmore);
                        recyclerViewItems.addAll(arrData_Kurasi_loadmore);
                        adapter_kurasi_mode.notifyItemRangeInserted(oldindex,arrData_Kurasi_loadmore.size());


                        // Cleared after merging so the next batch is not added twice.
                        arrData_Kurasi_loadmore.clear();
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        }else {
                            url = "";
                        }
                    } else {
                        // A failed status turns load-more back on and leaves url unchanged, so the
                        // next bottom scroll retries the same page.
                        loading = true;
                        if (probar != null)
                            probar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    loading = true;
                    if (probar != null)
                        probar.setVisibility(View.GONE);
                }
            });

        }

    }



    /**
     * Result code 30 or 53 triggers a full reload; with 30 the spinner is shown first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 30){
            swipe_container.setRefreshing(true);
            Log.e("APIdata", "5");
            APIdata(data_url);
        }else if (resultCode == 53){
            Log.e("APIdata", "6");
            APIdata(data_url);
        }


    }

    /**
     * Detaches the adapter from the list. Nulling probar makes the null checks in pending
     * callbacks skip it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rc_lv != null)
            rc_lv.setAdapter(null);
        probar =null;
    }

    /**
     * The first time the page becomes visible after its view exists, this wires views and
     * listeners 200 ms later and starts a fetch. Setting the static checkLoadVisi at the end stops
     * it from running again.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // view must exist (checkVisi), no earlier wiring may have happened, and the page
                // must be visible.
                if (checkVisi && !checkLoadVisi && isVisibleToUser){
                    // Blocks reloadPage until the delayed fetch below has started.
                    checkDelayLoad = true;
                    nest_scrow = (NestedScrollView) view.findViewById(R.id.nest_scrow);
                    rc_lv = (RecyclerView) view.findViewById(R.id.rc_lv);
                    probar = (ProgressBar) view.findViewById(R.id.probar);
                    rl_reaload = (RelativeLayout) view.findViewById(R.id.rl_reaload);
                    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    img_logo = (ImageView) view.findViewById(R.id.img_logo);
                    tv_name = (TextView) view.findViewById(R.id.tv_name);
                    swipe_container = view.findViewById(R.id.swipe_container);
                    swipe_container.setRefreshing(true);
                    // Setting the color scheme from XML
                    swipe_container.setColorSchemeResources(R.color.loading, R.color.loading,
                            R.color.loading);
                    swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (QTSConstrains.arrData_Kurasi.size() > 0){
                                checkReload = (Datum) QTSConstrains.arrData_Kurasi.get(0);
                            }
                            swipe_container.setRefreshing(true);
                            Log.e("APIdata", "7");
                            APIdata(data_url);
                            rl_reaload.setVisibility(View.GONE);
                            if (mLayoutManager != null)
                                mLayoutManager.scrollToPosition(0);

                        }
                    });
                    try {
                        if (QTSHelp.getListArticleCacheKurasi(getContext()) != null && QTSHelp.getListArticleCacheKurasi(getContext()).size() > 0
                                ){
                            List<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
                            recyclerViewItems.addAll(QTSHelp.getListArticleCacheKurasi(getContext()));
                            adapter_kurasi_mode = new RecyclerView_Adapter_Kurasi_mode(mContext,recyclerViewItems);
                            linearLayoutManager =
                                    new LinearLayoutManager(mContext);
                            rc_lv.setLayoutManager(linearLayoutManager);
                            ((SimpleItemAnimator) rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                            rc_lv.setAdapter(adapter_kurasi_mode);
                        }
                    }catch (Exception e){
                       e.printStackTrace();
                    }



                    // Unlike onCreateView's path, this always fetches after 500 ms, even when the
                    // shared list already has articles.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QTSConstrains.arrData_Kurasi.size();
                            Log.e("APIdata", "8");
                            APIdata(data_url);


                            // From here on reloadPage may start reloads.
                            checkDelayLoad = false;
                        }
                    },500);

                    // Same bottom-of-scroll handling as in onCreateView: tracks screen views and
                    // requests the next page.
                    nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (v.getChildAt(v.getChildCount() - 1) != null) {
                                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                        scrollY > oldScrollY) {



                                    int visibleItemCount = linearLayoutManager.getChildCount();
                                    int totalItemCount = linearLayoutManager.getItemCount();
                                    linearLayoutManager.findFirstVisibleItemPosition();
                                    int jumalhdata = visibleItemCount;

                                    // track one more screen view per full page of articles scrolled
                                    if (jumalhdata / countActicler >= trackPage){
                                        try {
                                            // Exceptions, including the Home cast, are caught
                                            // below so analytics never breaks scrolling.
                                            if (((Home) mContext).getApplication() != null) {
                                                getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                    public final void run(final Activity pActivity) {
                                                        trackPage++;
                                                        getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                            public final void run(final Activity pActivity) {
                                                                if (pActivity.getApplication() != null) {
                                                                    Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                                    t.setScreenName( "[Section] - Home - Terpopuler - "+ trackPage);
                                                                    t.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11,"Lite").build());
                                                                    Log.e("track", "[Section] - Home - Terpopuler - "+ trackPage + " - Lite");

                                                                }
                                                            }
                                                        });

                                                    }
                                                });


                                            }
                                        }catch (Exception e){

                                        }
                                    }





                                    if (loading) {



                                        if (page <=1000){
                                            // Example: with PAGE_SIZE 40 and 40 items, all
                                            // attached, the next page is requested and the reload
                                            // bar shown.
                                            if (jumalhdata >= totalItemCount && totalItemCount <= PAGE_SIZE){
                                                rl_reaload.setVisibility(View.VISIBLE);
                                                APIdataLoadMore2();

                                            }
                                        }else {
                                            if (jumalhdata >= totalItemCount && totalItemCount == PAGE_SIZE){
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (probar != null)
                                                            probar.setVisibility(View.VISIBLE);
                                                        loading = false;
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (probar != null)
                                                                    probar.setVisibility(View.GONE);
                                                            }
                                                        },1000);
                                                    }
                                                },1000);

                                            }
                                        }


                                    }
                                }
                            }
                        }
                    });


                    // Like the onCreateView handler, but it also moves linearLayoutManager back to
                    // the top.
                    rl_reaload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (QTSConstrains.arrData_Kurasi.size() > 0){
                                checkReload = (Datum) QTSConstrains.arrData_Kurasi.get(0);
                            }
                            swipe_container.setRefreshing(true);
                            Log.e("APIdata", "9");
                            APIdata(data_url);
                            rl_reaload.setVisibility(View.GONE);
                            if (mLayoutManager != null)
                                mLayoutManager.scrollToPosition(0);
                            if (linearLayoutManager != null)
                                linearLayoutManager.scrollToPosition(0);
                            nest_scrow.smoothScrollTo(0,0);
                        }
                    });
                    // Static flag: from now on every instance's onCreateView wires its views
                    // directly.
                    checkLoadVisi = true;


                }
            }
        },200);



    }

    /**
     * Stores the context that both setup paths, the analytics calls and the API token lookups use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

}
