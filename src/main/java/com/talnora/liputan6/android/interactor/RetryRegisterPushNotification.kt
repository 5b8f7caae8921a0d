/*
 * Contract for retrying a push token registration that failed earlier.
 */
package com.talnora.liputan6.android.interactor

import rx.Observable

interface RetryRegisterPushNotification {
    fun shouldRetry(): Observable<Boolean>
}
