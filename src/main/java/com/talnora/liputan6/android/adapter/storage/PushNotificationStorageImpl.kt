/*
 * Keeps the retry flag and an earlier push token in SharedPreferences and reads the current token
 * from FirebaseInstanceId. Each call wraps its work in a deferred Observable on the io scheduler,
 * so nothing is read or written until subscription.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.google.firebase.iid.FirebaseInstanceId
import rx.Observable
import rx.schedulers.Schedulers

class PushNotificationStorageImpl(val preferences: SharedPreferences, val firebaseInstance: FirebaseInstanceId):
        PushNotificationStorage {

    override fun shouldRetry(): Observable<Boolean> {
        return Observable.defer {
            // Defaults to false when the flag has never been written.
            Observable.just(preferences.getBoolean(SHOULD_RETRY_KEY, false))
        }.subscribeOn(Schedulers.io())
    }

    override fun setShouldRetry(shouldRetry: Boolean): Observable<Unit> {
        return Observable.defer {
            // commit writes synchronously on the io thread, and its result is not passed on.
            preferences.edit().putBoolean(SHOULD_RETRY_KEY, shouldRetry).commit()
            Observable.just(Unit)
        }.subscribeOn(Schedulers.io())
    }

    override fun getToken(): Observable<String> {
        return Observable.defer {
            // A null token becomes an empty string, so subscribers always receive a non-null
            // String.
            Observable.just(firebaseInstance.token ?: "")
        }.subscribeOn(Schedulers.io())
    }

    override fun saveOldToken(token: String): Observable<Boolean> {
        return Observable.defer{
            // Emits the boolean that commit returns.
            Observable.just(preferences.edit().putString(OLD_TOKEN_KEY, token).commit())
        }.subscribeOn(Schedulers.io())
    }

    override fun getOldToken(): Observable<String> {
        return Observable.defer{
            // A missing key yields the empty default.
            Observable.just(preferences.getString(OLD_TOKEN_KEY, "")!!)
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        const val SHOULD_RETRY_KEY = "push.should_retry"
        const val OLD_TOKEN_KEY = "push.token.old"
    }
}
