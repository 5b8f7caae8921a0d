/*
 * Reads the hanging ad from remote config, emits null when none arrives, and delivers the result
 * on the UI scheduler.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.entity.HangingAd

import rx.Observable
import rx.Scheduler

class GetHangingAdImpl(
        private val remoteConfig: AdRemoteConfig,
        private val uiScheduler: Scheduler
): GetHangingAd {
    override fun getHangingAd(): Observable<HangingAd?> = remoteConfig
            .getHangingAd()
            .defaultIfEmpty(null)
            .observeOn(uiScheduler)
}
