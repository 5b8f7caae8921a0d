package com.talnora.liputan6.android.interactor

import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvideSetLastOpenInterstitialAdFactory, which provides it from the ads
 * storage and the UI scheduler; viewModel/InterstitialAdViewModel, once an ad with a picture is shown): keeps when the
 * full-screen ad was last opened (epoch milliseconds), which ShouldShowInterstitialAd reads back.
 */
interface SetLastOpenInterstitialAd {
    fun execute(timestamp: Long): Observable<Unit>
}
