/*
 * Publishes the activity's lifecycle events into a BehaviorSubject, binds contentView after
 * creation, and listens on the EventBus for connectivity changes while resumed. On each resume or
 * connectivity change, an offline state shows an indefinite snackbar on contentView with a
 * shortcut to Wi-Fi settings, and an online state removes it. Each resume also records a visit
 * through an AhoyUtil created on first use.
 */
package com.talnora.liputan6.android.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.trello.rxlifecycle.ActivityEvent;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AhoyUtil;
import com.talnora.liputan6.android.etc.NetworkUtils;
import com.talnora.liputan6.android.events.BusEvents;

import de.greenrobot.event.EventBus;

import rx.subjects.BehaviorSubject;

public class BaseActivity extends AppCompatActivity {

    View contentView;

    /**
     * A BehaviorSubject keeps the latest event, so a later subscriber first receives the current
     * lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private AhoyUtil                             ahoyUtil;
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerLib.getInstance().startTracking(getApplication(), "YOUR_APPSFLYER_DEV_KEY");

        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Injecting in onPostCreate runs after the subclass's onCreate has called setContentView,
        // so the content view exists. onResume, which reads contentView, comes later.
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);

        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The current state is read on every resume because change events are not received while
        // the activity is paused.
        updateNetworkState(NetworkUtils.isConnected(this));

        if (ahoyUtil == null)
            ahoyUtil = new AhoyUtil(this);

        ahoyUtil.trackVisit();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread, so the snackbar can
     * be changed directly.
     */
    public void onEventMainThread(BusEvents.OnNetworkConnectivityStateChanged busEvent) {
        updateNetworkState(busEvent.isConnected());
    }

    private void updateNetworkState(boolean isConnected) {
        if (isConnected) {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
        } else {
            // Each offline call builds and shows a new snackbar and keeps only the newest one in
            // the field. It stays until an online update dismisses it.
            snackbar = Snackbar.make(contentView, R.string.offline_message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.offline_settings_action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            snackbar.show();
        }
    }
}
