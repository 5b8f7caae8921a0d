/*
 * Sends profile analytics. Opening the profile screen is recorded as a screen view in both
 * GoogleAnalyticsProvider and GTMProvider, while the edit flow goes only to
 * GoogleAnalyticsProvider under CATEGORY_PROFILE.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class ProfileTrackerImpl constructor(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider) : ProfileTracker {

  override fun trackProfileOpen() {
    gaProvider.trackScreen(AnalyticConstant.SCREEN_PROFILE)
    gtmProvider.trackScreen(AnalyticConstant.SCREEN_PROFILE)
  }

  override fun trackEditProfile() {
    // Recorded as an interactive ACTION_SELECT event, unlike the outcome events below.
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_PROFILE, EventConstant.ACTION_SELECT,
        "Edit Profile")
  }

  override fun trackEditProfileSuccess() {
    // The three edit outcomes share the non-interactive ACTION_LOGIN action and differ only by
    // label suffix: Success, Failed or Validation Error.
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_PROFILE,
        EventConstant.ACTION_LOGIN, "Edit Profile::Success")
  }

  override fun trackEditProfileFailure() {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_PROFILE,
        EventConstant.ACTION_LOGIN, "Edit Profile::Failed")
  }

  override fun trackEditProfileValidationError() {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_PROFILE,
        EventConstant.ACTION_LOGIN, "Edit Profile::Validation Error")
  }
}
