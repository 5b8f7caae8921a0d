/*
 * Subscribe action that emits the callback's result once and then completes, calling the callback
 * on each subscription.
 */
package com.talnora.liputan6.android.util.rx

import rx.Subscriber

internal class SingleObservableAction(private val callback: () -> Any?) : Function1<Subscriber<Any?>, Unit> {
    override fun invoke(subscriber: Subscriber<Any?>) {
        subscriber.onNext(callback())
        subscriber.onCompleted()
    }

}
