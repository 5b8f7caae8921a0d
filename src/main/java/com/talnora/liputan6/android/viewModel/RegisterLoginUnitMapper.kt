/*
 * Mapper that discards any input, including null, and returns Unit.
 */
package com.talnora.liputan6.android.viewmodel

import rx.functions.Func1

internal object RegisterLoginUnitMapper : Func1<Any?, Unit> {
    override fun call(user: Any?) {
        return Unit
    }
}
