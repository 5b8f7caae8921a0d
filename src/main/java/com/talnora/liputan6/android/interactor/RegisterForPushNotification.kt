/*
 * Registers a new push token with the backend, sending the previously stored token alongside it,
 * and records the outcome in storage so that a failed attempt can be retried later.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.PushNotificationAPI
import com.talnora.liputan6.android.adapter.platform.ApplicationInfo
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class RegisterForPushNotification @Inject constructor(
        private val pushNotificationAPI: PushNotificationAPI,
        private val pushNotificationStorage: PushNotificationStorage,
        private val applicationInfo: ApplicationInfo,
        private val uiScheduler: Scheduler) {

    /**
     * A failed API call counts as not registered and sets the retry flag. Only a successful call
     * saves the new token as the old token for the next call. Storage errors also end as false,
     * and the result is delivered on the UI scheduler.
     */
    fun register(token: String): Observable<Boolean> =
            pushNotificationStorage.getOldToken()
                    .flatMap { oldToken -> pushNotificationAPI.registerToken(oldToken, token).onErrorReturn { false } }
                    .flatMap { registered -> pushNotificationStorage.setShouldRetry(!registered).map { registered } }
                    .flatMap { shouldRegister ->
                        if (shouldRegister) pushNotificationStorage.saveOldToken(token).map { shouldRegister }
                        else Observable.just(shouldRegister)
                    }
                    .onErrorReturn { false }
                    .observeOn(uiScheduler)
}
