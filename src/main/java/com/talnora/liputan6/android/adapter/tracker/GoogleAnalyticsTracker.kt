package com.talnora.liputan6.android.adapter.tracker

/**
 * Written from its callers (injection/module/AdapterModule, v3/module/TrackingModule and the interactors'
 * factories, which build and pass it; interactor/tracking/ArticleVideoTrackingImpl and LiveStreamTrackingImpl,
 * which send events through it): the Google Analytics tracker adapter.
 */
interface GoogleAnalyticsTracker {

    fun sendEvent(category: String, action: String, label: String)
}
