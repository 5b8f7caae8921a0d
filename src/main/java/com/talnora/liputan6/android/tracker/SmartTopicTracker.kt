package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.ArticleType

/**
 * Written from its implementation (SmartTopicTrackerImpl) and caller (ui/tag_result/fragments/TagResultFragment): a
 * smart topic's screens and taps.
 */
interface SmartTopicTracker {
    fun trackTopicView(topicName: String)

    fun trackTopicProfileView(topicName: String)

    fun trackTopicZoomWithCategory()

    fun trackTopicZoom()

    fun trackTopicProfileTap()

    fun trackTopicBackButton()

    fun trackTopicArticleTap(articleType: ArticleType, topicName: String)

    /** Written from its caller (ui/photo_view's page listener): the reader swipes to another of the topic's photos. */
    fun trackPhotoSwipe()
}
