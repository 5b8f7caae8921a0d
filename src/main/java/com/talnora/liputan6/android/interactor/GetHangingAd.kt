/*
 * Declares the contract for fetching an optional hanging ad.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.HangingAd

import rx.Observable

interface GetHangingAd {
    fun getHangingAd() : Observable<HangingAd?>
}
