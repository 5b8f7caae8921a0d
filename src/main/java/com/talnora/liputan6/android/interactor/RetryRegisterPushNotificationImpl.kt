/*
 * Retries push token registration only when storage says that a previous attempt failed.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.PushNotificationAPI
import com.talnora.liputan6.android.adapter.platform.ApplicationInfo
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage
import rx.Observable
import rx.Scheduler
import rx.functions.Func2

class RetryRegisterPushNotificationImpl(private val pushAPI: PushNotificationAPI,
                                        private val pushStorage: PushNotificationStorage,
                                        private val appInfo: ApplicationInfo,
                                        private val uiScheduler: Scheduler): RetryRegisterPushNotification {

    /**
     * A false retry flag is filtered out, which leaves the chain empty, so defaultIfEmpty emits
     * false. Otherwise the stored old and current tokens are sent to the API, and the retry flag
     * is rewritten as the inverse of the result. Any API or storage error becomes false.
     */
    override fun shouldRetry(): Observable<Boolean> =
            pushStorage
                .shouldRetry()
                .filter { it }
                .flatMap {
                    // zip pairs the first value from each token stream. If either stream is empty,
                    // nothing is emitted and the result falls back to false.
                    Observable.zip(pushStorage.getOldToken(), pushStorage.getToken(),
                            Func2<String, String, Pair<String, String>> { old, new -> Pair(old, new) })
                }
                .flatMap { (oldToken, newToken) ->
                    pushAPI.registerToken(oldToken, newToken).onErrorReturn { _ -> false }
                }
                .flatMap { result ->
                    pushStorage.setShouldRetry(!result).map { result }
                }
                .defaultIfEmpty(false)
                .onErrorReturn { false }
                .observeOn(uiScheduler)

}
