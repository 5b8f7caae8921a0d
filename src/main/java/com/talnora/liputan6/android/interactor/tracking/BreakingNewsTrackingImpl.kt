/*
 * Sends breaking-news view and click events to Google Analytics under one category, labelled with
 * the topic and the link type value joined by a double colon.
 */
package com.talnora.liputan6.android.interactor.tracking

import com.talnora.liputan6.android.constant.LinkType
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class BreakingNewsTrackingImpl(private val gaProvider: GoogleAnalyticsProvider) :
    BreakingNewsTracking {

    override fun trackView(topic: String, linkType: LinkType) {
        // Sent as non-interaction, so merely showing the item is not counted as user engagement.
        gaProvider.trackNonInteractionEvent(
            AnalyticConstant.BREAKING_NEWS,
            EventConstant.VIEW,
            "$topic::${linkType.value()}"
        )
    }

    override fun trackClick(topic: String, linkType: LinkType) {
        // A click is a normal event, since it is a user action.
        gaProvider.sendEvent(
            AnalyticConstant.BREAKING_NEWS,
            EventConstant.CLICK,
            "$topic::${linkType.value()}"
        )
    }
}
