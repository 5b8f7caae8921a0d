/*
 * Shows a list of articles sorted by descending view count, with pull-to-refresh and endless
 * scrolling. The fetched articles live in the static list QTSConstrains.arrLocation, which the
 * adapter is built on. When the static checkShow flag is set, onCreateView wires the views and
 * loads data at once; otherwise setUserVisibleHint does it one second after the fragment becomes
 * visible. APIdata loads the first page and retries with a second response model on failure, while
 * APIdataLoadMore appends the page named by the stored next link. The loading flag, PAGE_SIZE and
 * url coordinate these calls, and socket timeouts open Time_out, whose result code
 * onActivityResult uses to retry.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.Time_out;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Location;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every successful load also logs a Firebase item list and a Google Analytics screen view for the
 * articles shown.
 */
public class Frm_Home_Location extends BaseFragment {
        RecyclerView_Adapter_Location adapter2;
        RecyclerView rc_lv;
        ProgressBar probar;
        LinearLayoutManager mLayoutManager;
        /**
         * Holds the number of articles loaded so far, not a per-page size; for example 10 after a
         * first page of 10 and 20 after one more page of 10. The scroll listener only asks for
         * more when the adapter count equals it.
         */
        int PAGE_SIZE = 0;
        RelativeLayout rl_loading;
        SwipeRefreshLayout swipe_container;
        View view;
        /**
         * Static, so every instance shares it; true means onCreateView sets up the list itself,
         * false leaves that to the delayed check in setUserVisibleHint.
         */
        static boolean checkShow;
        FirebaseAnalytics firebaseAnalytics;
        /**
         * Raw list of per-article Bundles, rebuilt on each successful load and passed as the
         * Firebase ITEMS parameter.
         */
        ArrayList items;


