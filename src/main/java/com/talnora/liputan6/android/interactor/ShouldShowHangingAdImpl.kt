/*
 * Decides whether to show the hanging ad, using remote config and the stored last close time.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.entity.isTimeToShow
import rx.Observable
import rx.Scheduler

class ShouldShowHangingAdImpl(private val storage: AdsStorage,
                              private val remoteConfig: AdRemoteConfig,
                              private val uiScheduler: Scheduler): ShouldShowHangingAd {

    /**
     * When remote config disables the ad, the filter leaves the stream empty and defaultIfEmpty
     * emits false. A missing hanging-ad config also yields false. Otherwise the ad's isTimeToShow
     * is checked against the last close time.
     */
    override fun shouldShow(): Observable<Boolean> =
        remoteConfig
                .isHangingAdEnabled()
                .filter { it }
                .flatMap {
                    storage.getLastCloseHangingAd()
                }.flatMap { lastClose ->
                    remoteConfig.getHangingAd().map {
                        it?.isTimeToShow(lastClose) ?: false
                    }
                }
                .defaultIfEmpty(false)
                .observeOn(uiScheduler)

}
