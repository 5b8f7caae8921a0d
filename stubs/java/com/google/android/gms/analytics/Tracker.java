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

    private final String config;
    private String screenName;
    private boolean advertisingIdCollection;
    private String appName;

    /**
     * config: the tracker's configuration resource id or tracking id.
     */
    Tracker(String config) {
        this.config = config;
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

    /**
     * The app name the hits carry, "&an" as in the real tracker.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Whether uncaught exceptions are reported as hits; the stand-in reports none.
     */
    public void enableExceptionReporting(boolean enable) {
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        if (advertisingIdCollection) hit.put("&ate", "1");
        if (appName != null) hit.put("&an", appName);
        Log.i(TAG, "tracker " + config + " send " + hit);
    }
}
