package com.talnora.liputan6.android.v3.adapter.tracking.tracker;

import com.google.android.gms.analytics.Tracker;

import rx.Observable;

/**
 * Written from its caller ($1): Google Analytics events through the app's {@code analyticsTracker}. Each event is sent
 * when it is subscribed, on the subscribing thread ($1).
 */
public class GoogleAnalyticTracker {
    final Tracker analyticsTracker;

    public GoogleAnalyticTracker(Tracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public final Observable<Void> trackEvent(String category, String action, String label, boolean nonInteraction) {
        return Observable.create(new GoogleAnalyticTracker$1(this, category, action, label, nonInteraction));
    }
}
