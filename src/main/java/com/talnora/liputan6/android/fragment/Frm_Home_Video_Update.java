/*
 * Shows a pull-to-refresh list of video articles that loads more pages from the server as the user
 * scrolls to the bottom. The first page is fetched by callAPIPageVideo on creation, on
 * swipe-refresh and on tapping the reload view, and it replaces the adapter. Each later page is
 * requested by APIdataLoadMore from the "next" link the previous response returned. The loading
 * flag, the url of the next page, the page counter and PAGE_SIZE are shared between the scroll
 * listener and both request callbacks, and they decide whether another page may be requested.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Activity;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Video;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.video.APIVideoPage;
import com.talnora.liputan6.android.model.video.APIVideoPageNotLoadMore;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Home_Video_Update extends BaseFragment {
    /**
     * Gate for load-more: it is false while a load-more request is in flight, so further scroll
     * events cannot queue duplicate requests.
     */
    boolean loading = true;

    /**
     * Index of the next page to load, used for the analytics screen name and the 30-page cap; a
     * fresh first page resets it to 2.
     */
    int page = 2;
    /**
     * Next-page link taken from the last response's pagination; an empty value means there is
     * nothing more to load.
     */
    String url = "";
    Call<APIgetList> loadMoreCall;
    RecyclerView rcv_video;
    RecyclerView_Adapter_Video recyclerView_adapter_video;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout rl_reaload;
    RelativeLayout rl_loading;
    SwipeRefreshLayout swipe_container;
    ProgressBar probar;
    Home activity;
    /**
     * Number of items appended to arrDataVideo by successful loads; the scroll listener only loads
     * more when the adapter's item count equals it.
     */
    int PAGE_SIZE = 0;
    ArrayList<Datum> arrDataVideo = new ArrayList<Datum>();
    public Frm_Home_Video_Update() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the list and paging state
        // survive rotation.
        setRetainInstance(true);
        View v = inflater.inflate(R.layout.frm_home_video_update, container, false);
        // The host must be Home, because the adapter is built from its wwidth and height fields.
        activity = (Home) getActivity();
        initUI(v);
        return v;
    }
    private void initUI(View v){
        rl_reaload=(RelativeLayout)v.findViewById(R.id.rl_reaload);
        probar=(ProgressBar)v.findViewById(R.id.probar);
        rl_loading=(RelativeLayout)v.findViewById(R.id.rl_loading);
        swipe_container= (SwipeRefreshLayout)v.findViewById(R.id.swipe_container);
        rcv_video=(RecyclerView)v.findViewById(R.id.rcv_video);
        linearLayoutManager = new LinearLayoutManager(activity);
        rcv_video.setLayoutManager(linearLayoutManager);
        // This call shows and hides rl_reaload, probar and swipe_container, so those views must
        // already be found by this point.
        callAPIPageVideo();
        swipe_container=(SwipeRefreshLayout)v.findViewById(R.id.swipe_container);
        swipe_container.setRefreshing(true);
        swipe_container.setColorSchemeResources(R.color.loading,R.color.loading,R.color.loading);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPIPageVideo();
            }
        });
        rl_reaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_reaload.setVisibility(View.GONE);
                callAPIPageVideo();
            }
        });
        rcv_video.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount    = linearLayoutManager.getChildCount();
                int totalItemCount      = linearLayoutManager.getItemCount();
                int pastVisiblesItems   = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls (dy > 0) can trigger loading.
                if (dy > 0) {
                    Log.e("track",loading+" - "+page);
                    if (loading) {
                        // Up to page 30 a real request is made; past that, the list only flashes
                        // the progress bar and then stops loading.
                        if(page <=30) {
                            // The last item must be visible, a first visible position must exist
                            // (not -1), and the adapter count must match PAGE_SIZE. For example,
                            // after a first page of 10 items PAGE_SIZE is 10, so reaching item 10
                            // requests page 2.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0&&totalItemCount == PAGE_SIZE) {
                                getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                    @Override
                                    public void run(Activity pActivity) {
                                        Tracker mTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                        mTracker.setScreenName("[video] - index " + page);
                                        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                                        Log.e("09/1 track", "[video] - index " + page);
                                    }
                                });
                                // APIdataLoadMore sets loading to false before its request is
                                // sent, so later scroll events skip this branch until the response
                                // arrives.
                                APIdataLoadMore();
                            }
                        }else{

                            if (visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0 && totalItemCount == PAGE_SIZE) {
                                final Handler handler = new Handler();
                                // After one second the progress bar shows and loading becomes
                                // false, and it is hidden a second later; loading then stays false
                                // until callAPIPageVideo succeeds again.
                                handler.postDelayed(new Runnable() {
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
        });
    }
    private void APIdataLoadMore(){
        // With no next link, no request is made, and loading is re-enabled so the state stays
        // consistent.
        if (!url.equals("")) {
            probar.setVisibility(View.VISIBLE);
            loading = false;

            loadMoreCall = APIUtils.getAPIService().LoadMore(url,"Bearer "+ QTSHelp.getToken(getActivity()));
            loadMoreCall.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        rl_reaload.setVisibility(View.GONE);
                        // The old item count is read before appending, so the new rows are
                        // announced as inserted starting at that position. For example, 10
                        // existing items plus 10 new ones give an insert of 10 rows at position
                        // 10.
                        int positionStart = recyclerView_adapter_video.getItemCount();
                        loading = true;
                        probar.setVisibility(View.GONE);
                        arrDataVideo.addAll(response.body().getData());
                        recyclerView_adapter_video.notifyItemRangeInserted(positionStart, response.body().getData().size());
                        // Keeping PAGE_SIZE equal to the list size lets the next bottom-of-list
                        // check pass. After page 2 it goes from 10 to 20 and page becomes 3.
                        PAGE_SIZE=PAGE_SIZE+response.body().getData().size();

                        page = page + 1;
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                        } else {
                            url = "";
                        }
                    }else{
                        loading = true;
                        probar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    // A cancelled call comes from callAPIPageVideo replacing the list, so it
                    // returns without touching the loading flag or progress bar that the refresh
                    // now manages.
                    if (call.isCanceled()) return;
                    loading = true;
                    probar.setVisibility(View.GONE);
                }
            });
        }else{ loading = true;
            probar.setVisibility(View.GONE);
            Log.e("reponse data", "error");
        }
    }
    private void callAPIPageVideo() {
        rl_reaload.setVisibility(View.GONE);
        // PAGE_SIZE is reset before the request so that it counts only the new first page once
        // that page arrives.
        PAGE_SIZE=0;
        if (loadMoreCall != null) {
            // The pending load-more is cancelled so its response cannot append items to a list
            // that is about to be replaced.
            loadMoreCall.cancel();
            probar.setVisibility(View.GONE);
        }
        swipe_container.setRefreshing(true);
        // The current time in seconds is sent as last_update together with page 1 and a limit of
        // 10.
        long unixTime = System.currentTimeMillis() / 1000;
        APIUtils.getAPIService3().getVideoPage("api/article/?page=1&filter[type_id]=3&limit=10&filter[publisher_id]=2&last_update="+unixTime,"Bearer "+ QTSHelp.getToken(getActivity())).enqueue(new Callback<APIVideoPage>() {
            @Override
            public void onResponse(Call<APIVideoPage> call, Response<APIVideoPage> response) {
                if (response.isSuccessful()){
                    swipe_container.setRefreshing(false);
                    arrDataVideo.clear();
                    arrDataVideo.addAll(response.body().getData());
                    // A new adapter is created over arrDataVideo, so the next load-more appends to
                    // this same list and only needs notifyItemRangeInserted.
                    recyclerView_adapter_video = new RecyclerView_Adapter_Video(activity,arrDataVideo,activity.wwidth,activity.height);
                    rcv_video.setAdapter(recyclerView_adapter_video);
                    page=2;
                    loading = true;
                    if (response.body().getMeta().getPagination().getLinks().getNext()!= null) {
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                    } else {
                        url = "";
                    }
                    PAGE_SIZE=PAGE_SIZE+response.body().getData().size();
                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                        @Override
                        public void run(Activity pActivity) {
                            Tracker mTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                            mTracker.setScreenName("[video] - index 1");
                            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                            Log.e("09/1 track", "[video] - index 1");
                        }
                    });

                }else{
                    url = "";
                    swipe_container.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<APIVideoPage> call, Throwable t) {
                // If the first request fails, the same page-1 query is retried without last_update
                // against a response type that offers no load-more.
                APIUtils.getAPIService3().getVideoPageNotLoadMore("api/article/?page=1&filter[type_id]=3&limit=10&filter[publisher_id]=2","Bearer "+ QTSHelp.getToken(getActivity())).enqueue(new Callback<APIVideoPageNotLoadMore>() {
                    @Override
                    public void onResponse(Call<APIVideoPageNotLoadMore> call, Response<APIVideoPageNotLoadMore> response) {
                        if (response.isSuccessful()){
                            swipe_container.setRefreshing(false);
                            arrDataVideo.clear();
                            arrDataVideo.addAll(response.body().getData());
                            recyclerView_adapter_video = new RecyclerView_Adapter_Video(activity,response.body().getData(),activity.wwidth,activity.height);
                            rcv_video.setAdapter(recyclerView_adapter_video);
                            // Clearing url, and PAGE_SIZE still being 0, keeps the scroll listener
                            // from requesting further pages for this fallback list.
                            url = "";
                        }else{
                            url = "";
                            swipe_container.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<APIVideoPageNotLoadMore> call, Throwable t) {
                        swipe_container.setRefreshing(false);
                    }
                });
            }
        });
    }

}
