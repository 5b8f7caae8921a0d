/*
 * Shorthand for emitting into PublishSubject and BehaviorSubject, plus composeApiError, which
 * composes a stream with RxUtils.errorHandler given the ApiErrorException constructor.
 */
package com.talnora.liputan6.android.extension

import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

fun PublishSubject<Unit>.emitUnit() {
    onNext(Unit)
}

fun <T> PublishSubject<T>.emit(item: T) {
    onNext(item)
}

fun <T> BehaviorSubject<T>.emit(item: T) {
    onNext(item)
}

fun <T> Observable<T>.composeApiError(): Observable<T> {
    return compose<T>(RxUtils.errorHandler(::ApiErrorException))
}
