package com.talnora.liputan6.android.presenter

import com.google.android.exoplayer.ExoPlaybackException
import com.talnora.liputan6.android.constant.TvChannel
import com.talnora.liputan6.android.entity.ArticleLiveStreaming
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking
import com.talnora.liputan6.android.interactor.video.GetLiveStreamingById
import com.talnora.liputan6.android.interactor.video.GetVideoHLSUrl
import com.talnora.liputan6.android.view.VideoIView
import rx.Subscription

/**
 * Written from its caller (ui/videoview/activity/VideoViewActivity, with view/VideoIView): finds the address to
 * play from what the intent gave and follows the player.
 *
 * - a TV channel (sctv, ochannel, indosiar; TVViewFragment): the stream's address, sent as "bkhu" (the stream
 *   name);
 * - [TvChannel.VIDEO] (an article's video): the video site's video "bkevi" (the video index) through
 *   [videoHlsUrlInteractor], else the address sent as "bkhu", else the intent's data;
 * - [TvChannel.LIVE_STREAMING]: the video site's live stream "bklsi" through [liveStreamingInteractor]; while it
 *   is on air, the address its answer gives is played.
 *
 * The view shows its progress bar from [start] until the player is ready; nothing to play, a stream not on air
 * or a player error shows the error and closes the screen ([VideoIView.showControls]). The screen stays on while
 * playing. Plays are tracked when playback starts and when it stops.
 */
class VideoViewPresenterImpl(
        private val view: VideoIView,
        private val liveStreamingInteractor: GetLiveStreamingById,
        private val videoHlsUrlInteractor: GetVideoHLSUrl,
        private val articleVideoTracking: ArticleVideoTracking,
        private val liveStreamTracking: LiveStreamTracking) : VideoViewPresenter {

    private var tvChannel = TvChannel.VIDEO
    private var liveStreamingId = -1L
    private var videoIndex = -1L
    private var streamName = ""
    private var videoUrl = ""

    private var subscription: Subscription? = null
    // what the tracking names the played video or stream; the play is tracked once until it stops
    private var trackingName = ""
    private var playTracked = false

    override fun setTvChannel(tvChannel: TvChannel) {
        this.tvChannel = tvChannel
    }

    override fun setLiveStreamingId(liveStreamingId: Long) {
        this.liveStreamingId = liveStreamingId
    }

    override fun setVideoIndex(videoIndex: Long) {
        this.videoIndex = videoIndex
    }

    override fun setStreamName(streamName: String) {
        this.streamName = streamName
    }

    override fun setVideoUrl(videoUrl: String) {
        this.videoUrl = videoUrl
    }

    override fun start() {
        view.pauseVideo()
        when {
            tvChannel.isTv -> play(streamName, tvChannel.key)
            tvChannel == TvChannel.LIVE_STREAMING -> subscription = liveStreamingInteractor.execute(liveStreamingId)
                    .subscribe({ playLiveStream(it) }, { onThrowable(it) }, { if (trackingName.isEmpty()) view.showControls() })
            videoIndex >= 0 -> subscription = videoHlsUrlInteractor.execute(videoIndex)
                    .subscribe({ play(it, videoIndex.toString()) }, { onThrowable(it) })
            streamName.isNotEmpty() -> play(streamName, streamName)
            else -> play(videoUrl, videoUrl)
        }
    }

    private fun playLiveStream(liveStreaming: ArticleLiveStreaming) {
        val now = System.currentTimeMillis()
        if (now >= liveStreaming.startTime && now < liveStreaming.endTime) {
            play(liveStreaming.hlsUrl, liveStreaming.name)
        } else {
            view.showControls()
        }
    }

    private fun play(url: String, name: String) {
        trackingName = name
        if (url.isEmpty()) {
            view.showControls()
        } else {
            view.playVideo(url)
        }
    }

    override fun onPause() {
        subscription?.unsubscribe()
        view.hideControls()
    }

    override fun onPlayerReady() {
        view.resumeVideo()
    }

    /** The player buffers at the new position until it is ready again. */
    override fun onSeekPosition(position: Long) {
        view.pauseVideo()
    }

    /** The player's view fits the video itself; nothing to do. */
    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onThrowable(e: Throwable) {
        subscription?.unsubscribe()
        view.showControls()
    }

    override fun onPlaybackError(e: ExoPlaybackException) {
        onThrowable(e)
    }

    override fun onPlaybackStarted() {
        view.updateNetworkState(true)
        if (!playTracked) {
            playTracked = true
            if (tvChannel == TvChannel.VIDEO) {
                articleVideoTracking.trackPlay(trackingName)
            } else {
                liveStreamTracking.trackPlay(trackingName)
            }
        }
    }

    override fun onPlaybackPaused() {
        view.updateNetworkState(false)
    }

    override fun onPlaybackResumed() {
        view.updateNetworkState(true)
    }

    override fun onPlaybackStopped() {
        view.updateNetworkState(false)
        if (playTracked) {
            playTracked = false
            if (tvChannel == TvChannel.VIDEO) {
                articleVideoTracking.trackStop(trackingName, view.getCurrentPosition(), view.getDuration())
            } else {
                liveStreamTracking.trackStop(trackingName, view.getCurrentPosition())
            }
        }
    }

    override fun onPlaybackCompleted() {
        onPlaybackStopped()
    }
}
