package com.talnora.liputan6.android.broadcastreceiver.action

import android.content.Context
import android.os.Bundle

/**
 * Written from its callers (broadcastreceiver/NotificationActionReceiver and its three implementations): what a
 * push notification's action does, given the broadcast's extras (the push id, the link, the message, the channel).
 */
interface NotificationAction {
    fun execute(context: Context, bundle: Bundle)
}
