// Stand-in for Google Analytics (play-services-analytics): its implementation is not served by the Maven registry here; hits are logged. Only the members this app calls.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * One instance per process; makes the trackers.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * configResId names the tracker's XML configuration; the stand-in keeps only the id, in the
     * tracker's log lines.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(String.valueOf(configResId));
    }

    /** trackingId is the property's id ("UA-..."); the stand-in keeps it for the tracker's log lines. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Sends the hits waiting for the next dispatch: the stand-in logs each hit when it is sent, so none waits. */
    public void dispatchLocalHits() {
    }
}
