/*
 * Records the explore screen on both GA and GTM, while recent-search and trending-tag taps go only
 * to GA as click events with fixed labels.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class ExploreTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                         private val gtmProvider: GTMProvider) : ExploreTracker {

    override fun trackExploreScreen() {
        val screenName = AnalyticConstant.SCREEN_PREFIX + " - Explore"
        gaProvider.trackScreen(screenName)
        gtmProvider.trackScreen(screenName)
    }

    override fun trackRecentSearch() {
        // The label is a fixed literal with no search term, so individual searches produce
        // identical events.
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_SEARCH, EventConstant.ACTION_CLICK, "RecentSearch")
    }

    override fun trackTrendingTagClick() {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_TAG, EventConstant.ACTION_CLICK, "TrendingTag")
    }

}
