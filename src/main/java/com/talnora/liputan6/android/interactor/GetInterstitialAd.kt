package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.InterstitialAd

import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvideGetInterstitialAdFactory, which provides it from the ad Remote
 * Config and the UI scheduler; viewModel/InterstitialAdViewModel, which shows the ad it gives): the full-screen ad
 * Remote Config holds, or null when it holds none.
 */
interface GetInterstitialAd {
    fun execute(): Observable<InterstitialAd?>
}
