/*
 * Loads the ad unit for reading an article in a channel from AdsStorage.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.entity.AdsUnit
import com.talnora.liputan6.android.interactor.UseCase
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class GetReadAds @Inject constructor(
    private val adsStorage: AdsStorage,
    uiScheduler: Scheduler
) : UseCase<AdsUnit>(uiScheduler) {

    /**
     * Channel used if setChannelName is never called.
     */
    private var channelName: String = "Liputan6"

    /**
     * The stored name is read when execute builds the observable, so the value set last wins for
     * any executor of this instance.
     */
    fun setChannelName(channelName: String) = apply { this.channelName = channelName }.createExecutor()


    override fun buildUseCaseObservable(): Observable<AdsUnit> {
        return adsStorage.getAdsForArticleRead(channelName)
    }

}
