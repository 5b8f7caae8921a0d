// Stand-in for Google Analytics (play-services-analytics): its implementation is not served by the Maven registry here; hits are logged. Only the members this app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits. This stand-in writes each hit to the log (tag "GATracker"), with the screen name set
 * last added as "&cd", as the real tracker adds it.
 */
public class Tracker {
    private static final String TAG = "GATracker";

    private final String id;
    private String screenName;
    private String appName;
    private boolean advertisingIdCollection;
    private boolean exceptionReporting;

    /** id: the tracker's configuration resource id or its tracking id. */
    Tracker(String id) {
        this.id = id;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Whether hits carry the advertising id; the stand-in marks them with "&ate" as the real one does.
     */
    public void enableAdvertisingIdCollection(boolean enable) {
        this.advertisingIdCollection = enable;
    }

    /** The app name hits carry ("&an"). */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Whether uncaught exceptions are reported; the real tracker sends them as exception hits, the stand-in only keeps
     * the setting (in its log lines).
     */
    public void enableExceptionReporting(boolean enable) {
        this.exceptionReporting = enable;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        if (appName != null) hit.put("&an", appName);
        if (advertisingIdCollection) hit.put("&ate", "1");
        Log.i(TAG, "tracker " + id + (exceptionReporting ? " (exception reporting)" : "") + " send " + hit);
    }
}
