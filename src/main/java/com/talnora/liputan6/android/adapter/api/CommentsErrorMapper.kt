/*
 * An error-mapping Func1 that wraps any throwable in ApiErrorException, for use with
 * RxUtils.errorHandler.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.v3.exception.ApiErrorException
import rx.functions.Func1

internal object CommentsErrorMapper : Func1<Throwable, Throwable> {
    override fun call(t: Throwable) =
        ApiErrorException(t)
}
