/*
 * Sends promoted-content clicks identically to GoogleAnalyticsProvider and GTMProvider under
 * CATEGORY_PROMOTED_ARTICLE; the two methods differ only in the label.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class PromotedContentTrackerImpl constructor(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider) : PromotedContentTracker {

  override fun trackPromotedContent(channel: String, title: String) {
    // The label joins channel and title verbatim with "::", so channel "News" and title "Budget"
    // give "News::Budget".
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_PROMOTED_ARTICLE, EventConstant.ACTION_CLICK,
        "$channel::$title")
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_PROMOTED_ARTICLE, EventConstant.ACTION_CLICK,
        "$channel::$title")
  }

  override fun trackPromotedContentList(channel: String, index: Int) {
    // List clicks carry the position instead of a title, so channel "News" at index 3 gives
    // "News::List::3".
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_PROMOTED_ARTICLE, EventConstant.ACTION_CLICK,
        "$channel::List::$index")
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_PROMOTED_ARTICLE, EventConstant.ACTION_CLICK,
        "$channel::List::$index")
  }
}
