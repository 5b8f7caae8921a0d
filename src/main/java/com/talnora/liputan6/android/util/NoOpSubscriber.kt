/*
 * Subscriber whose callbacks are all empty, so every emission is discarded.
 */
package com.talnora.liputan6.android.util

import rx.Subscriber

class NoOpSubscriber<T> : Subscriber<T>() {
    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: T) {
    }

    override fun onCompleted() {
    }
}
