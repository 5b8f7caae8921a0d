/*
 * Predicate for Rx chains that is true exactly when the given History is non-null.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.History
import rx.functions.Func1

object HistoryExists : Func1<History?, Boolean> {
    override fun call(history: History?) = history != null
}
