/*
 * Supplies the app's tracking objects. It builds a Google Analytics Tracker, a fixed tracking
 * switch, a singleton GoogleAnalyticsManager, and the GTM, AppsFlyer, Ahoy, and Plenty trackers.
 * Several bindings build on others: the Tracker feeds GoogleAnalyticsTrackerImpl, the
 * trackingEnabled flag feeds AppsFlyerTracker, and AhoyManager, built from a Context and an
 * AhoyService, feeds PlentyTrackerImpl.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker;
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTrackerImpl;
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker;
import com.talnora.liputan6.android.adapter.tracker.PlentyTrackerImpl;
import com.talnora.liputan6.android.analytics.GoogleAnalyticsManager;
import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager;
import com.talnora.liputan6.android.gtm.GtmManager;
import com.talnora.liputan6.android.v3.adapter.tracking.tracker.AppsFlyerTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = AndroidModule.class)
public class TrackingModule {

    @Provides
    Tracker provideGoogleAnalyticTracker(Context context) {
        //instance of google analytics
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // Stored hits are dispatched before the new tracker is created from the shared
        // GoogleAnalytics instance.
        analytics.dispatchLocalHits();
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");
        tracker.setAppName("news-portal.example");
        //Exception Reporting
        tracker.enableExceptionReporting(true);
        // Advertising ID collection is switched on together with exception reporting for this
        // tracker.
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    /**
     * This always returns true, so AppsFlyerTracker is constructed with tracking enabled.
     */
    @Provides
    @Named("trackingEnabled")
    boolean provideTrackingEnabled() {
        return true;
    }

    @Provides
    @Singleton
    GoogleAnalyticsManager provideGoogleAnalyticsManager() {
        return new GoogleAnalyticsManager();
    }

    @Provides
    GtmManager provideGtmManager() {
        // This returns whatever GtmManager.getInstance yields rather than a newly constructed
        // manager.
        return GtmManager.getInstance();
    }

    @Provides
    AppsFlyerTracker provideAppsFlyerTracker(Context context, @Named("trackingEnabled") boolean enabled) {
        return new AppsFlyerTracker(context, AppsFlyerLib.getInstance(), enabled);
    }

    @Provides
    AhoyManager provideAhoyManager(Context context, AhoyService service) {
        return new AhoyManager(context, service);
    }

    /**
     * PlentyTracker depends on AhoyManager, so building it first builds an AhoyManager from a
     * Context and an AhoyService.
     */
    @Provides
    PlentyTracker providePlentyTracker(AhoyManager manager) {
        return new PlentyTrackerImpl(manager);
    }

    /**
     * The Tracker comes from provideGoogleAnalyticTracker above, so each injection also re-runs
     * that tracker setup.
     */
    @Provides
    GoogleAnalyticsTracker provideGoogleAnalyticsTracker(Tracker tracker) {
        return new GoogleAnalyticsTrackerImpl(tracker);
    }
}
