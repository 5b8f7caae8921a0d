/*
 * Handles the share button by closing system dialogs, starting a plain-text ACTION_SEND intent
 * with the message and url, and reporting the action to the tracker. Unlike the open and delete
 * actions, it does not cancel the notification.
 */
package com.talnora.liputan6.android.broadcastreceiver.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnora.liputan6.android.broadcastreceiver.NotificationActionReceiver
import com.talnora.liputan6.android.tracker.PushNotificationTracker

class NotificationActionShare(private val pushNotificationTracker: PushNotificationTracker) :
    NotificationAction {
    override fun execute(context: Context, bundle: Bundle) {
        val message = bundle.getString(NotificationActionReceiver.MESSAGE, "")
        val url = bundle.getString(NotificationActionReceiver.URL, "")
        val channel = bundle.getString(NotificationActionReceiver.CHANNEL, "")

        // Sent before the share intent starts, so that the notification shade is closed first.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

        Intent(Intent.ACTION_SEND)
            .apply {
                // Missing extras become "", so message "Hi" with no url shares "Hi - ".
                putExtra(Intent.EXTRA_TEXT, "$message - $url")
                type = "text/plain"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            .also { context.startActivity(it) }

        pushNotificationTracker.trackNotificationAction(channel, message, url)
    }
}
