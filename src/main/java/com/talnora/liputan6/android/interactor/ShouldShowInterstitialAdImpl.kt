package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.entity.InterstitialAd
import rx.Observable

/**
 * Written from its callers (InteractorModule.provideShouldShowInterstitialAd, with the storage and remote config
 * its factory hands on; the first commit's [InterstitialAdShowCheck], the check it runs): the full-screen ad is
 * shown when Remote Config enables it, gives it an ad unit, and its interval has passed since it was last opened
 * (AdsStorage's last open time). Like ShouldShowHangingAdImpl, but its factory gives it no scheduler: the answer
 * comes on the thread the storage answers on.
 */
class ShouldShowInterstitialAdImpl(private val storage: AdsStorage,
                                   private val remoteConfig: AdRemoteConfig) : ShouldShowInterstitialAd {

    override fun execute(): Observable<Boolean> =
            remoteConfig
                    .isInterstitialAdEnabled()
                    .filter { it }
                    .flatMap { storage.getLastOpenInterstitialAd() }
                    .flatMap { lastOpen ->
                        remoteConfig.getInterstitialAd().map(InterstitialAdShowCheck<InterstitialAd?, Boolean>(lastOpen))
                    }
                    .defaultIfEmpty(false)
}
