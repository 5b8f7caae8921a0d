/*
 * Shows the article list for one tag, named and identified by the intent's "name" and "id" extras,
 * in a RecyclerView inside a NestedScrollView with pull-to-refresh and endless scrolling.
 * APIgetListTrending loads the first page, replacing the list, and stores the next-page URL in
 * urlFeedTag. Scrolling to the bottom then calls dataLoadMoreFeedTag, which follows that URL and
 * appends rows. The two loaders and the scroll listener share arrData_trending,
 * PAGE_SIZE_FEED_TAG, page_feed_tag, loading_feed_tag and urlFeedTag, and these must stay in step:
 * the listener requests more only when the adapter count equals PAGE_SIZE_FEED_TAG and
 * loading_feed_tag is true. A request that fails is retried once against the APIgetList2 model,
 * and that retry ends paging.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Trending;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class TrendingList extends BaseActivity {

    RecyclerView_Adapter_Trending recyclerView_adapter_trending;
    RecyclerView rc_lv;
    LinearLayoutManager mLayoutManager_feed_Tag;
    /**
     * Backing list shared with the adapter: the first load clears and refills it and load-more
     * appends to it, so the adapter must be notified after each change.
     */
    ArrayList<Datum> arrData_trending = new ArrayList<>();
    ProgressBar probar_loadmore_feed_tag;
    TextView tv_category_name;
    ImageView img_back_toolbar;
    SwipeRefreshLayout swipe_container;
    RelativeLayout rl_reaload;
    NestedScrollView nsc;
    /**
     * Guards against overlapping load-more requests. It is set false when a request starts and
     * back to true when that request ends, whatever the outcome. It also stays false once the page
     * cap is passed.
     */
    boolean loading_feed_tag=true;
    /**
     * page_feed_tag is the number of the next page, used in analytics screen names and capped at
     * 100 by the scroll listener; it starts at 2 because the first load is page 1.
     * PAGE_SIZE_FEED_TAG is the running total of rows loaded, e.g. 10 after a 10-row first page
     * and 20 after one 10-row load-more.
     */
    int page_feed_tag = 2,PAGE_SIZE_FEED_TAG = 0;
    /**
     * Next-page URL; the empty string means there are no more pages, and both the scroll listener
     * and dataLoadMoreFeedTag check for it before paging.
     */
    String urlFeedTag = "";
    TextView tv_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_list);
        initUI();
    }

    private void initUI() {
        tv_no_data = (TextView)findViewById(R.id.tv_no_data);
        tv_no_data = (TextView)findViewById(R.id.tv_no_data);
        probar_loadmore_feed_tag = (ProgressBar)findViewById(R.id.probar_loadmore_feed_tag);
        nsc = (NestedScrollView) findViewById(R.id.nsc);
        img_back_toolbar = (ImageView) findViewById(R.id.img_back_toolbar);
        rl_reaload = (RelativeLayout)findViewById(R.id.rl_reaload);
        rc_lv = (RecyclerView)findViewById(R.id.rc_lv);
        tv_category_name = findViewById(R.id.tv_category_name);
        // The toolbar title comes from the "name" extra, the same value later used in analytics
        // screen names.
        tv_category_name.setText(getIntent().getStringExtra("name"));
        swipe_container = (SwipeRefreshLayout)findViewById(R.id.swipe_container);
        // The spinner is shown up front because initUI ends by starting the first-page request.
        swipe_container.setRefreshing(true);
        swipe_container.setColorSchemeResources(R.color.loading,R.color.loading,R.color.loading);
        // Pull-to-refresh reruns the first-page load, which clears the list and resets paging.
        swipe_container.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        APIgetListTrending();
                    }
                });
        img_back_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The reload row is shown only when the fallback first-page request fails; tapping it
        // hides the row and reruns the load.
        rl_reaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipe_container.setRefreshing(true);
                rl_reaload.setVisibility(View.GONE);
                APIgetListTrending();
            }
        });
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the last child of the scroll view; if there is none, nothing is loaded.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires only at the bottom and only while moving down. With a child 3000 px
                    // tall in a view 1000 px tall, scrollY must reach 2000 and exceed oldScrollY.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        //code to fetch more data for endless scrolling
                        int visibleItemCount = mLayoutManager_feed_Tag.getChildCount();
                        int totalItemCount = mLayoutManager_feed_Tag.getItemCount();
                        int firstVisibleItem = mLayoutManager_feed_Tag.findFirstVisibleItemPosition();

                        // Also requires the last row to fall within the visible range reported by
                        // the layout manager; findFirstVisibleItemPosition gives -1 when no row is
                        // shown.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                            // Loads more only when the adapter holds exactly every row loaded so
                            // far, so a mismatch, such as after an empty refresh, stops the
                            // request.
                            if (totalItemCount == PAGE_SIZE_FEED_TAG ) {
                                if (!urlFeedTag.equals("")) {
                                    if (loading_feed_tag) {
                                        // Paging cap: page_feed_tag reaches 101 after 99
                                        // successful load-mores, and from then on no more requests
                                        // are sent.
                                        if (page_feed_tag <= 100){
                                            // Posting defers the request to a later turn of the
                                            // main loop instead of running it inside the scroll
                                            // callback.
                                            new Handler().post(new Runnable() {
                                                public void run() {
                                                    dataLoadMoreFeedTag();
                                                    rl_reaload.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            // Past the cap, this waits one second, shows the
                                            // progress bar for one second and turns
                                            // loading_feed_tag off. Later scrolls then stop here
                                            // until a successful first-page load sets it back to
                                            // true.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (probar_loadmore_feed_tag!=null){
                                                        probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
                                                    }
                                                    loading_feed_tag = false;

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (probar_loadmore_feed_tag!=null){
                                                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                                            }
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
                }
            }
        });
        swipe_container.setRefreshing(true);
        // Starts the first-page load; the refresh spinner set just above stays until one of the
        // callbacks stops it.
        APIgetListTrending();
    }

    /**
     * Loads page 1 of the tag's articles from a path built with the "id" extra (0 when absent),
     * replacing whatever is in the list. On success it rebuilds the adapter and layout manager and
     * resets page_feed_tag and loading_feed_tag. The next-page URL is kept only while currentPage
     * is below totalPages.
     */
    private void APIgetListTrending() {
        Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        // Reports a screen view for page "1" with '#' stripped from the tag name;
        // dataLoadMoreFeedTag names later pages by page_feed_tag.
        t.setScreenName("[tag] - " + getIntent().getStringExtra("name").replace("#","") +" - " + "1");
        Log.e("track","[tag] - " + getIntent().getStringExtra("name").replace("#","") +" - " + "1");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Rows are cleared and the adapter notified before the request, so a refresh shows an
        // empty list while waiting and the new data never duplicates old rows.
        arrData_trending.clear();
        if (recyclerView_adapter_trending != null) {
            recyclerView_adapter_trending.notifyDataSetChanged();
        }
        APIUtils.getAPIService3().DataListHeadLine("api/article/tag/" + getIntent().getIntExtra("id",0),"Bearer " + QTSHelp.getToken(this))
                .enqueue(new Callback<APIgetList>() {
                    @Override
                    public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                        if (response.isSuccessful()){
                            if (response.body().getData().size() >0){
                                arrData_trending.addAll(response.body().getData());
                                // A new adapter and layout manager are made on each successful
                                // first load; the scroll listener reads the new layout manager
                                // through the field.
                                recyclerView_adapter_trending = new RecyclerView_Adapter_Trending(TrendingList.this, arrData_trending);
                                // The running total restarts at the size of page 1, matching the
                                // adapter count that the scroll listener compares against.
                                PAGE_SIZE_FEED_TAG = response.body().getData().size();
                                mLayoutManager_feed_Tag = new LinearLayoutManager(TrendingList.this);
                                rc_lv.setLayoutManager(mLayoutManager_feed_Tag);
                                ((SimpleItemAnimator)rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                                rc_lv.setHasFixedSize(true);
                                rc_lv.setAdapter(recyclerView_adapter_trending);
                                // Resets paging so the next load-more is page 2 and is allowed to
                                // start.
                                page_feed_tag = 2;
                                loading_feed_tag = true;
                                rl_reaload.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                // On an empty page only the no-data text is shown. The adapter,
                                // page_feed_tag and PAGE_SIZE_FEED_TAG keep their old values,
                                // while the list itself was already cleared above.
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            // The next link is stored only while pages remain. Otherwise
                            // urlFeedTag is left empty.
                            urlFeedTag = "";
                            // Example: currentPage 1 of totalPages 3 keeps the next link; 3 of 3
                            // leaves urlFeedTag empty, so paging stops.
                            if (response.body().getMeta().getPagination().getCurrentPage() < response.body().getMeta().getPagination().getTotalPages()){
                                if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                                    urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                                }
                            }
                        }
                        // Also reached for unsuccessful responses, which leave urlFeedTag
                        // unchanged and only stop the spinner.
                        Log.e("urlFeedTag", urlFeedTag);
                        swipe_container.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<APIgetList> call, Throwable t) {
                        Log.e("onFailure", t.toString());
                        // Retrofit also calls onFailure when the body cannot be converted, so the
                        // same path is retried against the APIgetList2 model, which has no next
                        // link, so this path empties urlFeedTag.
                        APIUtils.getAPIService3().DataListHeadLine2("api/article/tag/" + getIntent().getIntExtra("id",0),"Bearer " + QTSHelp.getToken(TrendingList.this))
                                .enqueue(new Callback<APIgetList2>() {
                                    @Override
                                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                                        // Handled like the first model, except that a non-success
                                        // also turns loading_feed_tag on and hides the reload row
                                        // and the progress bar.
                                        if (response.isSuccessful()){
                                            if (response.body().getData().size() >0){
                                                arrData_trending.addAll(response.body().getData());
                                                recyclerView_adapter_trending = new RecyclerView_Adapter_Trending(TrendingList.this, arrData_trending);
                                                PAGE_SIZE_FEED_TAG = response.body().getData().size();
                                                mLayoutManager_feed_Tag = new LinearLayoutManager(TrendingList.this);
                                                rc_lv.setLayoutManager(mLayoutManager_feed_Tag);
                                                ((SimpleItemAnimator)rc_lv.getItemAnimator()).setSupportsChangeAnimations(false);
                                                rc_lv.setHasFixedSize(true);
                                                rc_lv.setAdapter(recyclerView_adapter_trending);
                                                page_feed_tag = 2;
                                                loading_feed_tag = true;
                                                rl_reaload.setVisibility(View.GONE);
                                                tv_no_data.setVisibility(View.GONE);
                                            } else {
                                                tv_no_data.setVisibility(View.VISIBLE);
                                            }
                                            urlFeedTag = "";
                                        } else {
                                            loading_feed_tag = true;
                                            rl_reaload.setVisibility(View.GONE);
                                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                                            Log.e("reponse data", "error");
                                        }

                                        swipe_container.setRefreshing(false);
                                    }

                                    @Override
                                    public void onFailure(Call<APIgetList2> call, Throwable t) {
                                        swipe_container.setRefreshing(false);
                                        // This is the only path that shows the reload row, and it
                                        // is reached only after both models have failed.
                                        rl_reaload.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches the page at urlFeedTag and appends it to the list. loading_feed_tag is off while the
     * request is out and on again after any outcome. On success PAGE_SIZE_FEED_TAG and
     * page_feed_tag grow, and urlFeedTag moves to the next link or is emptied.
     */
    private void dataLoadMoreFeedTag() {
        if (!urlFeedTag.equals("")) {
            Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
            // The screen name carries the page number being fetched, e.g. 2 for the first
            // load-more.
            t.setScreenName("[tag] - " + getIntent().getStringExtra("name").replace("#","") + " - " + page_feed_tag);
            Log.e("track","[tag] - " + getIntent().getStringExtra("name").replace("#","") +" - " + page_feed_tag);
            probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
            // Stops the scroll listener from starting a second request for the same URL while this
            // one is pending.
            loading_feed_tag = false;
            APIUtils.getAPIService().LoadMore(urlFeedTag,"Bearer " + QTSHelp.getToken(this))
                    .enqueue(new Callback<APIgetList>() {
                        @Override
                        public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                            if (response.isSuccessful()){
                                // The count before appending is the insert position: 10 existing
                                // rows plus 10 new ones give notifyItemRangeInserted(10, 10).
                                int val = recyclerView_adapter_trending.getItemCount();
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                arrData_trending.addAll(response.body().getData());
                                recyclerView_adapter_trending.notifyItemRangeInserted(val, response.body().getData().size());
                                // Keeps PAGE_SIZE_FEED_TAG equal to the adapter count, e.g. 10 +
                                // 10 = 20, so the scroll listener's equality check passes for the
                                // next page.
                                PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();
                                page_feed_tag = page_feed_tag + 1;
                                Log.e("size add",arrData_trending.size() + "---" + val);
                                // Unlike the first load, only the next link decides whether paging
                                // continues; the pagination counts are not checked here.
                                if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                                    urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                                } else {
                                    urlFeedTag = "";
                                }
                            } else {
                                // urlFeedTag is left as it was, so the next bottom scroll asks for
                                // the same page again.
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                Log.e("reponse data", "error");
                            }
                        }

                        @Override
                        public void onFailure(Call<APIgetList> call, Throwable t) {
                            // Retries the same next URL against the APIgetList2 model. That model
                            // has no next link, so this path empties urlFeedTag and paging ends.
                            APIUtils.getAPIService().DataListHeadLine2(urlFeedTag,"Bearer " + QTSHelp.getToken(TrendingList.this))
                                    .enqueue(new Callback<APIgetList2>() {
                                        @Override
                                        public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                                            if (response.isSuccessful()){
                                                int val = recyclerView_adapter_trending.getItemCount();
                                                loading_feed_tag = true;
                                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                                // Sets the flag on positions 1 and 11 of this page
                                                // only: a page with one row gets none, and a page
                                                // with 12 or more rows gets both.
                                                for (int i = 0;i<=response.body().getData().size()-1;i++){
                                                    if (i==1 || i==11){
                                                        response.body().getData().get(i).setShow_horizontol(1);
                                                    }
                                                }
                                                arrData_trending.addAll(response.body().getData());
                                                recyclerView_adapter_trending.notifyItemRangeInserted(val, response.body().getData().size());
                                                PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();
                                                page_feed_tag = page_feed_tag + 1;
                                                urlFeedTag = "";
                                            } else {
                                                loading_feed_tag = true;
                                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                                Log.e("reponse data", "error");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<APIgetList2> call, Throwable t) {
                                            // Turns loading back on but keeps urlFeedTag, so
                                            // another bottom scroll retries the same URL.
                                            loading_feed_tag = true;
                                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    });
        } else {
            // With no next URL nothing is requested; the guard is only reset.
            loading_feed_tag = true;
        }
    }
}
