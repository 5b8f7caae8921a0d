/*
 * Declares an invokable that emits Unit after a given delay.
 */
package com.talnora.liputan6.android.interactor

import java.util.concurrent.TimeUnit

import rx.Observable

interface DelayedAction {
    operator fun invoke(delay: Long, timeUnit: TimeUnit): Observable<Unit>
}
