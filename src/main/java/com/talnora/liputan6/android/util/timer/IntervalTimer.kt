/*
 * Pausable repeating timer built on an RxJava interval running on the given scheduler, which
 * counts ticks and passes each count to onTick. start begins a fresh run from zero. pause cancels
 * the subscription and remembers how much of the current interval is left. resume reschedules with
 * that leftover as the first delay, so tick spacing stays aligned. A non-null subscription means
 * ticks are scheduled. The tick callback updates the count and last tick time, and pause reads the
 * last tick time.
 */
package com.talnora.liputan6.android.util.timer

import android.os.SystemClock

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Action1

class IntervalTimer (
        private val interval: Long,
        private val timerScheduler: Scheduler) {

    var onTick: ((Int) -> Unit)? = null
        set(value) {
            field = value
        }

    private var subscription: Subscription? = null

    private var running: Boolean = false
    private var startTime: Long = 0
    private var lastTickTime: Long = 0
    private var remainingTime: Long = 0
    private var tickCount: Int = 0

    private var onStart: (() -> Unit)? = null
    private var onResume: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null

    companion object {
        internal fun getTickCount(timer: IntervalTimer) = timer.tickCount

        internal fun setTickCount(timer: IntervalTimer, tickCount: Int) {
            timer.tickCount = tickCount
        }

        internal fun setLastTickTime(timer: IntervalTimer, lastTickTime: Long) {
            timer.lastTickTime = lastTickTime
        }

        fun currentTime() = SystemClock.elapsedRealtime()
    }

    /**
     * Unsubscribes the previous subscription whenever it is replaced, so at most one interval
     * stream stays live.
     */
    private fun setSubscription(subscription: Subscription?) {
        if (subscription != this.subscription) {
            this.subscription?.unsubscribe()
        }
        this.subscription = subscription
    }

    fun start() {
        // Does nothing while ticks are scheduled. A paused timer has a null subscription, so
        // calling start while paused resets the count to zero.
        if (subscription === null) {
            running = true
            tickCount = 0
            startTime = currentTime()
            lastTickTime = startTime
            remainingTime = interval
            scheduleTracking(remainingTime)
            onStart?.invoke()
        }
    }

    /**
     * Returns onResume's Unit, or null when onResume is unset, or start's Unit when the timer
     * never ran.
     */
    fun resume(): Unit? {
        return if (running) {
            scheduleTracking(remainingTime)
            onResume?.invoke()
        } else {
            start()
        }
    }

    fun pause() {
        if (subscription !== null) {
            subscription?.unsubscribe()
            setSubscription(null)
            // time left until the next tick, used as the delay on resume
            val elapsedTime = currentTime() - lastTickTime
            // Example: with interval 1000, pausing 300 ms after the last tick leaves remainingTime
            // at 700.
            remainingTime = interval - elapsedTime
            onPause?.invoke()
        }
    }

    private fun scheduleTracking(delay: Long) {
        if (running && subscription === null) {
            val observable = Observable.interval(delay,interval,
                    TimeUnit.MILLISECONDS, timerScheduler)
            val subscription = observable.subscribe(
                    object : Action1<Long> {
                        override fun call(tick: Long) {
                            IntervalTimer.setTickCount(this@IntervalTimer,
                                    IntervalTimer.getTickCount(this@IntervalTimer)+1)
                            IntervalTimer.setLastTickTime(this@IntervalTimer,
                                    IntervalTimer.currentTime())
                            onTick?.invoke(getTickCount(this@IntervalTimer))
                        }
                    }
            )
            setSubscription(subscription)
        }
    }

}
