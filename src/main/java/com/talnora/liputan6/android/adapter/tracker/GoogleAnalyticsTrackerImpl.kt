package com.talnora.liputan6.android.adapter.tracker

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * Written from its callers (injection/module/AdapterModule, v3/module/TrackingModule): the adapter over the app's
 * Google Analytics [tracker].
 */
class GoogleAnalyticsTrackerImpl(private val tracker: Tracker) : GoogleAnalyticsTracker {

    override fun sendEvent(category: String, action: String, label: String) {
        tracker.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
    }
}
