package com.talnora.liputan6.android.extension

import android.os.Handler
import android.os.Looper
import android.util.Log
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers
import java.util.concurrent.Executor

/*
 * Written from their caller (BindingExtensions): what every bind does to its observable before the lifecycle
 * binding.
 */

private const val TAG = "Binding"

private val mainThreadIfNeeded: Scheduler = Schedulers.from(Executor { task ->
    if (Looper.myLooper() == Looper.getMainLooper()) {
        task.run()
    } else {
        Handler(Looper.getMainLooper()).post(task)
    }
})

/**
 * Items reach the subscriber on the main thread, in order: at once when they are sent there, else posted to it.
 */
fun <T> Observable<T>.observeOnMainThreadIfNeeded(): Observable<T> = observeOn(mainThreadIfNeeded)

/**
 * A bind subscribes with no error handler, so an error is logged here and ends the bind instead of throwing.
 */
fun <T> Observable<T>.prepareForBinding(): Observable<T> =
        onErrorResumeNext { error: Throwable ->
            Log.e(TAG, "Bind ended by an error", error)
            Observable.empty<T>()
        }
