package com.talnora.liputan6.android.interactor

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Errors during the wait are replaced by a Unit, so subscribers still get a value, delivered on
 * uiScheduler.
 */
class DelayedActionImpl private constructor(private val uiScheduler : Scheduler,
                                            private val timerSchedule : Scheduler)
: DelayedAction {
    /**
     * The timer always runs on the io scheduler; callers choose only the delivery scheduler.
     */
    constructor(scheduler : Scheduler) : this(scheduler, Schedulers.io())

    /**
     * Emit a [Unit] after the specified [delay][delay], observed on the [uiScheduler]
     * @param [delay] delay before any event is emitted
     * @param [timeUnit] time unit used for [delay]
     * @return [Observable] emitting [Unit] after the specified delay
     */
    override operator fun invoke(delay: Long, timeUnit: TimeUnit): Observable<Unit>
            = Observable.just(Unit)
            .delay(delay, timeUnit, timerSchedule)
            .onErrorReturn { Unit }
            .observeOn(uiScheduler)
}
