/*
 * Sends Google Analytics event hits built from a category, an action and a label, with an optional
 * non-interaction flag. trackEvent only wraps its arguments in a SendEvent. At subscription
 * SendEvent rejects any null text field, builds the hit with HitBuilders.EventBuilder and sends it
 * through the shared Tracker, then emits one null and completes.
 */
package com.talnora.liputan6.android.v3.adapter.tracking.tracker;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its caller (SendEvent): Google Analytics events through the app's {@code analyticsTracker}. Each event is sent
 * when it is subscribed, on the subscribing thread (SendEvent).
 */
public class GoogleAnalyticTracker {
    final Tracker analyticsTracker;

    public GoogleAnalyticTracker(Tracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public final Observable<Void> trackEvent(String category, String action, String label, boolean nonInteraction) {
        // There is no enabled flag here, unlike AppsFlyerTracker. Every subscription sends a hit,
        // so resubscribing sends it again.
        return Observable.create(new SendEvent(this, category, action, label, nonInteraction));
    }

    static class SendEvent implements Observable.OnSubscribe {
        final GoogleAnalyticTracker tracker;
        final boolean nonInteraction;
        final String action;
        final String category;
        final String label;

        SendEvent(GoogleAnalyticTracker tracker, String category, String action, String label, boolean nonInteraction) {
            this.tracker = tracker;
            this.category = category;
            this.action = action;
            this.label = label;
            this.nonInteraction = nonInteraction;
        }

        @Override
        public void call(Object object) {
            Subscriber subscriber = (Subscriber)object;
            // The fields are checked in category, action, label order, and only the first null one
            // is named. For example, a null action and a null label together report the action
            // alone, and no hit is sent.
            if(this.category == null) {
                subscriber.onError(new NullPointerException("category must not be null"));
            } else if(this.action == null) {
                subscriber.onError(new NullPointerException("action must not be null"));
            } else if(this.label == null) {
                subscriber.onError(new NullPointerException("label must not be null"));
            } else {
                HitBuilders.EventBuilder builder = (new HitBuilders.EventBuilder()).setCategory(this.category).setAction(this.action).setLabel(this.label);
                // When nonInteraction is true, the hit is marked as non-interactive.
                if(this.nonInteraction) {
                    builder.setNonInteraction(true);
                }

                // The null item is emitted only after send returns, so a subscriber's onNext
                // follows the hit's hand-off to the Tracker.
                this.tracker.analyticsTracker.send(builder.build());
                subscriber.onNext((Object)null);
                subscriber.onCompleted();
            }

        }
    }
}
