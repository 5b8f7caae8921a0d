/*
 * Sends named AppsFlyer in-app events with a map of values, rejecting null keys and values before
 * anything is sent. trackEvent returns an empty Observable when the tracker was built disabled.
 * Otherwise it returns one built on SendEvent, which holds this tracker, the name and the map. At
 * subscription SendEvent validates the map, calls AppsFlyerLib.trackEvent with the tracker's
 * context, then emits one null and completes.
 */
package com.talnora.liputan6.android.v3.adapter.tracking.tracker;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its callers (SendEvent, v3/module/TrackingModule, injection/module/InteractorModule's factory): AppsFlyer
 * in-app events. Each event is sent when it is subscribed, on the subscribing thread (SendEvent); while tracking is
 * disabled nothing is sent and the Observable just completes.
 */
public class AppsFlyerTracker {
    final Context context;
    final AppsFlyerLib appsFlyerLib;
    /**
     * Fixed at construction; trackEvent reads it on every call, so a disabled tracker never builds
     * a SendEvent.
     */
    final boolean enabled;

    public AppsFlyerTracker(Context context, AppsFlyerLib appsFlyerLib, boolean enabled) {
        this.context = context;
        this.appsFlyerLib = appsFlyerLib;
        this.enabled = enabled;
    }

    public final Observable<Void> trackEvent(String eventName, Map<String, Object> events) {
        if (!enabled) {
            // Completes with no item at all, while the enabled path emits one null first.
            return Observable.empty();
        }
        return Observable.create(new SendEvent(this, events, eventName));
    }

    static class SendEvent implements Observable.OnSubscribe {
        final AppsFlyerTracker tracker;
        final String eventName;
        /**
         * Held by reference, so the map's contents at subscription time are what get validated and
         * sent.
         */
        final Map events;

        SendEvent(AppsFlyerTracker tracker, Map events, String eventName) {
            this.tracker = tracker;
            this.events = events;
            this.eventName = eventName;
        }

        @Override
        public void call(Object object) {
            Subscriber subscriber = (Subscriber)object;
            if(this.events != null) {
                Iterator iterator = this.events.entrySet().iterator();

                // Every key and value must be non-null before the event is sent
                Map.Entry entry;
                // Entries are walked in iteration order. A null key fails at once, a null value
                // ends the loop and fails just after it, and the event is sent only when the
                // entries run out. Example: {a=1, b=null} passes a, stops at b and reports key
                // [b], and nothing reaches AppsFlyer.
                do {
                    if(!iterator.hasNext()) {
                        this.tracker.appsFlyerLib.trackEvent(this.tracker.context, this.eventName, this.events);
                        subscriber.onNext((Object)null);
                        subscriber.onCompleted();
                        return;
                    }

                    entry = (Map.Entry)iterator.next();
                    if(entry.getKey() == null) {
                        subscriber.onError(new NullPointerException(this.eventName + ": Event key should not be empty"));
                        return;
                    }
                } while(entry.getValue() != null);

                subscriber.onError(new NullPointerException(this.eventName + ": Event value for key [" + (String)entry.getKey() + "] should not be null"));
            } else {
                // A null map skips validation and is passed on to AppsFlyer as null.
                this.tracker.appsFlyerLib.trackEvent(this.tracker.context, this.eventName, this.events);
                subscriber.onNext((Object)null);
                subscriber.onCompleted();
            }

        }
    }
}
