/*
 * Contract for recording when the hanging ad was last closed.
 */
package com.talnora.liputan6.android.interactor

import rx.Observable

interface SetLastCloseHangingAd {
    fun setLastCloseTime(time: Long): Observable<Unit>
}
