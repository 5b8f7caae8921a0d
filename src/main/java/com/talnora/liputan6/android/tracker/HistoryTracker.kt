package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (HistoryTrackerImpl) and callers (ui/history/fragment/HistoryFragment,
 * viewModel/HistoryViewModel): the reading-history section. [trackScreenView] and [trackClearAll] are their names
 * for [trackSection] and [trackClearHistory].
 */
interface HistoryTracker {
    fun trackSection()

    fun trackHistory()

    fun trackHistoryItem()

    fun trackClearHistory()

    fun trackScreenView() = trackSection()

    fun trackClearAll() = trackClearHistory()
}
