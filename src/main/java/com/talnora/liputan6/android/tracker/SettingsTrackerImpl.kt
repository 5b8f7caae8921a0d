/*
 * Reports use of the Settings screen. The section view goes to Google Analytics and GTM. Share and
 * push-toggle clicks go to Google Analytics under the Settings category, and each share is also
 * sent to AppsFlyer as an invite event.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class SettingsTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                          private val gtmProvider: GTMProvider,
                          private val afProvider: AppsFlyerProvider) : SettingsTracker {

    override fun trackSectionView() {
        gaProvider.trackScreen("[Section] - $SECTION_NAME")
        gtmProvider.trackScreen("[Section] - $SECTION_NAME")
    }

    override fun trackFacebookShare() {
        gaProvider.trackEvent(SECTION_NAME, EventConstant.CLICK, "Share::Facebook")
        // Both share methods send the same AppsFlyer event with no parameters, so AppsFlyer cannot
        // tell Facebook from Twitter; only the GA label separates them.
        afProvider.trackEvent("af_invite")
    }

    override fun trackTwitterShare() {
        gaProvider.trackEvent(SECTION_NAME, EventConstant.CLICK, "Share::Twitter")
        afProvider.trackEvent("af_invite")
    }

    override fun trackPushNotificationToggle(enabled: Boolean) {
        val param: String
        if (enabled) {
            param = "On"
        } else {
            param = "Off"
        }
        // enabled true gives the label "Push Notification::On" and false gives "Push
        // Notification::Off"; GTM and AppsFlyer receive nothing.
        gaProvider.trackEvent(SECTION_NAME, EventConstant.CLICK, "Push Notification::" + param)
    }

    companion object {
        const val SECTION_NAME: String = "Settings"
    }

}
