/*
 * Contract for the push retry flag, the current push token and an earlier saved token, each
 * exposed as an Observable.
 */
package com.talnora.liputan6.android.adapter.storage

import rx.Observable

interface PushNotificationStorage {

    fun shouldRetry(): Observable<Boolean>

    fun setShouldRetry(shouldRetry: Boolean): Observable<Unit>

    fun getToken(): Observable<String>

    fun saveOldToken(token: String): Observable<Boolean>

    fun getOldToken(): Observable<String>

}
