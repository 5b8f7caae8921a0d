/*
 * Fragment that lists prizes from the "api/prizes" endpoint, sent with the user's bearer token,
 * and shows an empty-state image and text when nothing can be listed. Loading is lazy and tied to
 * two flags. checkVisi is set once the layout is inflated, and checkShow is set the first time a
 * delayed visibility check finds the fragment shown. getData binds the views, sends the request,
 * fills the RecyclerView from the response and toggles the empty-state views. On a successful
 * response it also sends an analytics screen view.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Tukar;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.APIKoin_Saya;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Tukar extends BaseFragment {
    ImageView img_no_data;
    TextView tv_name_no_data, tv_nodata;
    RecyclerView_Adapter_Tukar recyclerView_adapter_tukar;

    RecyclerView rcv_tukar;

    SwipeRefreshLayout swipe_loading;
    View view;

    /**
     * Ignores page and title and returns a fresh fragment with no arguments.
     */
    public static Frm_Tukar newInstance(int page, String title) {
        Frm_Tukar fragment = new Frm_Tukar();
        return fragment;
    }

    /**
     * Becomes true once the first load has been triggered by visibility. It blocks repeat loads
     * from later hints and makes a re-inflated view load at once in onCreateView.
     */
    public boolean checkShow = false;
    /**
     * Set once the layout is inflated, so the delayed task in setUserVisibleHint only reads view
     * after it exists.
     */
    boolean checkVisi = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as checkShow across configuration changes, so a
        // rotated screen reloads directly in onCreateView.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.frm_tukar, container, false);
        checkVisi = true;
        // On the first inflation checkShow is still false, so loading waits for the visibility
        // check instead.
        if (checkShow) {
            rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
            img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
            tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
            tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
            tv_name_no_data.setText("");
            tv_nodata.setText("Sesuatu yang menarik dan dapat kamu tukarkan akan hadir disini");


            // Width is half the screen and height keeps a 496:748 ratio, evaluated left to right
            // in integers. For example, wwidth 1080 gives 540 and 540*496/748 = 358.
            QTSHelp.setLayoutView(img_no_data, QTSConstrains.wwidth/2, QTSConstrains.wwidth/2*496/748);

            getData();
        }
        return view;
    }

    public void getData() {
        // Runs only when the activity buffer can supply an activity. It rebinds the views itself,
        // so it does not depend on what the caller has already bound.
        getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
            @Override
            public void run(final Activity pActivity) {
                rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
                img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
                tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
                tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
                tv_name_no_data.setText("");
                tv_nodata.setText("Sesuatu yang menarik dan dapat kamu tukarkan akan hadir disini");

                QTSHelp.setLayoutView(img_no_data, QTSConstrains.wwidth/2, QTSConstrains.wwidth/2*496/748);

                // Retrofit on Android delivers this callback on the main thread, so the views can
                // be updated directly inside it.
                APIUtils.getAPIService3().getKoinSaya("api/prizes",
                    "Bearer "+QTSHelp.getToken(pActivity)).enqueue(new Callback<APIKoin_Saya>() {
                    @Override
                    public void onResponse(Call<APIKoin_Saya> call, Response<APIKoin_Saya> response) {
                        if (response.isSuccessful()) {
                            // The screen-view hit is sent only for successful responses, not for
                            // failures or error statuses.
                            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                @Override
                                public final void run(final Activity pActivity) {
                                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                        @Override
                                        public final void run(final Activity pActivity) {
                                            // The cast assumes the application class is
                                            // AnalyticsApplication.
                                            if (pActivity.getApplication() != null) {
                                                Tracker mTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
                                                mTracker.setScreenName("[dashboard] - coin - redeem");
                                                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                                                Log.e("17/10", "[dashboard] - coin - redeem");
                                            }
                                        }
                                    });
                                }
                            });
                            // A new adapter and layout manager are built on every load, replacing
                            // any earlier list.
                            recyclerView_adapter_tukar = new RecyclerView_Adapter_Tukar(pActivity, response.body().getData());

                            LinearLayoutManager layoutManager = new LinearLayoutManager(pActivity);
                            rcv_tukar.setLayoutManager(layoutManager);
                            rcv_tukar.setHasFixedSize(true);
                            rcv_tukar.setAdapter(recyclerView_adapter_tukar);

                            // A non-empty list hides the empty-state views. An empty list shows
                            // them over the empty RecyclerView.
                            if(response.body().getData().size()>0){
                                img_no_data.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.GONE);
                                tv_name_no_data.setVisibility(View.GONE);
                            }
                            else{
                                img_no_data.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_name_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-successful HTTP status is handled like an empty list.
                            img_no_data.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_name_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<APIKoin_Saya> call, Throwable t) {
                        // Network or conversion failures also fall back to the empty state.
                        img_no_data.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_name_no_data.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The Handler is tied to the looper of the thread that calls this method.
        Handler handler = new Handler();
        // The one-second delay lets onCreateView run first, so checkVisi and view may already be
        // set when the check fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isVisibleToUser is the value captured when the hint was given, not the
                // visibility at the moment the task runs.
                if (!checkShow && isVisibleToUser && checkVisi) {
                    // Set before loading so any hint delivered later skips this block.
                    checkShow = true;
                    rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
                    img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
                    tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
                    tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
                    tv_name_no_data.setText("");
                    tv_nodata.setText("Sesuatu yang menarik dan dapat kamu tukarkan akan hadir disini");

                    QTSHelp.setLayoutView(img_no_data, QTSConstrains.wwidth/2, QTSConstrains.wwidth/2*496/748);

                    getData();

                }
            }
        }, 1000);
    }
}
