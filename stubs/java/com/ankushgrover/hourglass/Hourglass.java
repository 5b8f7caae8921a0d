// Stand-in for Hourglass (com.ankushgrover:Hourglass 2.0.0): not served by the Maven registry here; only the members this app calls.
package com.ankushgrover.hourglass;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown timer that can be paused and resumed. Once started it calls onTimerTick with the
 * time left every interval, and onTimerFinish when the time is used up, both on the main looper.
 * Pausing keeps the time left; resuming goes on from there.
 */
public abstract class Hourglass {

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long tickStart;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            remaining -= now - tickStart;
            tickStart = now;
            if (remaining <= 0) {
                remaining = 0;
                running = false;
                onTimerFinish();
                return;
            }
            onTimerTick(remaining);
            if (running) handler.postDelayed(this, Math.min(interval, remaining));
        }
    };

    /**
     * @param time     the whole time in milliseconds
     * @param interval milliseconds between two ticks
     */
    public Hourglass(long time, long interval) {
        this.remaining = time;
        this.interval = interval;
    }

    public abstract void onTimerTick(long timeRemaining);

    public abstract void onTimerFinish();

    /** Starts the countdown from the whole time given to the constructor (a running timer goes on). */
    public void startTimer() {
        if (running) return;
        running = true;
        tickStart = SystemClock.uptimeMillis();
        handler.postDelayed(tick, Math.min(interval, Math.max(remaining, 0)));
    }

    /** Stops ticking and keeps the time left. */
    public void pauseTimer() {
        if (!running) return;
        handler.removeCallbacks(tick);
        remaining = Math.max(1, remaining - (SystemClock.uptimeMillis() - tickStart));
        running = false;
    }

    /** Goes on from where pauseTimer stopped. */
    public void resumeTimer() {
        if (remaining <= 0) return;
        startTimer();
    }

    public boolean isRunning() {
        return running;
    }
}
