/*
 * Dispatches notification button broadcasts to one of three action objects chosen by the intent
 * action. The intent's extras are passed to that action's execute, or an empty Bundle when the
 * intent has none. The share and delete actions get a push notification tracker, and the open
 * action gets none. Any other action string matches no branch and is ignored.
 */
package com.talnora.liputan6.android.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnora.liputan6.android.broadcastreceiver.action.NotificationActionDelete
import com.talnora.liputan6.android.broadcastreceiver.action.NotificationActionOpen
import com.talnora.liputan6.android.broadcastreceiver.action.NotificationActionShare
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.tracker.PushNotificationTracker

class NotificationActionReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_NOTIFICATION_OPEN = "com.talnora.liputan6.android.action.NOTIFICATION_OPEN"
        const val ACTION_NOTIFICATION_SHARE = "com.talnora.liputan6.android.action.NOTIFICATION_SHARE"
        const val ACTION_NOTIFICATION_DELETE = "com.talnora.liputan6.android.action.NOTIFICATION_DELETE"

        /**
         * These keys name the extras the action classes read; EXTRA_PUSH_ID is only used when it
         * holds an Int.
         */
        const val EXTRA_PUSH_ID = "push_id"
        const val URL = "url"
        const val MESSAGE = "message"
        const val CHANNEL = "channel"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NOTIFICATION_OPEN -> NotificationActionOpen()
            ACTION_NOTIFICATION_SHARE -> NotificationActionShare(pushNotificationTracker)
            ACTION_NOTIFICATION_DELETE -> NotificationActionDelete(pushNotificationTracker)
            else -> null
        }
            ?.execute(context, intent.extras ?: Bundle())
    }

    /**
     * The getter has no backing field, so each read calls getInteractorComponent() again rather
     * than reusing an earlier tracker.
     */
    private val pushNotificationTracker: PushNotificationTracker
        get() = getInteractorComponent().pushNotificationTracker()
}
