/*
 * Shows a scrolling feed of photo articles: the first page comes from a request filtered by type,
 * later pages follow the pagination "next" link, and every row is kept in the static list
 * QTSConstrains.arrData_Home_Foto, which each adapter is built from. Setup runs either in
 * onCreateView, when the static checkShow flag is set, or once in setUserVisibleHint a second
 * after the page becomes visible. Both paths reuse the shared list if it already has rows instead
 * of fetching again. A scroll listener asks for more pages while the loading flag, page counter
 * and PAGE_SIZE agree, and each load sends a screen view and a Firebase item list. Socket timeouts
 * open Time_out, and the result code it returns picks which request onActivityResult repeats.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.Time_out;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Foto_mode;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scroll listener, both request callbacks and the delayed handlers all read and write the same
 * pagination fields (PAGE_SIZE, loading, page, url), so a change to one path has to keep the
 * others consistent.
 */
public class Frm_Home_Foto extends BaseFragment {

    View view;
    ProgressBar probar;
    SwipeRefreshLayout swipe_container;
    RecyclerView rcv_Nasional;

    RelativeLayout rl_loading;
    RelativeLayout rl_reaload;
    RecyclerView_Adapter_Foto_mode mode_dapter;
    LinearLayoutManager linearLayoutManager;

    //load more
    int PAGE_SIZE = 0;
    /**
     * True when the scroll listener may start a load-more. It is cleared while a load-more request
     * is in flight and once the page cap is passed, and set again by every response, failure and
     * full refresh.
     */
    boolean loading = true;
    /**
     * Number of the next page to request; it starts at 2 because APIdata fetches page 1. It is
     * sent as the screen-view label before each load-more and goes up by one after each one that
     * succeeds.
     */
    int page = 2;
    /**
     * Pagination "next" link from the last response; an empty string means there are no more
     * pages, and APIdataLoadMore then does nothing but reset the flags.
     */
    String url = "";
    /**
     * Static, so its value is shared by every instance of this fragment. It picks whether setup
     * happens in onCreateView or in setUserVisibleHint.
     */
    static boolean checkShow=false;

    /**
     * Set in onCreateView and cleared by the delayed setUserVisibleHint block, so that block sets
     * up the view at most once per created view.
     */
    boolean checkVisi = false;
    /**
     * Firebase item Bundles, cleared and rebuilt before each VIEW_ITEM_LIST event so an event
     * never repeats rows from an earlier one.
     */
    ArrayList items;
    FirebaseAnalytics firebaseAnalytics;


    public static Frm_Home_Foto newInstance(int page, String title) {
        Frm_Home_Foto fragment = new Frm_Home_Foto();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields when the activity is recreated on a configuration
        // change.
        setRetainInstance(true);
        view=inflater.inflate(R.layout.frm_home_video, container, false);
        // Lets the delayed block in setUserVisibleHint run its one-time setup for this new view.
        checkVisi = true;
        items = new ArrayList();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // checkVisi was just set, so only checkShow decides; when it is false the setup below is
        // left to setUserVisibleHint.
        if (checkShow && checkVisi) {
            initUI(view);
            rl_loading.setVisibility(View.VISIBLE);
            // An empty shared list means nothing has been loaded yet. Otherwise the rows already
            // held are shown without a network call.
            if (QTSConstrains.arrData_Home_Foto.size() == 0) {
                APIdata(true);
            } else {
                // PAGE_SIZE must equal the adapter's row count, or the scroll check totalItemCount
                // == PAGE_SIZE never passes and no more pages load.
                PAGE_SIZE = QTSConstrains.arrData_Home_Foto.size();
                mode_dapter = new RecyclerView_Adapter_Foto_mode(getActivity(), QTSConstrains.arrData_Home_Foto, false);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                rcv_Nasional.setLayoutManager(linearLayoutManager);
                ((SimpleItemAnimator) rcv_Nasional.getItemAnimator()).setSupportsChangeAnimations(false);
                rcv_Nasional.setHasFixedSize(true);
                rcv_Nasional.setAdapter(mode_dapter);
                swipe_container.setRefreshing(false);
                rl_loading.setVisibility(View.GONE);
                // Resets the page cap counter and re-enables loading for the cached list.
                page = 2;
                loading = true;
            }

            swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh()
                {
                    APIdata(true);
                }
            });


