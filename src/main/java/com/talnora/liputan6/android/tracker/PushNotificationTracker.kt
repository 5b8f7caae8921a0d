package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (PushNotificationTrackerImpl) and callers (service/PublishingMessagingService,
 * broadcastreceiver/action/NotificationActionDelete and NotificationActionShare): what happens to a push
 * notification. [trackNotificationShown], [trackNotificationDismissed] and [trackNotificationShared] (the
 * notification's share action) are their names for [trackNotificationReceived], [trackNotificationDismiss] and
 * [trackNotificationAction].
 */
interface PushNotificationTracker {
    fun trackNotificationOpen(channel: String, message: String, url: String)

    fun trackNotificationDismiss(channel: String, message: String, url: String)

    fun trackNotificationClick(channel: String)

    fun trackNotificationReceived(channel: String, message: String, url: String)

    fun trackNotificationAction(channel: String, message: String, url: String)

    fun trackNotificationError(errorMessage: String)

    fun trackNotificationShown(channel: String, message: String, url: String) =
            trackNotificationReceived(channel, message, url)

    fun trackNotificationDismissed(channel: String, message: String, url: String) =
            trackNotificationDismiss(channel, message, url)

    fun trackNotificationShared(channel: String, message: String, url: String) =
            trackNotificationAction(channel, message, url)
}
