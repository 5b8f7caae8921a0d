// Stand-in for the Krux Android SDK: not served by the Maven registry here; only the members this app calls.
package com.krux.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Entry point of the Krux SDK. This stand-in sends nothing anywhere: it writes the configuration
 * it was given to the log. No segments are ever delivered.
 */
public class KruxEventAggregator {
    private static final String TAG = "KruxEventAggregator";

    private KruxEventAggregator() {
    }

    public static void initialize(Context context, String configId, KruxSegments segmentsCallback, boolean debug) {
        Log.i(TAG, "initialize configId=" + configId + " debug=" + debug);
    }

    /**
     * A page view with its page and user attributes; the stand-in logs it.
     */
    public static void trackPageView(String pageName, Bundle pageAttributes, Bundle userAttributes) {
        Log.i(TAG, "trackPageView " + pageName + " page=" + pageAttributes + " user=" + userAttributes);
    }
}
