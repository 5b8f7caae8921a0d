package com.talnora.liputan6.android.v3.adapter.tracking.tracker;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import rx.Observable;

/**
 * Written from its callers ($1, v3/module/TrackingModule, injection/module/InteractorModule's factory): AppsFlyer
 * in-app events. Each event is sent when it is subscribed, on the subscribing thread ($1); while tracking is
 * disabled nothing is sent and the Observable just completes.
 */
public class AppsFlyerTracker {
    final Context context;
    final AppsFlyerLib appsFlyerLib;
    final boolean enabled;

    public AppsFlyerTracker(Context context, AppsFlyerLib appsFlyerLib, boolean enabled) {
        this.context = context;
        this.appsFlyerLib = appsFlyerLib;
        this.enabled = enabled;
    }

    public final Observable<Void> trackEvent(String eventName, Map<String, Object> events) {
        if (!enabled) {
            return Observable.empty();
        }
        return Observable.create(new AppsFlyerTracker$1(this, events, eventName));
    }
}
