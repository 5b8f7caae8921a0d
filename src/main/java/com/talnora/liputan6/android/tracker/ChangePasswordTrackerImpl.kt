/*
 * Reports the change-password screen to both GA and GTM. The three outcomes (validation error,
 * success and failure) go only to GA as non-interaction events under the account category and the
 * result action, told apart by fixed labels.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class ChangePasswordTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                                private val gtmProvider: GTMProvider) : ChangePasswordTracker {

    override fun trackChangePasswordScreen() {
        // Resolves to SCREEN_PREFIX followed by " - Change Password", the same prefix pattern the
        // other trackers use for fixed screens.
        val screenName = AnalyticConstant.SCREEN_PREFIX + " - Change Password"
        gaProvider.trackScreen(screenName)
        gtmProvider.trackScreen(screenName)
    }

    override fun trackChangePasswordValidationError() {
        // Each outcome label is a literal of the form "Change Password::<outcome>", so a new
        // outcome means adding another method with its own label.
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_ACCOUNT,
                EventConstant.ACTION_RESULT,
                "Change Password::Validation Error")
    }

    override fun trackChangePasswordSuccess() {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_ACCOUNT,
                EventConstant.ACTION_RESULT,
                "Change Password::Success")
    }

    override fun trackChangePasswordFailed() {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_ACCOUNT,
                EventConstant.ACTION_RESULT,
                "Change Password::Failed")
    }
}
