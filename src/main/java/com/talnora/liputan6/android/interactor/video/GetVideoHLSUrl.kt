package com.talnora.liputan6.android.interactor.video

import com.talnora.liputan6.android.adapter.api.VideoAPI
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (ui/videoview/activity/VideoViewActivity, which hands it to presenter/
 * VideoViewPresenterImpl; the piece VideoClipUrlFunc): the HLS address of a video of the video site, its first
 * clip's, observed on the UI scheduler. A video without a clip ends in a NoSuchElementException.
 */
class GetVideoHLSUrl @Inject constructor(
        private val videoAPI: VideoAPI,
        private val uiScheduler: Scheduler) {

    fun execute(videoId: Long): Observable<String> = videoAPI.getVideoDetail(videoId)
            .map { video -> VideoClipUrlFunc(video).call(video) as String? ?: throw NoSuchElementException("video $videoId has no clip") }
            .observeOn(uiScheduler)
}
