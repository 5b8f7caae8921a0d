package com.talnora.liputan6.android.util.rx

import rx.Observable
import rx.Subscriber

/**
 * Written from its callers (adapter/storage, adapter/preference): an Observable that, on each subscription, runs
 * [callback] on the subscribing thread and emits its result once ([SingleObservableAction]).
 */
@Suppress("UNCHECKED_CAST")
fun <T> singleObservable(callback: () -> T): Observable<T> {
    val action = SingleObservableAction(callback)
    return Observable.create { subscriber -> action(subscriber as Subscriber<Any?>) }
}
