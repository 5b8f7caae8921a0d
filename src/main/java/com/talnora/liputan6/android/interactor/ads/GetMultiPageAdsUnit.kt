/*
 * Looks up the ad unit id for one channel among the stored multipage ads, without the UseCase
 * base, and delivers it on the UI scheduler.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import rx.Observable
import rx.Scheduler

class GetMultiPageAdsUnit(
        private val adsStorage: AdsStorage,
        private val uiScheduler: Scheduler
) {

    companion object {
        const val MULTIPAGE_CHANNEL = "multipage"
    }
    /**
     * Flattens each stored list and keeps the first unit whose channel matches; a null id gives an
     * empty string, as does a source that completes with no match.
     */
    fun fetchMultiPageAds(channelName: String): Observable<String> {
        return adsStorage.getListAds(MULTIPAGE_CHANNEL)
                .flatMapIterable { it }
                .filter { it.channel == channelName }
                .map { it.adUnitId ?: "" }
                .take(1)
                .defaultIfEmpty("")
                .observeOn(uiScheduler)
    }
}
