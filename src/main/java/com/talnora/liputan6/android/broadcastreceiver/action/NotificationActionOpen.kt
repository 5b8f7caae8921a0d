/*
 * Handles the open button on a notification. It cancels the notification when an Int push id is
 * present, builds a link intent for the url and starts it in a new task. Article links are given
 * extras and a custom action that mark the launch as coming from a push notification. A missing or
 * blank url, or a null link intent, means no activity is started, although the cancel has already
 * happened.
 */
package com.talnora.liputan6.android.broadcastreceiver.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.broadcastreceiver.NotificationActionReceiver
import com.talnora.liputan6.android.constant.LinkType
import com.talnora.liputan6.android.extension.createLinkIntent
import com.talnora.liputan6.android.extension.getLinkType

class NotificationActionOpen : NotificationAction {

    companion object {
        /**
         * Set as the action of article link intents at launch, so the receiving screen can tell
         * this path from other launches.
         */
        const val FROM_NOTIFICATION_ACTION_OPEN = "com.talnora.liputan6.android.FROM_NOTIFICATION_ACTION_OPEN"
    }

    override fun execute(context: Context, bundle: Bundle) {
        if (bundle.get(NotificationActionReceiver.EXTRA_PUSH_ID) != null) {
            val pushId: Int? = bundle.get(NotificationActionReceiver.EXTRA_PUSH_ID).let {
                when (it) {
                    is Int -> it
                    else -> null
                }
            }
            pushId?.let { PublishingApp.getInstance().getComponent().notificationManager().cancel(it) }
        }

        val url = bundle.getString(NotificationActionReceiver.URL)

        // Unlike the delete action, nothing is tracked here, and a blank url ends the call after
        // the cancel.
        if (!url.isNullOrBlank()) {
            context.createLinkIntent(url)?.let { intent ->
                if (url.getLinkType() == LinkType.ARTICLE) {
                    // These extras and the action are set only when the url resolves to
                    // LinkType.ARTICLE; other link types start without them.
                    intent.putExtra("bkfp", true)
                    intent.putExtra("com.talnora.liputan6.android.bundle_key_source", "push_notification")
                    intent.action = FROM_NOTIFICATION_ACTION_OPEN
                }

                // Assigning flags replaces any flags createLinkIntent had set. NEW_TASK is needed
                // because a receiver's context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
