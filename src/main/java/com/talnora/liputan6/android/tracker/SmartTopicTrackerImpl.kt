/*
 * Reports SmartTopic screens and interactions. The two screen views go to Google Analytics and
 * GTM. Taps, zooms and swipes go to Google Analytics only, split between the smart topic category
 * constant and the literal category "Tag". Topic names are inserted into names and labels exactly
 * as passed.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.ArticleType
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class SmartTopicTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                            private val gtmProvider: GTMProvider) : SmartTopicTracker {

    override fun trackTopicView(topicName: String) {
        val name = "[Section] - SmartTopic - $topicName - All"
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackTopicProfileView(topicName: String) {
        val name = "[Section] - SmartTopic - $topicName - Profile"
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    /**
     * Uses the same label as trackTopicZoom; the two differ only in the action, ZOOM here against
     * CLICK there.
     */
    override fun trackTopicZoomWithCategory() {
        gaProvider.trackEvent(AnalyticConstant.SMART_TOPIC_CATEGORY, EventConstant.ZOOM, "SmartTopic::Zoom")
    }

    override fun trackTopicZoom() {
        gaProvider.trackEvent(AnalyticConstant.SMART_TOPIC_CATEGORY, EventConstant.CLICK, "SmartTopic::Zoom")
    }

    override fun trackTopicProfileTap() {
        // Profile, back-button and article taps are reported under the literal category "Tag"
        // rather than the smart topic constant.
        gaProvider.trackEvent("Tag", EventConstant.CLICK, "SmartTopic::Profile")
    }

    override fun trackTopicBackButton() {
        gaProvider.trackEvent("Tag", EventConstant.CLICK, "SmartTopic::BackButton")
    }

    override fun trackTopicArticleTap(articleType: ArticleType, topicName: String) {
        // This when is an expression over the enum, so it must cover every ArticleType; adding an
        // entry stops compilation until it is mapped here. Each gallery type reports as its
        // single-item type, so PHOTO_GALLERY gives "Photo".
        val type = when (articleType) {
            ArticleType.TEXT -> "Text"
            ArticleType.PHOTO -> "Photo"
            ArticleType.PHOTO_GALLERY -> "Photo"
            ArticleType.VIDEO -> "Video"
            ArticleType.VIDEO_GALLERY -> "Video"
        }

        // Example: a VIDEO_GALLERY tap in topic "Pemilu" gives "SmartTopic::Video::Pemilu::All".
        gaProvider.trackEvent("Tag", EventConstant.CLICK, "SmartTopic::$type::$topicName::All")
    }

    override fun trackPhotoSwipe() {
        gaProvider.trackEvent(AnalyticConstant.SMART_TOPIC_CATEGORY, EventConstant.ACTION_SWIPE, "SmartTopic::Swipe")
    }
}
