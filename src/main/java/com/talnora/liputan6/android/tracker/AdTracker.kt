package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (AdTrackerImpl): views and clicks of ads.
 */
interface AdTracker {
    fun trackAdView()

    fun trackAdClick()
}
