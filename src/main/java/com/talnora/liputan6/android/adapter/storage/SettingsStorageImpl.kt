/*
 * Reads the notification setting from SharedPreferences and returns it as a single-value
 * Observable.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.talnora.liputan6.android.util.rx.singleObservable
import rx.Observable

class SettingsStorageImpl(private val sharedPreferences: SharedPreferences) : SettingsStorage {

    /**
     * Defaults to true, so notifications count as enabled until turned off. No subscribeOn is
     * applied here.
     */
    override fun isNotificationEnabled(): Observable<Boolean> = singleObservable {
        sharedPreferences.getBoolean(SettingsStorageImpl.NOTIFICATIONS_KEY, true) }


    companion object {
        const val NOTIFICATIONS_KEY = "notifications"
    }

}
