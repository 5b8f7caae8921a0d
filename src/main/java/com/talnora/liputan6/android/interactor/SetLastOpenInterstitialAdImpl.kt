package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.preference.AdsStorage

import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (InteractorModule.provideSetLastOpenInterstitialAd, as SetLastCloseHangingAdImpl for the
 * hanging ad): writes the time to [storage], observed on [uiScheduler].
 */
class SetLastOpenInterstitialAdImpl(
        private val storage: AdsStorage,
        private val uiScheduler: Scheduler
) : SetLastOpenInterstitialAd {

    override fun execute(timestamp: Long): Observable<Unit> =
            storage.setLastOpenInterstitialAd(timestamp)
                    .observeOn(uiScheduler)
}
