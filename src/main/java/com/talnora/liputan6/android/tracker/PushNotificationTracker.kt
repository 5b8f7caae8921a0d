package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (PushNotificationTrackerImpl) and callers (service/PublishingMessagingService,
 * broadcastreceiver/action/NotificationActionDelete and NotificationActionShare): what happens to a push
 * notification.
 */
interface PushNotificationTracker {
    fun trackNotificationOpen(channel: String, message: String, url: String)

    fun trackNotificationDismiss(channel: String, message: String, url: String)

    fun trackNotificationClick(channel: String)

    fun trackNotificationReceived(channel: String, message: String, url: String)

    fun trackNotificationAction(channel: String, message: String, url: String)

    fun trackNotificationError(errorMessage: String)
}
