/*
 * Rx predicate that yields false for a missing ad or one with no ad unit id, and otherwise asks
 * the ad whether it is due at the given timestamp.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.InterstitialAd
import com.talnora.liputan6.android.entity.isTimeToShow
import rx.functions.Func1

internal class InterstitialAdShowCheck<T, R>(private val timestamp: Long) : Func1<T, R> {

    override fun call(t: T): R {
        val ad = t as InterstitialAd?
        return when {
            ad == null -> false
            ad.adUnitId == null -> false
            else -> ad.isTimeToShow(timestamp)
        } as R
    }
}
