/*
 * Stores the hanging ad's last close time through AdsStorage and delivers the completion on the UI
 * scheduler.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import rx.Observable
import rx.Scheduler

class SetLastCloseHangingAdImpl(private val storage: AdsStorage,
                                private val uiScheduler: Scheduler): SetLastCloseHangingAd {

    override fun setLastCloseTime(time: Long): Observable<Unit> =
            storage.setLastCloseHangingAd(time)
                .observeOn(uiScheduler)
}
