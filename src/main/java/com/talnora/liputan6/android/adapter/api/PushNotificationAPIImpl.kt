package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable

class PushNotificationAPIImpl(
    private val service: PublishingService
) : PushNotificationAPI {

    /**
     * userId may be null, but token is required. Every registration sends the fixed SENDER_ID.
     */
    override fun register(userId: String?, token: String): Observable<Boolean> =
        service.addRegistrationIdToWoi(userId, token, SENDER_ID).map(RegisterResponseMapper)
            .compose(RxUtils.errorHandler(::ApiErrorException))

    /**
     * Written from its callers (RegisterForPushNotification, RetryRegisterPushNotificationImpl): the device's new
     * token, registered with no user. The API's device registration has no field for the token it replaces, so the
     * old one is not sent.
     */
    override fun registerToken(oldToken: String, newToken: String): Observable<Boolean> =
        register(null, newToken)

    companion object {

        // Passed unchanged as the third argument of addRegistrationIdToWoi.
        private const val SENDER_ID = 420919
    }
}
