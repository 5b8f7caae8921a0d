package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (ExploreTrackerImpl): the explore screen and its recent-search and trending-tag
 * clicks.
 */
interface ExploreTracker {
    fun trackExploreScreen()

    fun trackRecentSearch()

    fun trackTrendingTagClick()
}
