/*
 * Declares a single hook, trackPlay, for reporting live-stream playback.
 */
package com.talnora.liputan6.android.tracker

interface LiveStreamingTracker {
  fun trackPlay()
}
