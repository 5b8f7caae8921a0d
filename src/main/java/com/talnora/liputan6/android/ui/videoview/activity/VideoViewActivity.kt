/*
 * Plays a video or live stream full screen, with VideoViewPresenterImpl holding the logic and this
 * activity acting as its VideoIView. The presenter is built in init from interactors, and onCreate
 * feeds it the intent extras before calling start. Player events arrive through KmkExoListener and
 * go straight to the presenter. The presenter calls back to play an HLS URL, toggle the progress
 * bar, keep the screen on, or leave with an error toast. The setters and the listener are all in
 * place before presenter.start runs.
 */
package com.talnora.liputan6.android.ui.videoview.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer.ExoPlaybackException
import com.kmklabs.videoplayer.KmkExoListener
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.constant.TvChannel
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.showToast
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking
import com.talnora.liputan6.android.interactor.video.GetLiveStreamingById
import com.talnora.liputan6.android.interactor.video.GetVideoHLSUrl
import com.talnora.liputan6.android.presenter.VideoViewPresenter
import com.talnora.liputan6.android.presenter.VideoViewPresenterImpl
import com.talnora.liputan6.android.ui.common.BaseActivity
import com.talnora.liputan6.android.view.VideoIView
import kotlinx.android.synthetic.main.activity_video_view.*

class VideoViewActivity : BaseActivity(), VideoIView, KmkExoListener {

    // Intent extra keys; startVideoViewActivity fills only the name, id and channel ones.
    companion object {
        @JvmField val EXTRA_INDEX = "bkevi"
        @JvmField val EXTRA_STREAM_NAME = "bkhu"
        @JvmField val EXTRA_CHANNEL = "bktc"
        @JvmField val EXTRA_STREAM_ID = "bklsi"
    }

    private var keepScreenOn = false
    private val presenter: VideoViewPresenter
    private val videoHlsUrlInteractor: GetVideoHLSUrl
    private val liveStreamingInteractor: GetLiveStreamingById
    private val articleVideoTracking: ArticleVideoTracking
    private val liveStreamTracking: LiveStreamTracking

    // Falls back to 0 while videoView is not available, for example before the layout is set.
    override fun getCurrentPosition(): Long {
        return videoView?.getCurrentPosition() ?: 0L
    }

    override fun getDuration(): Long {
        return videoView?.getDuration() ?: 0L
    }

    // Keeps the screen awake while true and releases it when false; with no window only the field
    // changes.
    override fun updateNetworkState(keepScreenOn: Boolean) {
        this.keepScreenOn = keepScreenOn
        if (this.keepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Runs at construction, before onCreate, so the presenter exists before any lifecycle or
    // player callback arrives.
    init {
        videoHlsUrlInteractor = getInteractorComponent().getVideoHLSUrl()
        liveStreamingInteractor = getInteractorComponent().getLiveStreamingById()
        articleVideoTracking = getInteractorComponent().getArticleVideoTracking()
        liveStreamTracking = getInteractorComponent().getLiveStreamTracking()
        presenter = VideoViewPresenterImpl(this, liveStreamingInteractor, videoHlsUrlInteractor, articleVideoTracking, liveStreamTracking)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)

        val channelName = intent?.getStringExtra(EXTRA_CHANNEL) ?: ""
        // first() throws NoSuchElementException when no TvChannel key equals the extra, so every
        // caller must pass a valid channel key.
        val channel = TvChannel.values().filter { it.key == channelName }
        presenter.setTvChannel(channel.first())

        // -1 marks a missing extra; startVideoViewActivity sets the id but not the index or data,
        // so that path gives an index of -1 and an empty video URL.
        presenter.setLiveStreamingId(intent?.getLongExtra(EXTRA_STREAM_ID, -1L) ?: -1L)
        // The index is sent as an Int and widened to Long for the presenter.
        presenter.setVideoIndex(intent?.getIntExtra(EXTRA_INDEX, -1)?.toLong() ?: -1L)
        presenter.setStreamName(intent?.getStringExtra(EXTRA_STREAM_NAME) ?: "")
        presenter.setVideoUrl(intent?.data?.toString() ?: "")
        // Attached before start so playback that the presenter begins reports back to it.
        videoView.setListener(this)
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    // This and each player callback below pass straight to the presenter, with no state kept in
    // the activity.
    override fun onPlayerReady() {
        presenter.onPlayerReady()
    }

    override fun onSeekPosition(l: Long) {
        presenter.onSeekPosition(l)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        presenter.onVideoSizeChanged(width, height)
    }

    override fun onThrowable(e: Throwable) {
        presenter.onThrowable(e)
    }

    override fun onPlaybackError(e: ExoPlaybackException) {
        presenter.onPlaybackError(e)
    }

    override fun onPlaybackStarted() {
        presenter.onPlaybackStarted()
    }

    override fun onPlaybackPaused() {
        presenter.onPlaybackPaused()
    }

    override fun onPlaybackResumed() {
        presenter.onPlaybackResumed()
    }

    override fun onPlaybackStopped() {
        presenter.onPlaybackStopped()
    }

    override fun onPlaybackCompleted() {
        presenter.onPlaybackCompleted()
    }

    // Only shows the progress bar and does not touch videoView.
    override fun pauseVideo() {
        progressBar.visibility = View.VISIBLE
    }

    override fun resumeVideo() {
        progressBar.visibility = View.GONE
    }

    // Shows the tv_error toast and closes the screen instead of showing any controls.
    override fun showControls() {
        showToast(R.string.tv_error)
        finish()
    }

    override fun playVideo(hlsUrl: String) {
        videoView.play(hlsUrl)
    }

    // Pauses the player and reports the stop to the presenter itself.
    override fun hideControls() {
        videoView.pause()
        presenter.onPlaybackStopped()
    }
}
