/*
 * Lifecycle-bound subscription helpers. Each bind passes the source through observeAndPrepare,
 * ties it to a view or fragment lifecycle with RxLifecycle, then subscribes the given action or
 * observer.
 */
package com.talnora.liputan6.android.extension

import android.view.View
import com.trello.rxlifecycle.FragmentLifecycleProvider
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.functions.Action1

/**
 * A no-op action, for binding a stream whose items need no handling.
 */
fun <T> bindNothing(): Action1<T> = Action1<T> { }

/**
 * The view overload ends the subscription when RxLifecycle sees the view detach.
 */
fun <T> View.bind(from: Observable<T>, to: Action1<in T>): Subscription =
        observeAndPrepare(from).bindToLifecycle(this).subscribe(to)

fun <T> FragmentLifecycleProvider.bind(from: Observable<T>, to: Observer<in T>): Subscription =
        observeAndPrepare(from).bindToLifecycle(this).subscribe(to)

fun <T> FragmentLifecycleProvider.bind(from: Observable<T>, to: Action1<in T>): Subscription =
        observeAndPrepare(from).bindToLifecycle(this).subscribe(to)

private fun <T> observeAndPrepare(observable: Observable<T>): Observable<T> =
        observable
                .observeOnMainThreadIfNeeded()
                .prepareForBinding()
