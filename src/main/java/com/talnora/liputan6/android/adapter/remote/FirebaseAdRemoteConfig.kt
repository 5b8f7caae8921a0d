/*
 * Reads ad settings from Firebase Remote Config and wraps each value in an Observable. The enable
 * flags come straight from getBoolean. The ad definitions are read as JSON strings, parsed by the
 * Gson-based parsers, and emitted as null when parsing fails.
 */
package com.talnora.liputan6.android.adapter.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnora.liputan6.android.constant.ENABLE_HANGING_AD
import com.talnora.liputan6.android.constant.ENABLE_INTERSTITIAL_AD
import com.talnora.liputan6.android.constant.HANGING_AD
import com.talnora.liputan6.android.constant.INTERSTITIAL_AD
import com.talnora.liputan6.android.entity.HangingAd
import com.talnora.liputan6.android.entity.InterstitialAd
import rx.Observable

class FirebaseAdRemoteConfig(private val remoteConfig: FirebaseRemoteConfig) : AdRemoteConfig {

    override fun isHangingAdEnabled(): Observable<Boolean> {
        return Observable.just(remoteConfig.getBoolean(ENABLE_HANGING_AD))
    }

    override fun getHangingAd(): Observable<HangingAd?> {
        // The string is read when this method is called, not on each subscription; a parse failure
        // is swallowed by the error handler, so the Observable emits null instead of an error.
        return Observable.just(remoteConfig.getString(HANGING_AD))
            .map(HangingAdParser)
            .onErrorReturn(HangingAdErrorHandler)
    }

    override fun getInterstitialAd(): Observable<InterstitialAd?> {
        return Observable.just(remoteConfig.getString(INTERSTITIAL_AD))
            .map(InterstitialAdParser)
            .onErrorReturn { null }
    }

    override fun isInterstitialAdEnabled(): Observable<Boolean> {
        return Observable.just(remoteConfig.getBoolean(ENABLE_INTERSTITIAL_AD))
    }
}
