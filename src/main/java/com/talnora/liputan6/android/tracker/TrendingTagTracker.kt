package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (TrendingTagTrackerImpl) and caller (ui/tag_result/fragments/TagResultFragment):
 * a trending tag's page and the pages loaded after it. [trackTagPage] and [trackPage] are the tag page's names for
 * [trackTagPosition] and [trackTagListPosition].
 */
interface TrendingTagTracker {
    fun trackTagView(tagSlug: String)

    fun trackTagPosition(tagSlug: String, position: Int)

    fun trackTagListPosition(position: Int)

    fun trackTagPage(tagSlug: String, position: Int) = trackTagPosition(tagSlug, position)

    fun trackPage(position: Int) = trackTagListPosition(position)
}
