/*
 * Contract for removing a cached notification by id, with a storage cap of three.
 */
package com.talnora.liputan6.android.util

interface PushCache {
    fun removeNotification(id: Int)

    companion object {
        val maxStoredNotifications = 3
    }
}
