/*
 * Loads the ad unit for an article list from AdsStorage by a numeric id. setAdsId stores the id
 * and returns an executor; the id is read only when execute builds the observable.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.entity.AdsUnit
import com.talnora.liputan6.android.interactor.UseCase
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class GetListAds @Inject constructor(
    private val adsStorage: AdsStorage,
    private val uiScheduler: Scheduler
): UseCase<AdsUnit>(uiScheduler) {

    /**
     * Id used if setAdsId is never called.
     */
    private var adsId: Long = 188L

    fun setAdsId(adsId: Long) = apply { this.adsId = adsId }.createExecutor()

    override fun buildUseCaseObservable(): Observable<AdsUnit> {
        return adsStorage.getAdsForArticleList(adsId)
    }

}
