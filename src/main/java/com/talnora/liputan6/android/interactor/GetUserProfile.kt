/*
 * Reads the stored user profile and delivers its emissions on the injected UI scheduler, so
 * subscribers receive the profile on that scheduler.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.entity.Profile
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class GetUserProfile @Inject constructor(
    private val userStorage: UserStorage,
    private val uiScheduler: Scheduler) {

    fun getProfile(): Observable<Profile> =
        userStorage.getUserProfile().observeOn(uiScheduler)
}
