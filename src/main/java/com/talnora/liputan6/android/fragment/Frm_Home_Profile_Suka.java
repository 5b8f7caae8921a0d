/*
 * Shows the signed-in user's article list from the api/user/articles path in a RecyclerView, with
 * pull-to-refresh and paging driven by scrolling. APIdata loads the first page, replaces the list,
 * and builds a new adapter and layout manager. It then prefetches the next page through
 * APIdataLoadMore2 into a side buffer. When the user scrolls to the end, the scroll listener moves
 * that buffer into the shown list and starts the next prefetch, so fetching stays one page ahead
 * of display. The fields page, PAGE_SIZE, url and loading are shared by the callbacks and the
 * listener, and each successful APIdata call resets them.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter2_mode;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Home_Profile_Suka extends BaseFragment {

    /**
     * Returns a new fragment without an arguments bundle; page and title are not stored anywhere.
     */
    public static Frm_Home_Profile_Suka newInstance(int page, String title) {
        Frm_Home_Profile_Suka fragmentFirst = new Frm_Home_Profile_Suka();

        return fragmentFirst;
    }

    // View Widget
    RecyclerView rc_lv;

    RelativeLayout rl_loading , rl_nodata ;
    SwipeRefreshLayout swipe_container;
    /**
     * Screen size in pixels, filled by getWidthHeight and used to size the empty-state image.
     */
    int height, wwidth;
    ProgressBar probar;
    ImageView img_no_data ;


    // Check State Load More on Bottom
    int PAGE_SIZE=0;
    /**
     * False while a load-more request is in flight. Its answer or failure sets it back to true.
     */
    private boolean loading = true;
    LinearLayoutManager mLayoutManager;
    /**
     * Starts at 2 after each first-page load and rises by one per appended page; once it passes
     * 1000 the listener stops appending.
     */
    int page= 2;
    /**
     * Next-page link from the last response; an empty value means there is no further page, and
     * APIdataLoadMore2 then sends nothing.
     */
    String url= "";

    /**
     * Kept so APIdata can cancel a prefetch that would otherwise add a page from the old list to a
     * freshly reloaded one.
     */
    Call<APIgetList> loadMoreCall;


    RecyclerView_Adapter2_mode adapter3;

    /**
     * Backing list shown by adapter3, which is built over this same instance, so changes show up
     * after a notify call.
     */
    ArrayList<Datum> arrData_Bisnis = new ArrayList<Datum>();
    /**
     * Prefetched next page, held here until the user reaches the end of the list.
     */
    ArrayList<Datum> arrData_Headline_loadmore = new ArrayList<Datum>();


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the lists and paging fields, across configuration
        // changes.
        setRetainInstance(true);

        // Must run before the empty-state image is sized below, because that sizing reads wwidth.
        getWidthHeight();

        View v = inflater.inflate(R.layout.frm_inspirasi2, container, false);

        rc_lv = (RecyclerView) v.findViewById(R.id.rcv_Nasional);
        probar = (ProgressBar) v.findViewById(R.id.probar);
        rl_loading = (RelativeLayout) v.findViewById(R.id.rl_loading);
        rl_nodata = (RelativeLayout) v.findViewById(R.id.rl_nodata);
        img_no_data = (ImageView) v.findViewById(R.id.img_no_data);

        rl_loading.setVisibility(View.GONE);

        // Sizes the empty-state image to full screen width at a 1005:663 ratio; on a
        // 1080-pixel-wide screen the height is 663*1080/1005 = 712 after integer division.
        QTSHelp.setLayoutView(img_no_data, wwidth ,663*wwidth/1005);

        // ================== Pull to Refresh ==============================================
        swipe_container = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);

        swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipe_container.setRefreshing(true);
                APIdata();

            }
        });

        // =================== Initiate Load More on Scroll Down ===========================================
        rc_lv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This holds the number of attached child views, not the item count, so its sum
                // with the first visible position reaches the item count only when the last item
                // is on screen; for example, 10 items with 4 shown from position 6 gives 6+4 = 10.
                int totalItemCount = mLayoutManager.getChildCount();
                int totalItem = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                if (dy > 0) //check for scroll down
                {
                    if (loading) {
                        if (page <=1000){

                            // Requiring the item count to equal PAGE_SIZE means appending happens
                            // only when the adapter holds exactly the pages counted so far.
                            if ((totalItemCount + firstVisibleItem) >= totalItem && firstVisibleItem >= 0 && totalItem == PAGE_SIZE) {
                                // An empty buffer means the prefetch failed, so it is asked
                                // again, or there is no next page.
                                if (arrData_Headline_loadmore.size() > 0) {

                                    // The end position is read before the buffer is added; with a
                                    // first page of 10 and a buffer of 10, items 10 to 19 are
                                    // inserted and PAGE_SIZE becomes 20.
                                    int endpos =adapter3.getItemCount();


                                    arrData_Bisnis.addAll(arrData_Headline_loadmore);
                                    adapter3.notifyItemRangeInserted(endpos, arrData_Headline_loadmore.size());

                                    PAGE_SIZE = PAGE_SIZE + arrData_Headline_loadmore.size() ;

                                    arrData_Headline_loadmore.clear();
                                    page++;

                                    // Starts the prefetch of the following page right after the
                                    // current one is shown.
                                    APIdataLoadMore2();



                                } else {
                                    // When url is empty this returns without a request, so the end
                                    // of the list stays final.
                                    APIdataLoadMore2();
                                }

                            }
                        }else {
                            if ((totalItemCount + firstVisibleItem) >= totalItem && firstVisibleItem >= 0 && totalItem == PAGE_SIZE ) {
                                // Past the page cap, the spinner appears after one second and
                                // hides a second later; loading is left false, so nothing more is
                                // appended until APIdata sets it back.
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
        });


        // The first load runs as soon as the view is built; later loads come from pull-to-refresh
        // or a returning activity.
        APIdata();

        return v;

    }






    public   void APIdata() {

        // Cancelling the pending prefetch and clearing the buffer keeps pages from the previous
        // list out of the reloaded one.
        swipe_container.setRefreshing(true);
        if (loadMoreCall != null) {
            loadMoreCall.cancel();
        }
        arrData_Headline_loadmore.clear();

        // The token is sent as a Bearer authorization header on each request.
        APIUtils.getAPIService3().DataListHeadLine("api/user/articles", "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                if (response.isSuccessful()) {

                    arrData_Bisnis.clear();
                    arrData_Bisnis.addAll(response.body().getData());

                    if (arrData_Bisnis.size()==0) {
                        rl_nodata.setVisibility(View.VISIBLE);

                    }else {
                        rl_nodata.setVisibility(View.GONE);
                    }


                    // Sets setShow_horizontol(1) on the items at positions 1 and 11 when they
                    // exist; a list of 5 gets only position 1 flagged.
                    for (int k=0 ; k<=arrData_Bisnis.size()-1;k++) {
                        if (k == 1 || k == 11) {
                           arrData_Bisnis.get(k).setShow_horizontol(1);
                        }

                    }

                    // Each load builds a new adapter and layout manager. The scroll listener reads
                    // mLayoutManager, so it has to be replaced together with the adapter.
                    adapter3 = new RecyclerView_Adapter2_mode(getContext(), arrData_Bisnis, false);

                    PAGE_SIZE = response.body().getData().size();

                    mLayoutManager = new LinearLayoutManager(getActivity());
                    rc_lv.setLayoutManager(mLayoutManager);
                    rc_lv.setHasFixedSize(true);
                    rc_lv.setAdapter(adapter3);

                    swipe_container.setRefreshing(false);
                    rl_loading.setVisibility(View.GONE);
                    // Resets the paging state for the new first page, so appending can resume even
                    // after the cap or a cancelled prefetch.
                    page = 2;
                    loading = true;

                    // A next link means more pages exist, so its url is stored and the next page
                    // is prefetched at once.
                    if(response.body().getMeta().getPagination().getLinks().getNext() != null) {
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        APIdataLoadMore2();
                    }else {
                        url= "";
                    }


                } else {

                    Log.e("reponse data", "error");
                    rl_loading.setVisibility(View.GONE);
                    swipe_container.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {

                // If the first request fails, the same path is asked for again with
                // DataListHeadLine2, which parses into APIgetList2. This branch fills the list the
                // same way but leaves url empty, so no further pages are loaded.
                APIUtils.getAPIService3().DataListHeadLine2("api/user/articles", "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if (response.isSuccessful()) {

                            arrData_Bisnis.clear();
                            arrData_Bisnis.addAll(response.body().getData());

                            if (arrData_Bisnis.size()==0) {
                                rl_nodata.setVisibility(View.VISIBLE);

                            }else {
                                rl_nodata.setVisibility(View.GONE);
                            }


                            for (int k=0 ; k<=arrData_Bisnis.size()-1;k++) {
                                if (k == 1 || k == 11) {
                                    arrData_Bisnis.get(k).setShow_horizontol(1);
                                }

                            }

                            adapter3 = new RecyclerView_Adapter2_mode(getContext(), arrData_Bisnis, false);

                            PAGE_SIZE = response.body().getData().size();

                            mLayoutManager = new LinearLayoutManager(getActivity());
                            rc_lv.setLayoutManager(mLayoutManager);
                            rc_lv.setHasFixedSize(true);
                            rc_lv.setAdapter(adapter3);

                            swipe_container.setRefreshing(false);
                            rl_loading.setVisibility(View.GONE);
                            page = 2;
                            loading = true;

                            url= "";



                        } else {

                            Log.e("reponse data", "error");
                            rl_loading.setVisibility(View.GONE);
                            swipe_container.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call, Throwable t) {

                        rl_loading.setVisibility(View.GONE);
                        swipe_container.setRefreshing(false);

                    }
                });
                Log.e("onFailure", t.getMessage());
            }
        });

    }



    private void APIdataLoadMore2() {


        // With no next link, no request is made and loading keeps its current value.
        if (!url.equals("")) {

            probar.setVisibility(View.VISIBLE);
            // Blocks the scroll listener from appending until this request answers or fails.
            loading = false;

            // Unlike APIdata, this uses getAPIService and the full next-page url taken from the
            // previous response.
            loadMoreCall = APIUtils.getAPIService().LoadMore(url, "Bearer "+QTSHelp.getToken(getActivity()));
            loadMoreCall.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {

                    if (response.isSuccessful()) {

                        loading = true;
                        probar.setVisibility(View.GONE);

                        // The page goes into the buffer, not the shown list, so the visible rows
                        // stay the same until the scroll listener appends it.
                        arrData_Headline_loadmore.addAll(response.body().getData());
                        adapter3.notifyDataSetChanged();

                        if(response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        }else {
                            url= "";
                        }
                    } else {
                        // On an error response the buffer stays empty and url is unchanged, so the
                        // next scroll to the end asks for the same page again.
                        loading = true;
                        probar.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {
                    probar.setVisibility(View.GONE);
                    // A cancelled call comes from APIdata, which sets loading itself on its next
                    // success, so cancellation leaves loading false until then.
                    if (!call.isCanceled()) {
                        loading = true;
                    }
                }
            });
        }



    }

    private void getWidthHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the size of the activity's default display, so it needs the fragment to be
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        wwidth = displaymetrics.widthPixels;
    }




    @Override
    public void onDestroyView (){
        super.onDestroyView();
        // Unbinds the adapter when the view is torn down, so the old RecyclerView no longer holds
        // it while this retained fragment lives on.
        if (rc_lv != null) {
            rc_lv.setAdapter(null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);


        // Result code 333 from a started activity triggers a full reload of the list.
        if(responseCode == 333) {
            swipe_container.setRefreshing(true);
            APIdata();


        }
    }


}
