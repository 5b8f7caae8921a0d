/*
 * Shows the user's coin history from api/user/coins in a list that pages as it is scrolled. getAPI
 * loads the first page into arrData, binds a new adapter to it and keeps the response's next link
 * in url. Scrolling to the last row then calls getAPILoadMore, which appends the next page and
 * advances url. A page load starts only when isLoading is false and url is non-empty. If the first
 * request fails, getAPI retries with the APIKoinHistory2 model, which fills the list with no
 * paging. Both back paths return result code 1002.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Koin_History;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.gamelist.APIKoinHistory;
import com.talnora.liputan6.android.model.APINew.gamelist.APIKoinHistory2;
import com.talnora.liputan6.android.model.APINew.gamelist.ListHistory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KoinHistory extends BaseActivity {

    /**
     * True blocks scroll-triggered loads; it turns false only when a response carries a next link.
     */
    boolean isLoading = false;
    /**
     * Holds the next page link; empty means no further page. It starts empty so no paging happens
     * before the first page arrives.
     */
    String url = "";
    /**
     * Backing list of the adapter built in getAPI; full loads replace its contents and page loads
     * append to it.
     */
    List<ListHistory> arrData = new ArrayList<>();
    ListView lv_koin_history;
    Adapter_Koin_History adapter_koin_history;
    TextView tv_nodata;
    ImageView img_no_data,img_back;
    RelativeLayout rl_reaload,rl_loanding;
    ProgressBar probar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_koin_history);
        initUI();
        getAPI();
    }

    private void initUI(){
        tv_nodata = findViewById(R.id.tv_nodata);
        img_no_data = findViewById(R.id.img_no_data);
        rl_reaload = findViewById(R.id.rl_reaload);
        probar = findViewById(R.id.probar);
        rl_loanding = findViewById(R.id.rl_loanding);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(1002);
                finish();
            }
        });
        lv_koin_history = findViewById(R.id.lv_koin_history);
        // The empty-state image is half the screen wide with a 748:496 aspect. With wwidth 1080 it
        // is 540 by 540*496/748 = 358 after integer division.
        QTSHelp.setLayoutView(img_no_data,QTSConstrains.wwidth/2,(QTSConstrains.wwidth/2)*496/748);
        lv_koin_history.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is on screen when the first visible index plus the visible count
                // reaches the total. With rows 10 to 17 visible out of 18, 10 + 8 = 18 and a load
                // may start. A total of 0 is excluded so an empty list does not start one.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if (lastInScreen == totalItemCount) {
                    if (totalItemCount != 0 && !isLoading && url != null && url.length() > 0) {
                        probar.setVisibility(View.VISIBLE);
                        // onScroll fires repeatedly while the end is in view, so the flag is set
                        // before the request to stop duplicate loads.
                        isLoading = true;
                        getAPILoadMore();
                        // The reload button stays visible after a page load starts. Tapping it
                        // runs a full reload from the first page, which hides it again.
                        rl_reaload.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        rl_reaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAPI();
            }
        });
    }

    private void getAPI(){
        rl_reaload.setVisibility(View.GONE);
        Call<APIKoinHistory> call = APIUtils.getAPIService3().getKoinHistory("api/user/coins", "Bearer "+QTSHelp.getToken(KoinHistory.this));
        call.enqueue(new Callback<APIKoinHistory>() {
            @Override
            public void onResponse(Call<APIKoinHistory> call, Response<APIKoinHistory> response) {
                if (response.isSuccessful()){
                    // Contents are replaced in place and a new adapter is bound to the same list,
                    // so later notifyDataSetChanged calls in getAPILoadMore show appended pages.
                    arrData.clear();
                    arrData.addAll(response.body().getData());
                    adapter_koin_history = new Adapter_Koin_History(arrData,KoinHistory.this);
                    lv_koin_history.setAdapter(adapter_koin_history);
                    rl_loanding.setVisibility(View.GONE);
                    if (response.body().getData().size()>0){
                        lv_koin_history.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        img_no_data.setVisibility(View.GONE);
                    } else {
                        lv_koin_history.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        img_no_data.setVisibility(View.VISIBLE);
                    }
                    // A next link re-enables paging. Without one, isLoading stays true so the
                    // scroll listener never starts a load.
                    if (response.body().getMeta().getPagination().getLinks().getNext()!=null){
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        isLoading = false;
                    } else {
                        url = "";
                        isLoading = true;
                    }
                } else {
                    // An error status only hides the loading overlay; the list and empty-state
                    // views keep their previous state.
                    rl_loanding.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<APIKoinHistory> call, Throwable t) {
                Log.e("error", t.toString());
                // Retrofit calls onFailure for network errors and for bodies it cannot convert to
                // APIKoinHistory, so the same endpoint is asked again with the APIKoinHistory2
                // model. Its data goes straight to a fresh adapter, not into arrData.
                Call<APIKoinHistory2> call2 = APIUtils.getAPIService3().getKoinHistory2("api/user/coins", "Bearer "+QTSHelp.getToken(KoinHistory.this));
                call2.enqueue(new Callback<APIKoinHistory2>() {
                    @Override
                    public void onResponse(Call<APIKoinHistory2> call, Response<APIKoinHistory2> response) {
                        if (response.isSuccessful()){
                            adapter_koin_history = new Adapter_Koin_History(response.body().getData(),KoinHistory.this);
                            lv_koin_history.setAdapter(adapter_koin_history);
                            if (response.body().getData().size()>0){
                                lv_koin_history.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                                img_no_data.setVisibility(View.GONE);
                            } else {
                                lv_koin_history.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                img_no_data.setVisibility(View.VISIBLE);
                            }
                            rl_loanding.setVisibility(View.GONE);
                            // Clearing url keeps paging off for this list, since appended pages
                            // would go into arrData, which this adapter does not show.
                            url = "";
                        } else {
                            // Both error paths of the fallback show the empty state.
                            rl_loanding.setVisibility(View.GONE);
                            url = "";
                            lv_koin_history.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            img_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<APIKoinHistory2> call, Throwable t) {
                        rl_loanding.setVisibility(View.GONE);
                        url = "";
                        lv_koin_history.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        img_no_data.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void getAPILoadMore(){
        // An empty url means there is no next page, so nothing is requested.
        if (!url.equals("")){
            // isLoading stays set while the request is in flight. The response handlers set it again
            // from the next link.
            isLoading = true;
            Call<APIKoinHistory> call = APIUtils.getAPIService3().getKoinHistory(url, "Bearer "+QTSHelp.getToken(KoinHistory.this));
            call.enqueue(new Callback<APIKoinHistory>() {
                @Override
                public void onResponse(Call<APIKoinHistory> call, Response<APIKoinHistory> response) {
                    if (response.isSuccessful()) {
                        isLoading = true;
                        probar.setVisibility(View.GONE);
                        // Appends after the rows already shown, in the list that the getAPI
                        // adapter reads.
                        arrData.addAll(response.body().getData());
                        adapter_koin_history.notifyDataSetChanged();
                        if (response.body().getMeta().getPagination().getLinks().getNext()!=null){
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading = false;
                        } else {
                            url = "";
                            isLoading = true;
                        }
                    } else {
                        // An error leaves isLoading true, so scrolling will not retry this page.
                        // The reload button shown when the load began does a full reload instead.
                        isLoading = true;
                        probar.setVisibility(View.GONE);
                        Log.e("reponse data", "error");
                    }
                }

                @Override
                public void onFailure(Call<APIKoinHistory> call, Throwable t) {
                    Log.e("error", t.toString());
                    // On failure the same page (url) is asked once more and appended.
                    Call<APIKoinHistory> call2 = APIUtils.getAPIService3().getKoinHistory(url, "Bearer "+QTSHelp.getToken(KoinHistory.this));
                    call2.enqueue(new Callback<APIKoinHistory>() {
                        @Override
                        public void onResponse(Call<APIKoinHistory> call, Response<APIKoinHistory> response) {
                            if (response.isSuccessful()) {
                                isLoading = true;
                                probar.setVisibility(View.GONE);
                                arrData.addAll(response.body().getData());
                                adapter_koin_history.notifyDataSetChanged();
                                if (response.body().getMeta().getPagination().getLinks().getNext()!=null){
                                    url = response.body().getMeta().getPagination().getLinks().getNext();
                                    isLoading = false;
                                } else {
                                    url = "";
                                    isLoading = true;
                                }
                            } else {
                                isLoading = true;
                                probar.setVisibility(View.GONE);
                                Log.e("reponse data", "error");
                            }
                        }

                        @Override
                        public void onFailure(Call<APIKoinHistory> call, Throwable t) {
                            // After the second failure paging stops; only a full reload that
                            // returns a next link re-enables it.
                            isLoading = true;
                            probar.setVisibility(View.GONE);
                            Log.e("reponse data", "error");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // System back returns the same 1002 result as the back button.
        setResult(1002);
        super.onBackPressed();
    }
}
