/*
 * View contract for video playback: playing, pausing and resuming, position, duration, controls
 * and connectivity.
 */
package com.talnora.liputan6.android.view

interface VideoIView {
    fun playVideo(url: String)

    fun updateNetworkState(isConnected: Boolean)

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun pauseVideo()

    fun resumeVideo()

    fun showControls()

    fun hideControls()
}
