/*
 * Reports trending-tag screens to Google Analytics and GTM, and the tag list position as an event
 * to Google Analytics only. Screen names chain the tag section and trending tag section constants
 * before the slug.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class TrendingTagTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                             private val gtmProvider: GTMProvider) : TrendingTagTracker {

    override fun trackTagView(tagSlug: String) {
        val name = AnalyticConstant.TAG_SECTION + " - " + AnalyticConstant.TRENDING_TAG_SECTION + " - " + tagSlug
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackTagPosition(tagSlug: String, position: Int) {
        // The position is appended after the slug: slug "pilkada" at position 3 gives the
        // trackTagView name followed by " - 3".
        val name = AnalyticConstant.TAG_SECTION + " - " + AnalyticConstant.TRENDING_TAG_SECTION + " - " + tagSlug + " - " + position.toString()
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackTagListPosition(position: Int) {
        // The position itself becomes the event label, as its decimal string, with no slug
        // attached.
        gaProvider.trackEvent(AnalyticConstant.TRENDING_TAG_CATEGORY, AnalyticConstant.TRENDING_TAG_ACTION, position.toString())
    }
}
