/*
 * Shows the signed-in user's coupons from the "api/user/pockets/coupon" endpoint in a
 * RecyclerView, with an image and two texts shown instead when the list is empty or the request
 * fails. Loading starts either directly in onCreateView when the class-wide checkShow flag is set,
 * or one second after the page becomes visible when it is not. On success, the adapter is built
 * inside ActivityBuffer.safely with blur and brightness transformations, and a screen view is sent
 * to analytics.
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

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Kupon_Saya;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.custom.BlurTransformation;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.kupon_saya.APIKuponsaya;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Kupon_saya extends BaseFragment{
	/**
	 * Static, so its value is shared by every instance. When it is true, data loads on view
	 * creation instead of on visibility.
	 */
	static boolean checkShow=false;
	/**
	 * Set once the view has been inflated; the visibility callback checks it so it never calls
	 * findViewById on a view that is still null.
	 */
	boolean checkVisi = false;
	RecyclerView rcv_tukar;
	RecyclerView_Adapter_Kupon_Saya recyclerView_adapter_tukar;
	ImageView img_no_data;
	TextView tv_name_no_data,tv_nodata;
	View view;
	public Frm_Kupon_saya() {
	
	}

	public static Frm_Kupon_saya newInstance(int page, String title) {
		Frm_Kupon_saya fragmentFirst = new Frm_Kupon_saya();
		return fragmentFirst;
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		view = inflater.inflate(R.layout.frm_kupon_saya, container,false);
		checkVisi = true;
		if (checkShow){
			rcv_tukar= view.findViewById(R.id.rcv_tukar);
			img_no_data = view.findViewById(R.id.img_no_data);
			tv_name_no_data = view.findViewById(R.id.tv_name_no_data);
			tv_nodata = view.findViewById(R.id.tv_nodata);
			// The empty-state image is half the screen width, with its height scaled by 496/748.
			// For example, wwidth 1080 gives 540 by 358.
			QTSHelp.setLayoutView(img_no_data,QTSConstrains.wwidth/2,(QTSConstrains.wwidth/2)*496/748);
			getData();
		}
		return view;
	}
	public void getData(){
		// The views are looked up again here because getData can also be reached from the delayed
		// visibility callback.
		rcv_tukar= view.findViewById(R.id.rcv_tukar);
		img_no_data = view.findViewById(R.id.img_no_data);
		tv_name_no_data = view.findViewById(R.id.tv_name_no_data);
		tv_nodata = view.findViewById(R.id.tv_nodata);
		QTSHelp.setLayoutView(img_no_data,QTSConstrains.wwidth/2,(QTSConstrains.wwidth/2)*496/748);
		APIUtils.getAPIService3().getKuponSaya("api/user/pockets/coupon","Bearer "+ QTSHelp.getToken(getActivity())).enqueue(new Callback<APIKuponsaya>() {
			@Override
			public void onResponse(Call<APIKuponsaya> call, final Response<APIKuponsaya> response) {
				if (response.isSuccessful()&&response.body()!=null){
					// The adapter and views are set up inside safely, so they run with an activity
					// that is passed in as pActivity.
					getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
						@Override
						public void run(Activity pActivity) {
							Tracker mTracker = ((AnalyticsApplication) pActivity.getApplication()).getDefaultTracker();
							mTracker.setScreenName("[dashboard] - coin - my coin");
							mTracker.send(new HitBuilders.ScreenViewBuilder().build());
							Log.e("17/10"," [dashboard] - coin - my coin");

							List<Transformation> transformations = new ArrayList<>();
							transformations.add(new BlurTransformation(pActivity));
							// The brightness filter is only added while the fragment has a
							// context; the blur transformation is always added.
							if (getContext()!=null){
								transformations.add(new BrightnessFilterTransformation(getContext(), 0.2f));
							}
							recyclerView_adapter_tukar =new RecyclerView_Adapter_Kupon_Saya (getContext(), response.body().getData(),transformations);
							LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pActivity);
							rcv_tukar.setLayoutManager(linearLayoutManager);
							rcv_tukar.setHasFixedSize(true);
							rcv_tukar.setAdapter(recyclerView_adapter_tukar);
							// An empty but successful list still installs the adapter, and it also
							// shows the no-data views.
							if (response.body().getData().size() > 0){
								img_no_data.setVisibility(View.GONE);
								tv_nodata.setVisibility(View.GONE);
								tv_name_no_data.setVisibility(View.GONE);
							}else {
								img_no_data.setVisibility(View.VISIBLE);
								tv_nodata.setVisibility(View.VISIBLE);
								tv_name_no_data.setVisibility(View.VISIBLE);
							}
						}
					});
				}else {
					img_no_data.setVisibility(View.VISIBLE);
					tv_nodata.setVisibility(View.VISIBLE);
					tv_name_no_data.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<APIKuponsaya> call, Throwable t) {
				img_no_data.setVisibility(View.VISIBLE);
				tv_nodata.setVisibility(View.VISIBLE);
				tv_name_no_data.setVisibility(View.VISIBLE);
			}
		});
	}



	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The check is deferred by one second, so a visibility change that arrives before
		// onCreateView runs can still load once the view exists.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// This path only applies when checkShow is false; otherwise onCreateView has
				// already called getData.
				if (!checkShow) {
					if (isVisibleToUser && checkVisi) {
						rcv_tukar = view.findViewById(R.id.rcv_tukar);
						img_no_data = view.findViewById(R.id.img_no_data);
						tv_name_no_data = view.findViewById(R.id.tv_name_no_data);
						tv_nodata = view.findViewById(R.id.tv_nodata);
						QTSHelp.setLayoutView(img_no_data, QTSConstrains.wwidth / 2, (QTSConstrains.wwidth / 2) * 496 / 748);
						getData();
					}
				}
			}
		}, 1000);
	}
}
