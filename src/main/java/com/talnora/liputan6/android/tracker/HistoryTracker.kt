package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (HistoryTrackerImpl) and callers (ui/history/fragment/HistoryFragment,
 * viewModel/HistoryViewModel): the reading-history section.
 */
interface HistoryTracker {
    fun trackSection()

    fun trackHistory()

    fun trackHistoryItem()

    fun trackClearHistory()
}
