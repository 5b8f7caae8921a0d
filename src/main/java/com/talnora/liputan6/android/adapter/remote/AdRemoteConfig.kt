/*
 * Declares reactive ad settings lookups: the ad lookups may emit null, and the enable flags emit a
 * Boolean.
 */
package com.talnora.liputan6.android.adapter.remote

import com.talnora.liputan6.android.entity.HangingAd
import com.talnora.liputan6.android.entity.InterstitialAd
import rx.Observable

interface AdRemoteConfig {
    fun getInterstitialAd(): Observable<InterstitialAd?>

    fun isInterstitialAdEnabled(): Observable<Boolean>

    fun getHangingAd(): Observable<HangingAd?>

    fun isHangingAdEnabled(): Observable<Boolean>
}
