/*
 * Loads an interstitial ad and exposes its image url to data binding and its link url for taps. It
 * can also close itself after five seconds. When the fetched ad has a non-blank image url, the
 * open time is recorded before the ad passes on; otherwise the ad passes on unrecorded. Any error
 * becomes a null ad, which leaves the current urls unchanged. Host code must set urlCallback and
 * closeCallback first, or openLink and startAutoClose do nothing.
 */
package com.talnora.liputan6.android.viewmodel

import androidx.databinding.BaseObservable

import com.talnora.liputan6.android.BR
import com.talnora.liputan6.android.interactor.DelayedAction
import com.talnora.liputan6.android.interactor.GetInterstitialAd
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAd
import com.talnora.liputan6.android.tracker.InterstitialAdTracker

import java.util.Date
import java.util.concurrent.TimeUnit

import rx.Observable

class InterstitialAdViewModel(
        private val getInterstitialAd: GetInterstitialAd,
        val setLastOpenInterstitialAd: SetLastOpenInterstitialAd,
        private val delayedAction: DelayedAction,
        private val interstitialAdTracker: InterstitialAdTracker) : BaseObservable() {

    private val autoCloseSeconds = 5L

    var imageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    var linkUrl: String = ""
        set(value) {
            field = value
        }

    var urlCallback: ((String) -> Unit)? = null
        set(value) {
            field = value
        }

    var closeCallback: (() -> Unit)? = null
        set(value) {
            field = value
        }

    fun load() {
        interstitialAdTracker.trackLoad()
        getInterstitialAd.execute()
                .flatMap {
                    val url = it?.imageUrl
                    // Example: an imageUrl of "  " is blank, so no open time is saved and the ad
                    // is emitted unchanged.
                    if (url.isNullOrBlank()) Observable.just(it)
                    else setLastOpenInterstitialAd.execute(Date().time).map { _ -> it }
                }
                .onErrorReturn { null }
                .subscribe({
                    it?.let {
                        it.imageUrl?.let { if (it.isNotBlank()) imageUrl = it }
                        it.linkUrl?.let { linkUrl = it }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    fun openLink() {
        urlCallback?.let {
            // The tap is tracked even when linkUrl is blank, but the callback runs only for a
            // non-blank link.
            interstitialAdTracker.trackAdAction(linkUrl)
            if (linkUrl.isNotBlank()) it(linkUrl)
        }
    }

    fun startAutoClose() {
        closeCallback?.let {
            delayedAction.invoke(autoCloseSeconds, TimeUnit.SECONDS).subscribe { _ ->
                it()
            }
        }
    }
}
