package com.talnora.liputan6.android.adapter.storage

import rx.Observable

/**
 * Written from its implementation (SettingsStorageImpl): the reader's settings.
 */
interface SettingsStorage {
    fun isNotificationEnabled(): Observable<Boolean>
}
