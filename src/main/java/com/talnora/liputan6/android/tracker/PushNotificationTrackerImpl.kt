/*
 * Reports push-notification lifecycle events. Each event except errors is sent as a
 * non-interactive GoogleAnalyticsProvider event plus a matching GTMProvider event with the extra
 * argument true, using the channel as label under CATEGORY_NOTIFICATION. Received and action
 * events also go to PlentyProvider with a string map of device identifiers read at call time.
 * Errors go only to PlentyProvider.
 */
package com.talnora.liputan6.android.tracker

import android.os.Build
import android.preference.PreferenceManager
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.tracker.provider.PlentyConstant
import com.talnora.liputan6.android.tracker.provider.PlentyProvider

class PushNotificationTrackerImpl(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider,
  private val plentyProvider: PlentyProvider) : PushNotificationTracker {

  override fun trackNotificationOpen(channel: String, message: String, url: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_NOTIFICATION,
        EventConstant.ACTION_LAUNCH, channel)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_NOTIFICATION, EventConstant.ACTION_LAUNCH,
        channel, true)
  }

  override fun trackNotificationDismiss(channel: String, message: String, url: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_NOTIFICATION,
        EventConstant.ACTION_NOTIFICATION_DISMISS, channel)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_NOTIFICATION, EventConstant.ACTION_NOTIFICATION_DISMISS,
        channel, true)
  }

  override fun trackNotificationClick(channel: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_NOTIFICATION,
        EventConstant.ACTION_NOTIFICATION_CLICK, channel)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_NOTIFICATION, EventConstant.ACTION_NOTIFICATION_CLICK,
        channel, true)
  }

  override fun trackNotificationReceived(channel: String, message: String, url: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_NOTIFICATION,
        EventConstant.ACTION_IM, channel)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_NOTIFICATION, EventConstant.ACTION_IM, channel,
        true)
    // PlentyProvider gets the message and url plus the device details, under the RECEIVED event
    // name.
    plentyProvider.track(PlentyConstant.RECEIVED, buildPayload(message, url))
  }

  override fun trackNotificationAction(channel: String, message: String, url: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_NOTIFICATION,
        EventConstant.ACTION_CHANGE, channel)
    gtmProvider.trackEvent(AnalyticConstant.CATEGORY_NOTIFICATION, EventConstant.ACTION_CHANGE,
        channel, true)
    // Uses the same payload shape as the received event, sent under OPEN.
    plentyProvider.track(PlentyConstant.OPEN, buildPayload(message, url))
  }

  override fun trackNotificationError(errorMessage: String) {
    // Errors have no message or url. The payload is the device info with ERROR_MSG added, and
    // Map.plus returns a new map, leaving buildDeviceInfo's result untouched.
    val payload = buildDeviceInfo()
      .plus(PlentyConstant.ERROR_MSG to errorMessage)
    plentyProvider.track(PlentyConstant.ERROR, payload)
  }

  private fun buildDeviceInfo(): Map<String, String> {
    // Reads the default shared preferences on every call, so a registration id stored after an
    // earlier event is picked up by the next one.
    val preferences = PreferenceManager.getDefaultSharedPreferences(PublishingApp.getAppContext())
    val gcmKey = PlentyConstant.GCM_ID
    // An absent key yields the empty-string default, so the map always has a GCM_ID entry.
    val gcmValue: String = preferences.getString("gcm_reg_id", "")!!
    val serialKey = PlentyConstant.SERIAL
    val serialValue = Build.SERIAL
    val deviceIdKey = PlentyConstant.DEVICE_ID
    // A null device id is replaced by an empty string, keeping every value in the Map<String,
    // String> non-null.
    val deviceIdValue = AndroidUtils.getDeviceId2(PublishingApp.getAppContext()) ?: ""
    return mapOf(gcmKey to gcmValue, serialKey to serialValue, deviceIdKey to deviceIdValue)
  }

  private fun buildPayload(message: String, url: String): Map<String, String> {
    val deviceInfo = buildDeviceInfo()
    val pushNotif = mapOf(PlentyConstant.LINK to url, PlentyConstant.MSG to message)
    // plus lets the notification's LINK and MSG entries win if a key matches a device-info key.
    return deviceInfo.plus(pushNotif)
  }
}
