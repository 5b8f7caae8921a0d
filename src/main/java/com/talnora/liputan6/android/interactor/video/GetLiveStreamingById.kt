package com.talnora.liputan6.android.interactor.video

import com.talnora.liputan6.android.adapter.api.VideoAPI
import com.talnora.liputan6.android.entity.ArticleLiveStreaming
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (ui/videoview/activity/VideoViewActivity, which hands it to presenter/
 * VideoViewPresenterImpl): a live stream of the video site by its id, observed on the UI scheduler. An unknown
 * stream ends without an item (VideoAPIImpl takes the first of the response's items).
 */
class GetLiveStreamingById @Inject constructor(
        private val videoAPI: VideoAPI,
        private val uiScheduler: Scheduler) {

    fun execute(liveStreamingId: Long): Observable<ArticleLiveStreaming> =
            videoAPI.getLiveStreamingDetail(liveStreamingId)
                    .observeOn(uiScheduler)
}
