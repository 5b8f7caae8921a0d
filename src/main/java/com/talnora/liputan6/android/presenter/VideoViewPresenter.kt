package com.talnora.liputan6.android.presenter

import com.google.android.exoplayer.ExoPlaybackException
import com.talnora.liputan6.android.constant.TvChannel

/**
 * Written from its caller (ui/videoview/activity/VideoViewActivity): what the player screen is asked to play
 * (set from its intent before [start]) and the player's events, which the activity passes on.
 */
interface VideoViewPresenter {

    fun setTvChannel(tvChannel: TvChannel)

    fun setLiveStreamingId(liveStreamingId: Long)

    fun setVideoIndex(videoIndex: Long)

    fun setStreamName(streamName: String)

    fun setVideoUrl(videoUrl: String)

    fun start()

    fun onPause()

    fun onPlayerReady()

    fun onSeekPosition(position: Long)

    fun onVideoSizeChanged(width: Int, height: Int)

    fun onThrowable(e: Throwable)

    fun onPlaybackError(e: ExoPlaybackException)

    fun onPlaybackStarted()

    fun onPlaybackPaused()

    fun onPlaybackResumed()

    fun onPlaybackStopped()

    fun onPlaybackCompleted()
}
