/*
 * Shows a swipe-to-refresh list of personalised articles and pages more in as the user scrolls
 * down. A refresh clears the list and requests the personalised feed. If that request fails
 * outright, it falls back to the article list for the category id passed in the intent. The scroll
 * listener triggers a page load when the last row is visible, using the next-page link, item count
 * and loading flag that each response stores in shared fields. Analytics events and screen views
 * are sent on open, on category selection and for each page loaded, and returning from category
 * selection with result 201 reloads the list.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Berita_Untukmu_mode;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Terkini_mode;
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

public class ListNewsCategory extends BaseActivity {
    RecyclerView rcv_list_category;
    SwipeRefreshLayout swp_reload;
    ImageView img_back;
    CardView cv_select_category;

    ProgressBar probar;
    LinearLayoutManager mLayoutManager;

    ArrayList<Datum> arrDataCategory = new ArrayList<>();

    /**
     * Next-page link taken from the last response; an empty value means there is no further page,
     * so the load-more method does nothing.
     */
    String url="";
    /**
     * True while another page may be requested. It is set false when a load-more request starts,
     * and a response, a failed request or a refresh sets it true again.
     */
    boolean loading = true;
    /**
     * Number of the next page to fetch. It starts at 2 because the first page comes from the
     * refresh request, it is put in the tracked screen name, and the scroll listener stops
     * requesting once it passes 100.
     */
    int page = 2;
    /**
     * Running count of items loaded since the last refresh, e.g. 10 after a first page of 10 and
     * 20 after one more page of 10. The scroll listener loads more only when the adapter's item
     * count equals it.
     */
    int PAGE_SIZE = 0;

    /**
     * Adapter built on a successful personalised load; later pages are appended through it, which
     * only happens after that path has stored a next-page link.
     */
    RecyclerView_Adapter_Berita_Untukmu_mode adapter_terkini_mode;
    /**
     * The pending load-more request, kept so a refresh can cancel it before clearing the list.
     */
    Call<APIgetList> loadMoreCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_news_category);
        initUI();

        // Tracking errors are caught and printed so they cannot stop the screen from opening.
        try{
            final Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
            t.send(new HitBuilders.EventBuilder().setCategory("atur sekarang").setAction("impression").setLabel("personalization::resetkategori").build());

            Log.e("track 26/05: ", "atur sekarang --- impression --- personalization::resetkategori");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initUI() {
        probar = findViewById(R.id.probar);
        rcv_list_category = findViewById(R.id.rcv_list_category);
        swp_reload = findViewById(R.id.swp_reload);
        img_back = findViewById(R.id.img_back);
        cv_select_category = findViewById(R.id.cv_select_category);

        mLayoutManager = new LinearLayoutManager(this);
        rcv_list_category.setLayoutManager(mLayoutManager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cv_select_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    final Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                    t.send(new HitBuilders.EventBuilder().setCategory("atur sekarang").setAction("click").setLabel("personalization::resetkategori").build());

                    Log.e("track 26/05: ", "atur sekarang --- click --- personalization::resetkategori");

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Opens category selection with request code 201; onActivityResult handles what it
                // returns.
                startActivityForResult(new Intent(ListNewsCategory.this, SelectCategory.class).putExtra("Home","Home"), 201);
            }
        });

        swp_reload.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
        swp_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArticleCategoryLike();
            }
        });

        rcv_list_category.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls while the flag is set can trigger a load.
                if (dy > 0) {
                    if (loading) {
                        if (page <= 100) {
                            // The end check compares the last visible position with the count:
                            // with 5 rows visible and the first at position 5 of 10, 5 + 5 >= 10
                            // counts as the end. The non-negative test skips the -1 returned when
                            // no row is shown.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount == PAGE_SIZE) {
                                dataLoadMore();
                            }
                        } else {
                            // Past page 100 no request is made. After a second the bar shows and
                            // the flag is cleared, so later scrolls do nothing until a refresh
                            // sets it again; the bar hides a second after that.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount == PAGE_SIZE) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        probar.setVisibility(View.VISIBLE);
                                        loading = false;
                                        new Handler().postDelayed(new Runnable() {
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

        // Loads the first page as soon as the views are wired.
        getArticleCategoryLike();
    }

    private void getArticleCategoryLike() {
        try{
            final Tracker t = ((AnalyticsApplication) this.getApplication()).getDefaultTracker();
            t.setScreenName("[personalization] - beritauntukmu - 1");
            t.send(new HitBuilders.ScreenViewBuilder().build());

            Log.e("track 26/05: ", "[personalization] - beritauntukmu - 1");

        }catch (Exception e){
            e.printStackTrace();
        }

        // Cancelling the pending page stops it from appending to the list cleared next; its
        // failure callback then restores the flag and hides the bar.
        if (loadMoreCall != null) loadMoreCall.cancel();
        arrDataCategory.clear();
        // Notifying after the clear keeps the view from showing rows for items no longer in the
        // list.
        if (rcv_list_category.getAdapter() != null) rcv_list_category.getAdapter().notifyDataSetChanged();
        swp_reload.setRefreshing(true);
        APIUtils.getAPIService3().DataListHeadLine("api/user/article/personalisation","Bearer " + QTSHelp.getToken(ListNewsCategory.this)).enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, final Response<APIgetList> response) {
                if (response.isSuccessful()) {
                    arrDataCategory.addAll(response.body().getData());
                    adapter_terkini_mode = new RecyclerView_Adapter_Berita_Untukmu_mode(ListNewsCategory.this, arrDataCategory);
                    rcv_list_category.setAdapter(adapter_terkini_mode);

                    // Starts the running count at the first page's size and resets the paging
                    // state so scrolling can request page 2 again.
                    PAGE_SIZE = response.body().getData().size();
                    page = 2;
                    loading = true;
                    // Stores the next link, or an empty value when the response has none, which
                    // disables further loading.
                    if(response.body().getMeta().getPagination().getLinks().getNext()!=null){
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                    }
                    else{
                        url = "";
                    }
                    swp_reload.setRefreshing(false);
                } else {
                    // An unsuccessful HTTP response only stops the spinner and leaves the list
                    // empty; the fallback runs only when the request itself fails.
                    swp_reload.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                // On a failed request, loads the article list for the intent's category id
                // instead. This path stores no next link, so the load-more method never runs after
                // it.
                APIUtils.getAPIService3().DataListHeadLine2("/api/article/?id_category="+getIntent().getStringExtra("id_categories"),"Bearer " + QTSHelp.getToken(ListNewsCategory.this)).enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, final Response<APIgetList2> response) {
                        if (response.isSuccessful()) {
                            arrDataCategory.addAll(response.body().getData());
                            RecyclerView_Adapter_Terkini_mode recyclerViewAdapterTerkiniMode = new RecyclerView_Adapter_Terkini_mode(ListNewsCategory.this, arrDataCategory);
                            rcv_list_category.setAdapter(recyclerViewAdapterTerkiniMode);
                            rcv_list_category.setItemAnimator(null);

                            PAGE_SIZE = response.body().getData().size();
                            page = 2;
                            loading = true;
                            url = "";
                            swp_reload.setRefreshing(false);
                        } else {
                            swp_reload.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call, Throwable t) {
                        // If the fallback also fails, only the spinner stops.
                        swp_reload.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void dataLoadMore() {
        // An empty link means the last page was reached or the list came from the fallback path.
        if(!url.equals("")) {
            try{
                final Tracker t = ((AnalyticsApplication) this.getApplication()).getDefaultTracker();
                t.setScreenName("[personalization] - beritauntukmu - "+page);
                t.send(new HitBuilders.ScreenViewBuilder().build());

                Log.e("track 26/05: ", "[personalization] - beritauntukmu - " +page);

            }catch (Exception e){
                e.printStackTrace();
            }
            if (probar != null) {
                probar.setVisibility(View.VISIBLE);
            }

            // Clearing the flag before the call blocks further scroll triggers until the response
            // or failure callback sets it back.
            loading = false;
            loadMoreCall = APIUtils.getAPIService().LoadMore(url, "Bearer " + QTSHelp.getToken(ListNewsCategory.this));
            loadMoreCall.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        loading = true;

                        if (probar != null) {
                            probar.setVisibility(View.GONE);
                        }

                        PAGE_SIZE += response.body().getData().size();
                        page++;
                        // The start is the list size before appending, e.g. 10 existing rows and
                        // 10 new ones give notifyItemRangeInserted(10, 10), so only the new rows
                        // are bound.
                        int start = arrDataCategory.size();
                        arrDataCategory.addAll(response.body().getData());
                        adapter_terkini_mode.notifyItemRangeInserted(start, response.body().getData().size());

                        // Moves the link forward for the next scroll, or empties it when the
                        // server reports no next page.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        }
                        else {
                            url = "";
                        }
                    } else {
                        // On an unsuccessful response the link is left unchanged, so the next
                        // scroll to the end requests the same page again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads when the returned result code (not the request code) is 201 and data is present,
        // and passes 201 on as this screen's own result.
        if(resultCode == 201){
            if(data != null){
                getArticleCategoryLike();
                setResult(201);
            }
        }
    }
}
