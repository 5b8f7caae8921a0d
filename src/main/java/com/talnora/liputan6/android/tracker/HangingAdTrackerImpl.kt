/*
 * Reports a hanging ad click to GA and then to GTM with the same category, click action and label.
 * The method takes no arguments, so every call produces the same pair of events.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class HangingAdTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                           private val gtmProvider: GTMProvider) : HangingAdTracker {

    override fun trackHangingAd() {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_HANGING_AD,
                EventConstant.ACTION_CLICK,
                AnalyticConstant.LABEL_HANGING_AD)

        gtmProvider.trackEvent(AnalyticConstant.CATEGORY_HANGING_AD,
                EventConstant.ACTION_CLICK,
                AnalyticConstant.LABEL_HANGING_AD)
    }
}
