/*
 * When a notification is dismissed, cancels it by its push id and then reports the dismissal to
 * the tracker with channel, message and url.
 */
package com.talnora.liputan6.android.broadcastreceiver.action

import android.content.Context
import android.os.Bundle
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.broadcastreceiver.NotificationActionReceiver
import com.talnora.liputan6.android.tracker.PushNotificationTracker

class NotificationActionDelete(private val pushNotificationTracker: PushNotificationTracker) :
    NotificationAction {

    override fun execute(context: Context, bundle: Bundle) {
        // A push id stored as any type other than Int, such as a Long 5 or a String "5", maps to
        // null here, so nothing is cancelled, but tracking below still runs.
        if (bundle.get(NotificationActionReceiver.EXTRA_PUSH_ID) != null) {
            val pushId: Int? = bundle.get(NotificationActionReceiver.EXTRA_PUSH_ID).let {
                when (it) {
                    is Int -> it
                    else -> null
                }
            }
            pushId?.let { PublishingApp.getInstance().getComponent().notificationManager().cancel(it) }
        }

        // A missing or null extra becomes "", so the tracker never receives null.
        val channel = bundle.getString(NotificationActionReceiver.CHANNEL, "")
        val message = bundle.getString(NotificationActionReceiver.MESSAGE, "")
        val url = bundle.getString(NotificationActionReceiver.URL, "")

        pushNotificationTracker.trackNotificationDismiss(channel, message, url)
    }
}