            rcv_Nasional.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // visibleItemCount is the number of rows attached now, totalItemCount the
                    // adapter's size, and pastVisibleItems the position of the first visible row
                    // (-1 when none).
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Only downward scrolls can trigger a load, so scrolling back up never fires a
                    // request.
                    if (dy > 0) //check for scroll down
                    {
                        if (loading)
                        {
                            // Pages 2 to 15 load on demand; after 14 successful load-mores page
                            // reaches 16 and the else branch below takes over.
                            if (page <= 15)
                            {
                                // The bottom is reached when the first visible position plus the
                                // visible count covers the whole list, e.g. 15 + 5 >= 20 with 20
                                // rows.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0)
                                {
                                    // Requires the adapter size to match the rows counted so far,
                                    // so a load-more starts only once the previous batch is in the
                                    // adapter.
                                    if (totalItemCount == PAGE_SIZE) {
                                        try {
                                            // The screen view is sent inside try/catch, so a
                                            // failure while tracking cannot stop the load below.
                                            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                @Override
                                                public void run(final Activity pActivity) {

                                                    Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                    t.setScreenName("[Section] - Foto - "+page);
                                                    Log.e("track", "[Section] - Foto - "+page);
                                                    t.send(new HitBuilders.ScreenViewBuilder().build());


                                                }
                                            });
                                        } catch (Exception e) {
                        /* Nothing to do */
                                        }
                                        // Clears loading before its request goes out, so further
                                        // scroll events wait for the response.
                                        APIdataLoadMore();
                                    }

                                }
                            }
                            else
                            {

                                // Past the page cap: at the bottom this shows the progress bar for
                                // one second after a one-second delay and clears loading. No
                                // response comes back to set it again, so paging stays off until a
                                // refresh resets it.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                                    if (totalItemCount == PAGE_SIZE) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                probar.setVisibility(View.VISIBLE);
                                                loading = false;
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        probar.setVisibility(View.GONE);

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
            });

        }

        return  view;
    }


    /**
     * Starts a first-page fetch from outside, but only after initUI has bound the views; before
     * that the null check makes it a no-op.
     */
    public void reload()
    {

        if (rl_reaload !=null && swipe_container !=null)
        {
            rl_reaload.setVisibility(View.GONE);
            swipe_container.setRefreshing(true);
            // Passes false, so this refresh sends no screen view, unlike the swipe and reload-view
            // paths.
            APIdata(false);
        }


    }

    /**
     * Binds the views from the inflated layout. It must run before anything touches probar,
     * swipe_container, rcv_Nasional or the two overlays.
     */
    private void initUI(View itemView) {
        probar = (ProgressBar) itemView.findViewById(R.id.probar);
        swipe_container = (SwipeRefreshLayout) itemView.findViewById(R.id.swipe_container);
        rcv_Nasional = (RecyclerView) itemView.findViewById(R.id.rcv_Nasional);
        rl_loading = (RelativeLayout) itemView.findViewById(R.id.rl_loading);
        rl_reaload = (RelativeLayout) itemView.findViewById(R.id.rl_reaload);

        // The reload overlay, shown after a failed first-page fetch, retries with a screen view
        // and shows the refresh spinner meanwhile.
        rl_reaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rl_reaload.setVisibility(View.GONE);
                swipe_container.setRefreshing(true);
                APIdata(true);

            }
        });


    }

    /**
     * Fetches page 1 and replaces the whole feed. checkTrack picks whether a screen view for page
     * 1 is sent first.
     */
    private void APIdata(boolean checkTrack) {


        if (checkTrack) {
            try
            {
                getActivityBuffer().safely(new ActivityBuffer.IRunnable()
                {
                    @Override
                    public void run(final Activity pActivity)
                    {

                        Tracker t = ((AnalyticsApplication)pActivity.getApplication()).getDefaultTracker();
                        t.setScreenName("[Section] - Foto - "+1);
                        t.send(new HitBuilders.ScreenViewBuilder().build());
                        Log.e("track", "[Section] - Foto - "+1);

                    }
                });

            }
            catch (Exception e) {
                    /* Nothing to do */
            }
        }



        // Asks for articles with type_id 2 and a limit from APIUtils.limitArticle. last_update is
        // the current time in whole seconds (milliseconds divided by 1000), and the token from
        // QTSHelp goes in a Bearer header.
        final Call<APIgetList> call = APIUtils.getAPIService3().DataListHeadLine("api/article/?filter[type_id]=2&limit="+APIUtils.limitArticle+"&last_update="+System.currentTimeMillis() / 1000L, "Bearer "+ QTSHelp.getToken(getActivity()));
        call.enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {

                Log.e("response HeadLine",response.toString());

                if(response.isSuccessful())
                {
                    // Clears and refills the shared list rather than replacing it, so any other
                    // holder of QTSConstrains.arrData_Home_Foto sees the new rows.
                    QTSConstrains.arrData_Home_Foto.clear();
                    QTSConstrains.arrData_Home_Foto.addAll(response.body().getData());
                    items.clear();

                    for (int i = 0; i <= QTSConstrains.arrData_Home_Foto.size() - 1; i++) {

                        // Rows at indices 1 and 11 (the second and twelfth) get
                        // setShow_horizontol(1).
                        if (i == 1||i == 11 )
                        {
                            QTSConstrains.arrData_Home_Foto.get(i).setShow_horizontol(1);
                        }

                        Bundle bundle = new Bundle();
                        // The title is used as both ITEM_ID and ITEM_NAME, and INDEX is one-based,
                        // so row 0 is sent as 1.
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, QTSConstrains.arrData_Home_Foto.get(i).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, QTSConstrains.arrData_Home_Foto.get(i).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "foto");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, QTSConstrains.arrData_Home_Foto.get(i).getType().getTypeName().toLowerCase());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, QTSConstrains.arrData_Home_Foto.get(i).getPublisher().getPublisherName());
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);
                        items.add(bundle);

                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                    bundle.putString("item_list", "feed - foto");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                    // A new adapter is built on each full load, and the layout manager below is
                    // replaced too, so the scroll listener reads the fresh one through the field.
                    mode_dapter = new RecyclerView_Adapter_Foto_mode(getContext(),QTSConstrains.arrData_Home_Foto,false);
                    mode_dapter.notifyDataSetChanged();
                    // PAGE_SIZE starts again from this response's row count, matching the adapter
                    // built from the cleared list.
                    PAGE_SIZE = response.body().getData().size();

                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    rcv_Nasional.setLayoutManager(linearLayoutManager);
                    ((SimpleItemAnimator) rcv_Nasional.getItemAnimator()).setSupportsChangeAnimations(false);
                    rcv_Nasional.setHasFixedSize(true);
                    rcv_Nasional.setAdapter(mode_dapter);

                    swipe_container.setRefreshing(false);
                    rl_reaload.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    // A full load always restarts paging at page 2 with loading on, which also
                    // ends the page-cap lock from the scroll listener.
                    page = 2;
                    loading = true;

                    // Keeps the next-page link for APIdataLoadMore; without one url is set to
                    // empty, which stops further paging.
                    if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                    } else {
                        url = "";
                    }

                }
                else
                {
                    // An unsuccessful HTTP response leaves the shared list as it was and shows the
                    // reload overlay.
                    Log.e("reponse data", "error");
                    rl_loading.setVisibility(View.GONE);
                    swipe_container.setRefreshing(false);
                    rl_reaload.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(final Call<APIgetList> call, final Throwable t) {

                rl_loading.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                rl_reaload.setVisibility(View.VISIBLE);
                // Only a socket timeout opens Time_out; any other failure just shows the reload
                // view.
                if ((t instanceof SocketTimeoutException))
                {

                    getActivityBuffer().safely(new ActivityBuffer.IRunnable()
                    {
                        @Override
                        public void run(final Activity pActivity)
                        {
                            // Request and extra value 61 mark a first-page timeout;
                            // onActivityResult repeats APIdata when Time_out returns result 61.
                            startActivityForResult(new Intent(pActivity, Time_out.class).putExtra("time_out",61),61);
                            pActivity.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                        }
                    });
                }

            }
        });
    }


    /**
     * Appends the next page from url to the shared list and notifies only the inserted range, so
     * rows already on screen keep their state.
     */
    private void APIdataLoadMore() {


        if (!url.equals("")) {
            probar.setVisibility(View.VISIBLE);
            // Shows the progress bar and blocks the scroll listener until one of the callbacks
            // below sets loading back to true.
            loading = false;

            final Call<APIgetList> call = APIUtils.getAPIService().LoadMore(url, "Bearer "+QTSHelp.getToken(getActivity()));
            call.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {

                    if(response.isSuccessful())
                    {


                        rl_reaload.setVisibility(View.GONE);
                        // Read before addAll, so it is the position of the first new row. With 20
                        // rows and 20 new ones the insert is reported at 20 with a count of 20.
                        final int oldDataCount = mode_dapter.getItemCount();
                        loading = true;
                        probar.setVisibility(View.GONE);
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {


                            // Indices count within the new batch, so after a 20-row page the
                            // flagged rows end up at feed positions 21 and 31.
                            if (i == 1||i == 11 )
                            {
                                response.body().getData().get(i).setShow_horizontol(1);
                            }

                        }

                        // Rows are added to the shared list before the range is reported, so the
                        // notified positions already exist in it.
                        QTSConstrains.arrData_Home_Foto.addAll(response.body().getData());
                        mode_dapter.notifyItemRangeInserted(oldDataCount, response.body().getData().size());

                        // Walks the whole shared list, not only the new batch, so INDEX is the
                        // row's position in the full feed. items is cleared first, so each row
                        // appears once.
                        items.clear();
                        for (int i = 0; i <= QTSConstrains.arrData_Home_Foto.size() - 1; i++) {

                            Log.d("List_Judul", QTSConstrains.arrData_Home_Foto.get(i).getTitle());
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, QTSConstrains.arrData_Home_Foto.get(i).getTitle());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, QTSConstrains.arrData_Home_Foto.get(i).getTitle());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "foto");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, QTSConstrains.arrData_Home_Foto.get(i).getType().getTypeName().toLowerCase());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, QTSConstrains.arrData_Home_Foto.get(i).getPublisher().getPublisherName());
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);
                            items.add(bundle);

                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                        bundle.putString("item_list", "feed - foto");
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        // Adds the batch size, e.g. 20 + 20 = 40, so PAGE_SIZE keeps matching the
                        // adapter for the next bottom check.
                        PAGE_SIZE = PAGE_SIZE + response.body().getData().size();
                        // Increments only on success, so a failed page is asked for again with the
                        // same page number.
                        page++;

                        // Moves url to the following page, or empties it to end paging.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        } else {
                            url = "";
                        }
                    }
                    else
                    {
                        // On an HTTP error url is kept, so the next scroll to the bottom asks for
                        // the same page again.
                        loading = true;
                        probar.setVisibility(View.GONE);
                        Log.e("reponse data", "error");

                    }

                }

                @Override
                public void onFailure(final Call<APIgetList> call, final Throwable t) {

                    loading = true;
                    probar.setVisibility(View.GONE);
                    if ((t instanceof SocketTimeoutException))
                    {
                        getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                            @Override
                            public void run(final Activity pActivity)
                            {
                                // Request and extra value 62 mark a load-more timeout; a result of
                                // 62 from Time_out repeats APIdataLoadMore.
                                startActivityForResult(new Intent(pActivity, Time_out.class).putExtra("time_out", 62),62);
                                pActivity.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }
                        });
                    }
                }
            });
        } else {
            // Without a next link, loading is set back to true so the listener keeps working, but
            // every later call returns here without a request.
            loading = true;
            probar.setVisibility(View.GONE);
            Log.e("reponse data", "error");
        }



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rcv_Nasional is null when initUI never ran for this fragment, so detaching the adapter
        // is skipped then.
        if (rcv_Nasional !=null)
        {
            rcv_Nasional.setAdapter(null);
        }

    }


    /**
     * Branches on resultCode: 61 repeats the first-page fetch with a screen view, 62 repeats the
     * load-more; any other result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==61)
        {
            APIdata(true);
        }
        else
        if (resultCode==62)
        {
            APIdataLoadMore();
        }
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // Setup waits one second after the visibility change, and isVisibleToUser is the value
        // captured at the time of the call, not at the time the block runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

        // Runs only when onCreateView skipped setup (checkShow false), the page is being shown,
        // and this view has not been set up yet.
        if (!checkShow && isVisibleToUser && checkVisi) {

                // Cleared first so later visibility changes do not bind the views or add another
                // scroll listener again.
                checkVisi = false;
                initUI(view);
                rl_loading.setVisibility(View.VISIBLE);
                if (QTSConstrains.arrData_Home_Foto.size() == 0) {
                    APIdata(true);
                } else {
                    // Same cached-list path as in onCreateView: PAGE_SIZE matches the existing
                    // rows and paging restarts at page 2.
                    PAGE_SIZE = QTSConstrains.arrData_Home_Foto.size();
                    mode_dapter = new RecyclerView_Adapter_Foto_mode(getActivity(), QTSConstrains.arrData_Home_Foto, false);
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    rcv_Nasional.setLayoutManager(linearLayoutManager);
                    ((SimpleItemAnimator) rcv_Nasional.getItemAnimator()).setSupportsChangeAnimations(false);
                    rcv_Nasional.setHasFixedSize(true);
                    rcv_Nasional.setAdapter(mode_dapter);
                    swipe_container.setRefreshing(false);
                    rl_loading.setVisibility(View.GONE);
                    page = 2;
                    loading = true;
                }


                swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
                swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        APIdata(true);

                    }
                });


                rcv_Nasional.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int visibleItemCount = linearLayoutManager.getChildCount();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                        if (dy > 0) //check for scroll down
                        {
                            if (loading) {
                                // Same page cap as the listener in onCreateView: up to page 15 a
                                // bottom reach loads more, after that paging is switched off.
                                if (page <= 15) {
                                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                                        if (totalItemCount == PAGE_SIZE) {

                                            try {
                                                getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                                    @Override
                                                    public void run(final Activity pActivity) {

                                                        Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                        t.setScreenName("[Section] - Foto - "+page);
                                                        Log.e("track", "[Section] - Foto - "+page);
                                                        t.send(new HitBuilders.ScreenViewBuilder().build());


                                                    }
                                                });

                                            } catch (Exception e) {
                        /* Nothing to do */
                                            }
                                            APIdataLoadMore();

                                        }

                                    }
                                } else {

                                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                                        if (totalItemCount == PAGE_SIZE) {
                                            // Past the cap the bar flashes for a second and
                                            // loading stays false, so no request goes out until a
                                            // refresh.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    probar.setVisibility(View.VISIBLE);
                                                    loading = false;
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            probar.setVisibility(View.GONE);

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
                });

        }
            }
        }, 1000);


    }

}
