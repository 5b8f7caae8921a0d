/*
 * Base for reactive use cases: a subclass supplies the source Observable, createExecutor wraps the
 * use case with its UI scheduler, and execute builds and subscribes to that source with results
 * delivered on the UI scheduler. The one subject per instance is shared by every executor made
 * from it, so a single refresh call ends all of their running subscriptions at once.
 */
package com.talnora.liputan6.android.interactor

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.lang.kotlin.PublishSubject

abstract class UseCase<out T: Any>(
    private val uiScheduler: Scheduler
) {

    /**
     * Passes on only what is emitted while subscribed and replays nothing, so a refresh made
     * before execute does not cut short a later subscription.
     */
    private val subject = PublishSubject<Any>()

    fun refresh() {
        subject.onNext(Unit)
    }
    protected fun createExecutor(): UseCaseExecutor<T> = UseCaseExecutor(this, uiScheduler)

    protected abstract fun buildUseCaseObservable(): Observable<out T>

    class UseCaseExecutor<out T: Any>(
        private val useCase: UseCase<T>,
        private val uiScheduler: Scheduler) {

        fun execute(subscriber: Subscriber<@UnsafeVariance T>) {
            // a call to refresh() ends the running subscription
            useCase.buildUseCaseObservable()
                .takeUntil(useCase.subject)
                .observeOn(uiScheduler)
                .subscribe(subscriber)
        }
        // Each callback defaults to an empty lambda, so callers pass only the ones they need.
        fun execute(
            onNext: (@UnsafeVariance T) -> Unit = {},
            onError: (Throwable) -> Unit = {},
            onCompleted: () -> Unit = {}
        ) {
            val subscriber = object : Subscriber<@UnsafeVariance T>() {
                override fun onNext(value: @UnsafeVariance T) {
                    onNext(value)
                }

                override fun onError(e: Throwable) {
                    onError(e)
                }

                override fun onCompleted() {
                    onCompleted()
                }
            }
            execute(subscriber)
        }
    }
}
