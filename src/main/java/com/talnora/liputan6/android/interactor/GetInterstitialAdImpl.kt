package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.entity.InterstitialAd

import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (InteractorModule.provideGetInterstitialAd, as GetHangingAdImpl for the hanging ad): the
 * ad [remoteConfig] holds (one null when none), observed on [uiScheduler].
 */
class GetInterstitialAdImpl(
        private val remoteConfig: AdRemoteConfig,
        private val uiScheduler: Scheduler
) : GetInterstitialAd {

    override fun execute(): Observable<InterstitialAd?> = remoteConfig
            .getInterstitialAd()
            .defaultIfEmpty(null)
            .observeOn(uiScheduler)
}
