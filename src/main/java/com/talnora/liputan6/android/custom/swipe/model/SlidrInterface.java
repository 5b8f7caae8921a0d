package com.talnora.liputan6.android.custom.swipe.model;

/**
 * What Slidr.attach hands back: lock() stops the swipe-to-close (while a view inside needs the
 * horizontal drags), unlock() allows it again.
 */
public interface SlidrInterface {
    void lock();

    void unlock();
}
