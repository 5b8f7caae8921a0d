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

    /**
     * A tracker of that tracking id (UA-...), which the stand-in keeps in the tracker's log lines.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /**
     * The R8-renamed no-argument call the older architecture's tracker modules make on the instance before they
     * make their tracker (v3/module/TrackingModule, injection/module/TrackerModule); its real name is not in the
     * tree. The stand-in does nothing.
     */
    public void g() {
    }
}
