/*
 * Application subclass that sets up process-wide libraries at start-up: Fresco image loading,
 * Crashlytics, Google and Firebase analytics, Krux and OneSignal push. It empties the app cache
 * directory on every launch and publishes the OneSignal user id through
 * QTSConstrains.tokenPushNoti. getDefaultTracker lazily builds one Google Analytics tracker held
 * in a static field. It depends on onCreate having set sAnalytics first.
 */
package com.talnora.liputan6.android.activity;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.krux.androidsdk.aggregator.KruxSegments;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.MyNotificationOpenedHandler;
import com.talnora.liputan6.android.helper.QTSConstrains;

import java.io.File;

public class AnalyticsApplication extends Application {
    /**
     * Both statics outlive any instance; sTracker stays null until the first getDefaultTracker
     * call.
     */
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    FirebaseAnalytics mFirebaseAnalytics;
    AnalyticsApplication analyticsApp;
    View.OnClickListener clickListener;

    /**
     * Android creates an Application through its public no-argument constructor; the other
     * constructors only store the reference they are given.
     */
    public AnalyticsApplication() {
    }

    public AnalyticsApplication(AnalyticsApplication analyticsApp) {
        this.analyticsApp = analyticsApp;
    }

    public AnalyticsApplication(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enables progressive JPEG decoding plus resize, rotate and downsampling for network
        // images.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig()).setResizeAndRotateEnabledForNetwork(true).setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
        FirebaseCrashlytics.getInstance();
        sAnalytics = GoogleAnalytics.getInstance(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Runs on every process start, so nothing written to the cache directory survives a
        // restart.
        deleteCache(getApplicationContext());

        // Krux Audience
        KruxEventAggregator.initialize(this, "YOUR_KRUX_CONFIG_ID", new KruxSegments() {
            @Override
            public void getSegments(String s) {

            }
        }, true);


        // Onesignal

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new MyNotificationOpenedHandler(this));

        // Reads the device state right after initialization and stores its user id for other code.
        OSDeviceState device = OneSignal.getDeviceState();
        QTSConstrains.tokenPushNoti = device.getUserId();
        Log.e("tokenPushNoti", "111" + QTSConstrains.tokenPushNoti + "--" + device.getPushToken());

    }


    /**
     * synchronized so that concurrent first calls create only one tracker, configured from
     * R.xml.global_tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }

    private void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete fails on a
     * non-empty directory. It stops at the first failure and returns false, and a null or
     * non-existent path also returns false. The cache directory itself is removed too. Any
     * exception thrown during the walk is caught and printed by deleteCache.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
