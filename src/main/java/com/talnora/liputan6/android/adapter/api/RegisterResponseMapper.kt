/*
 * Reduces a device registration response to its isSuccess flag for the push registration
 * Observable.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.response.GcmDeviceApiResponse
import rx.functions.Func1

internal object RegisterResponseMapper : Func1<GcmDeviceApiResponse, Boolean> {
    override fun call(t: GcmDeviceApiResponse): Boolean =
        t.isSuccess
}
