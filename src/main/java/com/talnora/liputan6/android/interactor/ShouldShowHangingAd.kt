/*
 * Contract for deciding whether the hanging ad should be shown now.
 */
package com.talnora.liputan6.android.interactor

import rx.Observable

interface ShouldShowHangingAd {

    fun shouldShow(): Observable<Boolean>
}
