/*
 * Error fallback for hanging ad parsing that swallows any throwable and yields null.
 */
package com.talnora.liputan6.android.adapter.remote

import com.talnora.liputan6.android.entity.HangingAd
import rx.functions.Func1

internal object HangingAdErrorHandler : Func1<Throwable, HangingAd?> {
    override fun call(error: Throwable): HangingAd? {
        return null
    }
}
