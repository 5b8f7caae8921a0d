package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (SettingsTrackerImpl) and caller (ui/settings/activities/SettingsFragment, whose
 * names are the last four): the settings section, sharing the app and the push-notification switch.
 */
interface SettingsTracker {
    fun trackSectionView()

    fun trackFacebookShare()

    fun trackTwitterShare()

    fun trackPushNotificationToggle(enabled: Boolean)
}
