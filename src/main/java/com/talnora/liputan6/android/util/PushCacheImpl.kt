/*
 * Keeps a short list of push notifications as one JSON array in SharedPreferences. Each public
 * call loads the whole list through Gson, changes it in memory and writes it back with a
 * synchronous commit. Entries are deduplicated by url. When the list grows past the PushCache
 * limit, the oldest entry is evicted.
 */
package com.talnora.liputan6.android.util

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnora.liputan6.android.entity.Notification

class PushCacheImpl(storage: SharedPreferences) : PushCache {

    private val preferences = storage
    private val storageKey = "push_notification"

    fun containsUrl(url: String): Boolean {
        val list = loadNotifications()
        return listContainsUrl(list, url)
    }

    /**
     * Returns the id of the evicted notification, or -1 when nothing was dropped. If the url is
     * already stored, nothing is saved and -1 is returned. Example: with three stored, adding a
     * fourth removes index 0 and returns that entry's id.
     */
    fun addNotification(notification: Notification): Int {
        var removedId = -1

        val list = loadNotifications()
        if (!listContainsUrl(list, notification.url)) {
            list.add(notification)
            // keep only the newest entries and report the id of the dropped one
            if (list.size > PushCache.maxStoredNotifications) {
                val removed: Notification = list.removeAt(0)
                removedId = removed.id
            }
            saveNotifications(list)
        }

        return removedId
    }

    override fun removeNotification(id: Int) {
        val list = loadNotifications()
        // When no entry has this id, notification is null and remove changes nothing, but the
        // unchanged list is still written back.
        val notification = list.filter { it.id == id }.firstOrNull()
        list.remove(notification)
        saveNotifications(list)
    }

    private fun listContainsUrl(list: List<Notification>, url: String)
            = list.any { url == it.url }

    private fun loadNotifications(): MutableList<Notification> {
        val json = preferences.getString(storageKey, "[]")
        val type = object : TypeToken<MutableList<Notification>>(){}.type
        // A missing key falls back to "[]", and a null parse result becomes an empty mutable list.
        return Gson().fromJson(json, type) ?: mutableListOf<Notification>()
    }

    private fun saveNotifications(list: List<Notification>): Boolean {
        val json = Gson().toJson(list)
        // commit writes synchronously and returns whether the write succeeded, but callers ignore
        // this result.
        return preferences.edit().putString(storageKey, json).commit()
    }

}
