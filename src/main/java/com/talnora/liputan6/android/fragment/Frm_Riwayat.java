/*
 * Loads the user's coin redemption history over HTTP and shows it in a RecyclerView, or shows an
 * empty-state image with two texts when there is nothing to list. onCreateView inflates the
 * layout, keeps it in the view field and sets checkVisi. It loads at once only when the static
 * checkShow is true. Otherwise setUserVisibleHint starts the load one second after the fragment
 * becomes visible. getData also sends an analytics screen view on success, while getData2 retries
 * a failed call with a second response model.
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
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Riwayat;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.riwayat.APIRiwayat;
import com.talnora.liputan6.android.model.koin_saya.riwayat.APIRiwayat2;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Riwayat extends BaseFragment {

	TextView tv_riwayat = null;
	RecyclerView rcv_tukar = null;
	RecyclerView_Adapter_Riwayat recyclerView_adapter_tukar = null;
	View view = null;
	ImageView img_no_data = null;
	TextView tv_name_no_data = null;
	TextView tv_nodata = null;
	/**
	 * Set to true once onCreateView has inflated the layout, so the delayed runnable in
	 * setUserVisibleHint only reads the view field after it has been assigned.
	 */
	boolean checkVisi = false;
	/**
	 * Static, so one value is shared by every instance: when true, onCreateView loads immediately
	 * and setUserVisibleHint never loads.
	 */
	static boolean checkShow = false;
	public Frm_Riwayat() {}

	/**
	 * The page and title arguments are not stored, so every call returns an identical bare
	 * instance.
	 */
	public static Frm_Riwayat newInstance(int page, String title) {
		Frm_Riwayat fragmentFirst = new Frm_Riwayat();
		return fragmentFirst;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment instance across configuration changes, so the fields survive while
		// the view is inflated again.
		setRetainInstance(true);
		View view = inflater.inflate(R.layout.frm_tukar, container, false);
		// Stored in the field because getData and the delayed runnable look up child views from it
		// rather than from a parameter.
		this.view = view;
		checkVisi = true;
		if (checkShow) {
			tv_riwayat = (TextView) view.findViewById(R.id.tv_riwayat);
			tv_riwayat.setVisibility(View.VISIBLE);
			rcv_tukar = (RecyclerView) this.view.findViewById(R.id.rcv_tukar);
			img_no_data = (ImageView) this.view.findViewById(R.id.img_no_data);
			tv_name_no_data = (TextView) this.view
					.findViewById(R.id.tv_name_no_data);
			tv_nodata = (TextView) this.view.findViewById(R.id.tv_nodata);
			tv_name_no_data.setText("Riwayat kosong");
			tv_nodata
					.setText("Kamu dapat melihat riwayat penukaran koin di halaman ini");
			// Width is half of QTSConstrains.wwidth and height is that width times 496 / 748,
			// multiplied first so integer division truncates only once; for example 1080 gives
			// width 540 and height 267840 / 748 = 358.
			QTSHelp.setLayoutView(img_no_data, ((QTSConstrains.wwidth / 2)),
					((QTSConstrains.wwidth / 2) * 496) / 748);
			getData();
		}
		return this.view;
	}

	/**
	 * Binds the views again from the stored view so it works from both onCreateView and the
	 * visibility runnable, then enqueues the request asynchronously; every outcome ends by setting
	 * the empty-state views.
	 */
	public void getData() {
		tv_riwayat = (TextView) view.findViewById(R.id.tv_riwayat);
		tv_riwayat.setVisibility(View.VISIBLE);
		rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
		img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
		tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
		tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
		tv_name_no_data.setText("Riwayat kosong");
		tv_nodata.setText("Kamu dapat melihat riwayat penukaran koin di halaman ini");
		QTSHelp.setLayoutView(img_no_data, ((QTSConstrains.wwidth / 2)),
				((QTSConstrains.wwidth / 2) * 496) / 748);

		// The endpoint path is passed as an argument, and the Authorization value is "Bearer "
		// followed by the stored token.
		APIUtils.getAPIService3().getRiwayat("api/user/coins/redeem",
				"Bearer " + QTSHelp.getToken(getActivity())).enqueue(
				new Callback<APIRiwayat>() {

					@Override
					public void onResponse(Call<APIRiwayat> call,
							Response<APIRiwayat> response) {

						if (response.isSuccessful() && response.body() != null) {

							// The analytics hit is only sent on a successful response, and it
							// takes its Activity from the one passed in by
							// getActivityBuffer().safely rather than from getActivity().
							getActivityBuffer().safely(new ActivityBuffer.IRunnable() {

								@Override
								public void run(Activity pActivity) {

									// The cast requires the application object to be an
									// AnalyticsApplication.
									Tracker t = ((AnalyticsApplication) pActivity
											.getApplication())
											.getDefaultTracker();
									t.setScreenName("[dashboard] - coin - history");
									t.send(new HitBuilders.ScreenViewBuilder()
											.build());
									Log.e("17/10", "[dashboard] - coin - history");
								}

							});

							// A new adapter is built on every response, so each load replaces the
							// whole list rather than appending to it.
							recyclerView_adapter_tukar = new RecyclerView_Adapter_Riwayat(
									getActivity(), response.body().getData());
							LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(
									getActivity());
							rcv_tukar.setLayoutManager(linearLayoutManagerVertical);
							rcv_tukar.setHasFixedSize(true);
							rcv_tukar.setAdapter(recyclerView_adapter_tukar);

							// Assumes getData() on the body is non-null; an empty list leaves the
							// recycler empty and shows the empty-state views.
							if (response.body().getData().size() > 0) {
								img_no_data.setVisibility(View.GONE);
								tv_nodata.setVisibility(View.GONE);
								tv_name_no_data.setVisibility(View.GONE);
							} else {
								img_no_data.setVisibility(View.VISIBLE);
								tv_nodata.setVisibility(View.VISIBLE);
								tv_name_no_data.setVisibility(View.VISIBLE);
							}
						} else {
							// A non-2xx status or a null body shows the empty state, but the
							// recycler keeps any adapter set by an earlier load.
							img_no_data.setVisibility(View.VISIBLE);
							tv_nodata.setVisibility(View.VISIBLE);
							tv_name_no_data.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(Call<APIRiwayat> call, Throwable t) {
						// Network or parsing failure: only the empty-state views are changed.
						img_no_data.setVisibility(View.VISIBLE);
						tv_nodata.setVisibility(View.VISIBLE);
						tv_name_no_data.setVisibility(View.VISIBLE);
					}
				});
	}

	// bidang fungsi dari lib, jika fragment ini di perlihatkan
	public void setUserVisibleHint(final boolean isVisibleToUser){
		super.setUserVisibleHint(isVisibleToUser);
		// The one-second delay gives onCreateView a chance to run when the hint arrives before the
		// view exists; checkVisi and checkShow are read when the runnable fires, not when it is
		// posted.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (checkShow == false) {
					// Runs on every switch to visible, so each visit to the page reloads the
					// history.
					if (isVisibleToUser  && checkVisi) {
						tv_riwayat = (TextView) view.findViewById(R.id.tv_riwayat);
						tv_riwayat.setVisibility(View.VISIBLE);
						rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
						img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
						tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
						tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
						tv_name_no_data.setText("Riwayat kosong");
						tv_nodata.setText("Kamu dapat melihat riwayat penukaran koin di halaman ini");
						QTSHelp.setLayoutView(img_no_data, ((QTSConstrains.wwidth / 2)),
								((QTSConstrains.wwidth / 2) * 496) / 748);
						getData();
					}
				}
			}
		}, 1000);
	}

	/**
	 * Same request as getData but without the analytics hit; Objects.requireNonNull throws at once
	 * if the fragment is detached when the token is read.
	 */
	public void getData2() {
		tv_riwayat = (TextView) view.findViewById(R.id.tv_riwayat);
		tv_riwayat.setVisibility(View.VISIBLE);
		rcv_tukar = (RecyclerView) view.findViewById(R.id.rcv_tukar);
		img_no_data = (ImageView) view.findViewById(R.id.img_no_data);
		tv_name_no_data = (TextView) view.findViewById(R.id.tv_name_no_data);
		tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
		tv_name_no_data.setText("Riwayat kosong");
		tv_nodata.setText("Kamu dapat melihat riwayat penukaran koin di halaman ini");
		QTSHelp.setLayoutView(img_no_data, ((QTSConstrains.wwidth / 2)),
				((QTSConstrains.wwidth / 2) * 496) / 748);

		APIUtils.getAPIService3().getRiwayat("api/user/coins/redeem",
				"Bearer "
						+ QTSHelp.getToken(Objects.requireNonNull(getActivity()))).enqueue(new Callback<APIRiwayat>() {

			@Override
			public void onResponse(Call<APIRiwayat> call, Response<APIRiwayat> response) {
				if (response.isSuccessful() && response.body() != null) {
					recyclerView_adapter_tukar = new RecyclerView_Adapter_Riwayat(
							getActivity(), response.body().getData());
					LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(
							getActivity());
					rcv_tukar.setLayoutManager(linearLayoutManagerVertical);
					rcv_tukar.setHasFixedSize(true);
					rcv_tukar.setAdapter(recyclerView_adapter_tukar);

					if (response.body().getData().size() > 0) {
						img_no_data.setVisibility(View.GONE);
						tv_nodata.setVisibility(View.GONE);
						tv_name_no_data.setVisibility(View.GONE);
					} else {
						img_no_data.setVisibility(View.VISIBLE);
						tv_nodata.setVisibility(View.VISIBLE);
						tv_name_no_data.setVisibility(View.VISIBLE);
					}
				} else {
					img_no_data.setVisibility(View.VISIBLE);
					tv_nodata.setVisibility(View.VISIBLE);
					tv_name_no_data.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<APIRiwayat> call,
					Throwable t) {
				// On transport failure the same path is requested again and parsed as APIRiwayat2;
				// its data list fills the recycler in the same way.
				APIUtils.getAPIService3()
						.getRiwayat2(
								"api/user/coins/redeem",
								"Bearer "
										+ QTSHelp.getToken(Objects.requireNonNull(getActivity()))).enqueue(
								new Callback<APIRiwayat2>() {

									@Override
									public void onResponse(
											Call<APIRiwayat2> call,
											Response<APIRiwayat2> response) {
										if (response.isSuccessful() && response.body() != null) {
											recyclerView_adapter_tukar = new RecyclerView_Adapter_Riwayat(
													getActivity(), response.body().getData());
											LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(
													getActivity());
											rcv_tukar.setLayoutManager(linearLayoutManagerVertical);
											rcv_tukar.setHasFixedSize(true);
											rcv_tukar.setAdapter(recyclerView_adapter_tukar);
											if (response.body().getData().size() >0) {
												img_no_data.setVisibility(View.GONE);
												tv_nodata.setVisibility(View.GONE);
												tv_name_no_data.setVisibility(View.GONE);
											}else {
												img_no_data.setVisibility(View.VISIBLE);
												tv_nodata.setVisibility(View.VISIBLE);
												tv_name_no_data.setVisibility(View.VISIBLE);
											}
										} else {
											img_no_data.setVisibility(View.VISIBLE);
											tv_nodata.setVisibility(View.VISIBLE);
											tv_name_no_data.setVisibility(View.VISIBLE);
										}
									}

									@Override
									public void onFailure(
											Call<APIRiwayat2> call,
											Throwable t) {
										img_no_data.setVisibility(View.VISIBLE);
									}
								});
			}
		});
	}
}
