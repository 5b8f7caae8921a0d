/*
 * Adapts the AdsResponse extension toAds into an RxJava Func1, so it can be passed directly to
 * Observable.map.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toAds
import com.talnora.liputan6.android.entity.Ads
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.AdsResponse
import rx.functions.Func1

internal object AdsResponseToAds : Func1<AdsResponse, Ads> {
    override fun call(t: AdsResponse): Ads {
        return t.toAds()
    }
}