    /**
     * Both arguments are ignored; the fragment is returned with no arguments bundle.
     */
    public static Frm_Home_Location newInstance (int page, String title){
        Frm_Home_Location fragmentFirst = new Frm_Home_Location();
        return fragmentFirst;
    }
    /**
     * True when a new load-more may start; set false while a request is in flight or after the
     * page limit is passed, which stops the scroll listener.
     */
    private boolean loading = true;
    /**
     * Starts at 2 because APIdata already fetched page 1; it names the analytics screen and caps
     * load-more at 1000.
     */
    int page = 2;
    /**
     * Next-page link from the last response; an empty string means there is nothing more to fetch
     * and APIdataLoadMore does nothing.
     */
    String  url="";
    /**
     * Set once the view is inflated, so the delayed callback in setUserVisibleHint never touches a
     * view that does not exist yet.
     */
    boolean checkVisi = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as page and
        // url survive rotation.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.frm_location, container, false);
        checkVisi = true;
        Log.d("trending::terpopuler:","frm_home_location.java");
        items = new ArrayList<>();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // checkVisi was just set to true, so in practice only checkShow decides whether setup
        // happens here.
        if(checkShow&&checkVisi){
            rc_lv=view.findViewById(R.id.rc_lv);
            probar=view.findViewById(R.id.probar);
            rl_loading=view.findViewById(R.id.rl_loading);
            rl_loading.setVisibility(View.VISIBLE);
            swipe_container=view.findViewById(R.id.swipe_container);
            swipe_container.setColorSchemeResources(R.color.loading,R.color.loading,R.color.loading);
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    APIdata();
                }
            });
            // An empty shared cache means nothing was fetched yet; otherwise the cached articles
            // are shown without a network call and the pagination state is reset.
            if(QTSConstrains.arrLocation.size()==0){
                APIdata();
            }else{
                PAGE_SIZE = QTSConstrains.arrLocation.size();
                adapter2 = new RecyclerView_Adapter_Location(getActivity(),QTSConstrains.arrLocation);
                mLayoutManager = new LinearLayoutManager(getContext());
                rc_lv.setLayoutManager(mLayoutManager);
                rc_lv.setHasFixedSize(true);
                rc_lv.setAdapter(adapter2);
                swipe_container.setRefreshing(false);
                rl_loading.setVisibility(View.GONE);
                page=2;
                loading=true;
            }
            // Load-more fires when scrolling down and the last item is on screen; for example, 5
            // visible rows starting at position 15 of 20 gives 5 + 15 >= 20. It also needs
            // PAGE_SIZE to equal 20, so a batch still being inserted cannot trigger another
            // request.
            rc_lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (dy > 0) { // Scrolling down
                        if (loading) {
                            if (page<=1000) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // findFirstVisibleItemPosition returns a negative value when
                                    // nothing is laid out, which this check excludes.
                                    if (pastVisibleItems >= 0){
                                        if(totalItemCount==PAGE_SIZE){
                                            APIdataLoadMore();
                                        }
                                    }
                                }
                            }else{ //last page
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    if (pastVisibleItems >= 0){
                                        if(totalItemCount==PAGE_SIZE) {
                                            Handler handler_loadmore = new Handler();
                                            handler_loadmore.postDelayed(new Runnable() {
                                                public void run() {
                                                    probar.setVisibility(View.VISIBLE);
                                                    loading = false;
                                                    Handler handler_loadmore = new Handler();
                                                    handler_loadmore.postDelayed(new Runnable() {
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
                }
            });
        }
        return view;
    }
    private void APIdata(){
        // Requests the first page sorted by view count descending, authorised with the stored
        // bearer token.
        Call<APIgetList> repos = APIUtils.getAPIService3().DataListHeadLine("api/article?sort=-view", "Bearer " + QTSHelp.getToken(getActivity()));
        repos.enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                Log.e("response Location", response.toString());
                if(response.isSuccessful()){
                    // The shared list is cleared and refilled in place rather than replaced, so
                    // code holding a reference to QTSConstrains.arrLocation sees the new page.
                    QTSConstrains.arrLocation.clear();
                    QTSConstrains.arrLocation.addAll(response.body().getData());
                    items.clear();
                    // One Bundle per article with a 1-based INDEX; for example, the third article
                    // gets INDEX 3.
                    for (int i=0; i<=QTSConstrains.arrLocation.size()-1; i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,QTSConstrains.arrLocation.get(i).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, QTSConstrains.arrLocation.get(i).getTitle());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, QTSConstrains.arrLocation.get(i).getType().getTypeName().toLowerCase());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, QTSConstrains.arrLocation.get(i).getPublisher().getPublisherName());
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        items.add(bundle);
                    }

                    // All article bundles go into a single VIEW_ITEM_LIST event under the list
                    // name used by both load paths.
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST,"trending terpopuler");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST,bundle);

                    adapter2 = new RecyclerView_Adapter_Location(getContext(),QTSConstrains.arrLocation);
                    adapter2.notifyDataSetChanged();
                    // The list was cleared first, so this size equals the whole list size and
                    // matches the adapter count the scroll listener compares against.
                    PAGE_SIZE = response.body().getData().size();
                    adapter2 = new RecyclerView_Adapter_Location(getActivity(),QTSConstrains.arrLocation);
                    // A new layout manager is created on every load; the scroll listener reads the
                    // field on each call, so it always queries the current one.
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rc_lv.setLayoutManager(mLayoutManager);
                    rc_lv.setHasFixedSize(true);
                    rc_lv.setAdapter(adapter2);
                    swipe_container.setRefreshing(false);
                    rl_loading.setVisibility(View.GONE);
                    // Resets pagination so the next load-more is reported as page 2 and may start
                    // immediately.
                    page=2;
                    loading=true;
                    // A missing meta or missing next link leaves url empty, which makes
                    // APIdataLoadMore stop at once.
                    if (response.body().getMeta() != null && response.body().getMeta().getPagination().getLinks().getNext() != null) {
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                    }else {
                        url="";
                    }
                    //GA
                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                        @Override
                        public void run(final Activity pActivity) {
                            Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                            t.setScreenName("[trending] - terpopuler - 1");
                            t.send(new HitBuilders.ScreenViewBuilder().build());
                            Log.e("09/1 track", "[trending] - terpopuler - 1");
                        }
                    });
                }else{
                    Log.e("reponse data", "error");
                    rl_loading.setVisibility(View.GONE);
                    swipe_container.setRefreshing(false);
                }


            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                // If the fragment is not attached, starting the activity or calling getActivity()
                // can throw; the empty catch ignores that so the fallback request below still
                // runs.
                try {
                    if(t instanceof SocketTimeoutException) {
                        // Request code and extra are both 59; onActivityResult retries APIdata
                        // when Time_out returns result code 59.
                        startActivityForResult(new Intent(getActivity(), Time_out.class).putExtra("time_out", 59), 59);
                        getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    }

                }catch (Exception e){ }

                //trying fail on one connection
                Call<APIgetList2> repos = APIUtils.getAPIService3().DataListHeadLine2("api/article?sort=-view", "Bearer "+QTSHelp.getToken(getActivity()));
                repos.enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if(response.isSuccessful()){
                            QTSConstrains.arrLocation.clear();
                            QTSConstrains.arrLocation.addAll(response.body().getData());

                            adapter2 = new RecyclerView_Adapter_Location(getContext(),QTSConstrains.arrLocation);
                            adapter2.notifyDataSetChanged();
                            PAGE_SIZE = response.body().getData().size();
                            adapter2 = new RecyclerView_Adapter_Location(getActivity(),QTSConstrains.arrLocation);
                            mLayoutManager = new LinearLayoutManager(getContext());
                            rc_lv.setLayoutManager(mLayoutManager);
                            rc_lv.setHasFixedSize(true);
                            rc_lv.setAdapter(adapter2);
                            swipe_container.setRefreshing(false);
                            rl_loading.setVisibility(View.GONE);
                            page=2;
                            loading=true;
                            // The fallback response's paging links are not read, so url is cleared
                            // and endless scrolling stays off until a normal load succeeds.
                            url="";

                        }else{
                            Log.e("reponse data", "error");
                            rl_loading.setVisibility(View.GONE);
                            swipe_container.setRefreshing(false);
                        }


                    }

                    // When both attempts fail, the indicators are cleared and the previous list,
                    // if any, stays.
                    @Override
                    public void onFailure(Call<APIgetList2> call, Throwable t) {
                        rl_loading.setVisibility(View.GONE);
                        swipe_container.setRefreshing(false);
                    }
                });

            }
        });

    }
    /**
     * Appends the page at url to the shared list; with no next link or an empty list it only
     * restores loading and hides the spinner.
     */
    private void APIdataLoadMore(){
        if(!url.equals("")){
            if(QTSConstrains.arrLocation.size()>0){
                probar.setVisibility(View.VISIBLE);
                // Setting loading false before the call stops the scroll listener from starting
                // duplicate requests while this one is pending.
                loading=false;
                // Uses getAPIService rather than getAPIService3 and passes the full next-page link
                // as the path.
                Call<APIgetList> repos = APIUtils.getAPIService().LoadMore(url, "Bearer " + QTSHelp.getToken(getActivity()));
                repos.enqueue(new Callback<APIgetList>() {
                    @Override
                    public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                        Log.e("reponse data headline", response.toString() + (response.body() != null ? " - " + response.body().getMeta().getPagination().getLinks().getNext() : ""));
                        if (response.isSuccessful()) {
                            // The count is read before appending, so the inserted range starts at
                            // the old end; for example, 20 existing rows plus 10 new ones notifies
                            // positions 20 to 29.
                            int curSize = adapter2.getItemCount();
                            loading = true;
                            probar.setVisibility(View.GONE);

                            QTSConstrains.arrLocation.addAll(response.body().getData());

                            // Analytics bundles are rebuilt over the whole list, so indexes
                            // continue across pages; the first article of the second batch after
                            // 20 gets INDEX 21.
                            items.clear();
                            for (int i=0; i<=QTSConstrains.arrLocation.size()-1; i++) {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,QTSConstrains.arrLocation.get(i).getTitle());
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, QTSConstrains.arrLocation.get(i).getTitle());
                                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, QTSConstrains.arrLocation.get(i).getType().getTypeName().toLowerCase());
                                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, QTSConstrains.arrLocation.get(i).getPublisher().getPublisherName());
                                bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                                items.add(bundle);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
                            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST,"trending terpopuler");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST,bundle);
                            adapter2.notifyItemRangeInserted(curSize, response.body().getData().size());
                            // Growing PAGE_SIZE by the batch size keeps it equal to the adapter
                            // count, which lets the scroll condition pass again for the next page.
                            PAGE_SIZE = PAGE_SIZE + response.body().getData().size();
                            if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                                url = response.body().getMeta().getPagination().getLinks().getNext();
                                Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                            } else {
                                url = "";
                            }

                            //GA
                            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                @Override
                                public void run(final Activity pActivity) {
                                    Tracker t = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                    // page is read before it is incremented, so the first
                                    // load-more is reported as page 2.
                                    t.setScreenName("[trending] - terpopuler - " + page);

                                    t.send(new HitBuilders.ScreenViewBuilder().build());
                                    Log.e("09/1 track", "[trending] - terpopuler - " + page);
                                }
                            });
                            // Only a successful load advances the counter; failed pages are
                            // retried under the same number.
                            page = page + 1;
                        } else {
                            // An error status re-enables scrolling so the same url is tried again
                            // on the next scroll to the bottom.
                            loading = true;
                            probar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList> call, Throwable t) {
                        // loading is restored first so a later scroll can retry, even if the
                        // timeout handling below throws.
                        loading = true;
                        probar.setVisibility(View.GONE);
                        try {
                            rl_loading.setVisibility(View.GONE);
                            swipe_container.setRefreshing(false);
                            if (t instanceof SocketTimeoutException) {
                                // Request code and extra 60 correspond to the load-more retry in
                                // onActivityResult.
                                startActivityForResult(new Intent(getActivity(), Time_out.class).putExtra("time_out", 60), 60);
                                getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                loading = true;
                probar.setVisibility(View.GONE);
            }
        }else{
            loading = true;
            probar.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the result code Time_out returns, not the request code: 59 reloads the first
     * page, 60 retries load-more, and any other code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==59) {
            APIdata();
        }else if(resultCode == 60){
            APIdataLoadMore();
        }
    }
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isVisibleToUser is the value captured when the hint was set, not re-checked
                // after the delay.
                if(!checkShow){
                    if(isVisibleToUser) {
                        if(checkVisi){
                            rc_lv = (RecyclerView) view.findViewById(R.id.rc_lv);
                            probar=view.findViewById(R.id.probar);
                            rl_loading=view.findViewById(R.id.rl_loading);
                            rl_loading.setVisibility(View.VISIBLE);
                            swipe_container=view.findViewById(R.id.swipe_container);
                            swipe_container.setColorSchemeResources(R.color.loading,R.color.loading,R.color.loading);
                            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    APIdata();
                                }
                            });
                            APIdata();
                            // Clearing the listeners first means repeated visibility changes do
                            // not stack listeners, each of which would start its own load-more.
                            rc_lv.clearOnScrollListeners();
                            rc_lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                    int visibleItemCount = mLayoutManager.getChildCount();
                                    int totalItemCount = mLayoutManager.getItemCount();
                                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                                    if (dy > 0) { // Scrolling down
                                        if (loading) {
                                            // Same paging thresholds and last-page handling as the
                                            // listener attached in onCreateView.
                                            if (page<=1000) {
                                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                                    if (pastVisibleItems >= 0){
                                                        if(totalItemCount==PAGE_SIZE){
                                                            APIdataLoadMore();
                                                        }
                                                    }
                                                }
                                            }else{ //last page
                                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                                    if (pastVisibleItems >= 0){
                                                        if(totalItemCount==PAGE_SIZE) {
                                                            Handler handler_loadmore = new Handler();
                                                            handler_loadmore.postDelayed(new Runnable() {
                                                                public void run() {
                                                                    probar.setVisibility(View.VISIBLE);
                                                                    loading = false;
                                                                    Handler handler_loadmore = new Handler();
                                                                    handler_loadmore.postDelayed(new Runnable() {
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
                                }
                            });
                        }
                    }
                }

            }
        }, 1000);
    }
}
