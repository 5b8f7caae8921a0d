package com.talnora.liputan6.android.adapter.api

import rx.Observable

/**
 * Written from its implementation (PushNotificationAPIImpl): registers the device's push token,
 * for the user when userId is not null; true when the API took it.
 */
interface PushNotificationAPI {

    fun register(userId: String?, token: String): Observable<Boolean>
}
