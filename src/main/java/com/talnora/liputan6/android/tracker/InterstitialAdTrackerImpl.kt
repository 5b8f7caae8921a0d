package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class InterstitialAdTrackerImpl constructor(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider) : InterstitialAdTracker {

  override fun trackAdAction(label: String?) {
    // A null, empty or whitespace-only label falls back to LABEL_ADS_DEFAULT, so both providers
    // always receive a non-blank label.
    val labelValue = if (label.isNullOrBlank()) {
      AnalyticConstant.LABEL_ADS_DEFAULT
    } else {
      label!!
    }
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.ACTION_CLICK, labelValue)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.ACTION_CLICK, labelValue)
  }

  // Written from its caller (InterstitialAdViewModel.load, before the ad is fetched): the screen's opening, sent as a
  // non-interactive view of the full-screen ads; whether an ad is then shown is not known here.
  override fun trackLoad() {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.VIEW,
        AnalyticConstant.LABEL_FULLSCREEN_ADS)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.VIEW,
        AnalyticConstant.LABEL_FULLSCREEN_ADS, true)
  }

  override fun trackAdDismiss() {
    // The dismissal is sent to GA as a non-interactive event and to GTM with the extra true
    // argument, both labelled LABEL_FULLSCREEN_ADS.
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.ACTION_DISMISS,
        AnalyticConstant.LABEL_FULLSCREEN_ADS)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_ADS, EventConstant.ACTION_DISMISS,
        AnalyticConstant.LABEL_FULLSCREEN_ADS, true)
  }
}
