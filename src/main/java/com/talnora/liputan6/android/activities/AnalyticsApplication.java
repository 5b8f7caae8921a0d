/*
 * Sets up app-wide services when the process starts: the Fresco image pipeline with progressive
 * JPEG and downsampling, Crashlytics, Google and Firebase analytics, a Krux event aggregator, and
 * OneSignal push with a notification-opened handler. It also empties the cache directory on each
 * start and chooses the app's night mode. getDefaultTracker lazily builds one shared tracker from
 * the analytics instance that onCreate stores, so it works only after onCreate has run.
 */
package com.talnora.liputan6.android.activities;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.krux.androidsdk.aggregator.KruxSegments;
import com.onesignal.OneSignal;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.MyNotificationOpenedHandler;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.io.File;

public class AnalyticsApplication extends PublishingApp {

    /**
     * These are static so getDefaultTracker can share them; both stay null until onCreate and the
     * first tracker request.
     */
    private static GoogleAnalytics sAnalytics;
    FirebaseAnalytics mFirebaseAnalytics;
    private static Tracker sTracker;
    View.OnClickListener clickListener;
    AnalyticsApplication analyticsApp;

    /**
     * Besides the no-argument constructor, two constructors only store a reference or a listener,
     * and onCreate reads neither field.
     */
    public AnalyticsApplication(AnalyticsApplication analyticsApp) {
        this.analyticsApp = analyticsApp;
    }
    public AnalyticsApplication() {
    }

    public AnalyticsApplication(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Called when the application is starting, before any other application objects have been
     * created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this,
                ImagePipelineConfig.newBuilder(this)
                        .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                        .setResizeAndRotateEnabledForNetwork(true)
                        .setDownsampleEnabled(true)
                        .build());
        FirebaseCrashlytics.getInstance();
        sAnalytics = GoogleAnalytics.getInstance(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This runs before the services below start and deletes everything under the cache
        // directory at each launch.
        deleteCache(getApplicationContext());

        // The segment callback is empty, so any segments it receives are ignored.
        KruxEventAggregator.initialize(this, "KRUX_CONFIG_ID", new KruxSegments(){
            @Override
            public void getSegments(String pemail){

            }
        },true);

        // Logging set to help debug issues
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(QTSConstrains.app_id);
        OneSignal.setNotificationOpenedHandler(new MyNotificationOpenedHandler(this));
        // Copies the OneSignal device user id into a static field once, right after
        // initialization.
        QTSConstrains.tokenPushNoti = OneSignal.getDeviceState().getUserId();

        // System Dark Theme Detection
        if (QTSHelp.getDarkModeApp(this)) {
            UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
            int currentNightMode = uiModeManager.getNightMode();
            if (currentNightMode == UiModeManager.MODE_NIGHT_YES
                    /* Night mode is active */) {
                QTSHelp.setToolTipArticleDarkMode(this, true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (currentNightMode == UiModeManager.MODE_NIGHT_NO) {
                // Night mode is not active
                QTSHelp.setToolTipArticleDarkMode(this, false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            // Otherwise the previously saved flag alone decides between forced day and forced
            // night.
            if (!QTSHelp.getToolTipArticleDarkMode(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {

        // The method is synchronized so that concurrent first calls build only one tracker;
        // sAnalytics must already have been set by onCreate.
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }

    /**
     * Failures are only printed, so a cache that cannot be cleared does not block startup.
     */
    private void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean deleteDir(File dir) {
        // Deletion is depth-first: children are removed before their directory, and the first
        // failed child stops the walk and returns false, leaving the rest in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The cache directory itself is deleted as well once it is empty.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A null or non-existent path counts as a failure.
            return false;
        }
    }

}
