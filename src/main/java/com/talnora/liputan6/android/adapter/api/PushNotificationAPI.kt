package com.talnora.liputan6.android.adapter.api

import rx.Observable

/**
 * Written from its implementation (PushNotificationAPIImpl) and callers (interactor/RegisterForPushNotification,
 * RetryRegisterPushNotificationImpl): registers the device's push token; true when the API took it.
 */
interface PushNotificationAPI {

    /** Registers [token], for the user when userId is not null. */
    fun register(userId: String?, token: String): Observable<Boolean>

    /** Registers [newToken], the device's token that takes the place of [oldToken] ("" before the first). */
    fun registerToken(oldToken: String, newToken: String): Observable<Boolean>
}
