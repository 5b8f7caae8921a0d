/*
 * Reports history-screen analytics. Opening the section records a screen view in both
 * GoogleAnalyticsProvider and GTMProvider. The other three calls (opening history, an item event
 * and clearing) go only to GoogleAnalyticsProvider under CATEGORY_HISTORY, and action and label
 * tell them apart.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class HistoryTrackerImpl constructor(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider) : HistoryTracker {

  override fun trackSection() {
    gaProvider.trackScreen("[Section] - History")
    gtmProvider.trackScreen("[Section] - History")
  }

  override fun trackHistory() {
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_HISTORY, EventConstant.ACTION_CLICK,
        "History")
  }

  override fun trackHistoryItem() {
    // Has the same category and "History" label as trackHistory; only the action, ACTION_IM
    // instead of ACTION_CLICK, separates the two events.
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_HISTORY, EventConstant.ACTION_IM,
        "History")
  }

  override fun trackClearHistory() {
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_HISTORY, EventConstant.ACTION_CLICK,
        "ClearHistory")
  }
}
