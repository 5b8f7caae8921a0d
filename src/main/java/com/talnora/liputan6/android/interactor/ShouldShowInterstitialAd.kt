package com.talnora.liputan6.android.interactor

import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvideShouldShowInterstitialAdFactory, which provides it;
 * ui/article_view/fragments/ArticleViewContainerFragment, which loads the full-screen ad when [execute] emits true).
 */
interface ShouldShowInterstitialAd {

    /**
     * Emits whether the full-screen ad may be shown now.
     */
    fun execute(): Observable<Boolean>
}
