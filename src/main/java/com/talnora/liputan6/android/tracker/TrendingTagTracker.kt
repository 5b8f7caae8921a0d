package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (TrendingTagTrackerImpl) and caller (ui/tag_result/fragments/TagResultFragment): a
 * trending tag's page and the pages loaded after it.
 */
interface TrendingTagTracker {
    fun trackTagView(tagSlug: String)

    fun trackTagPosition(tagSlug: String, position: Int)

    fun trackTagListPosition(position: Int)
}
