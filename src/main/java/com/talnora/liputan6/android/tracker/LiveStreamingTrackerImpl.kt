/*
 * Implements LiveStreamingTracker. Each trackPlay call becomes one click event in
 * GoogleAnalyticsProvider under CATEGORY_VOD with the fixed label "Article::Play". Because
 * trackPlay takes no parameters, every play is counted identically.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class LiveStreamingTrackerImpl(gaTracker: GoogleAnalyticsProvider, gtmPtovider: GTMProvider) :
  LiveStreamingTracker {

  private val gaProvider = gaTracker

  private val gtmProvider = gtmPtovider

  override fun trackPlay() {
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_VOD, EventConstant.ACTION_CLICK,
        "Article::Play")
  }
}
