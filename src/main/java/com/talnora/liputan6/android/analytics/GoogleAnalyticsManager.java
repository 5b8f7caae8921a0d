package com.talnora.liputan6.android.analytics;

/**
 * Written from its callers (v3/module/TrackingModule, ManagerFactory): the Google Analytics manager
 * the C4 graph keeps one of. No caller in the tree calls a member of it, so it has only its
 * constructor.
 */
public class GoogleAnalyticsManager {

    public GoogleAnalyticsManager() {
    }
}
