/*
 * Fetches video and live streaming details from VidioService and converts them to entities. Errors
 * become ApiErrorException, either through RxUtils.errorHandler or through composeApiError.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.VidioService
import com.talnora.liputan6.android.entity.ArticleLiveStreaming
import com.talnora.liputan6.android.entity.Video
import com.talnora.liputan6.android.extension.composeApiError
import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable

class VideoAPIImpl(
    private val vidioService: VidioService
) : VideoAPI {

    override fun getVideoDetail(id: Long): Observable<Video> =
            vidioService.getVideoDetail(id).map(VideoDetailResponseMapper)
                    .compose(RxUtils.errorHandler(::ApiErrorException))

    override fun getLiveStreamingDetail(id: Long): Observable<ArticleLiveStreaming> =
            vidioService.getLiveStreamingDetail(id).filter { it.items.isNotEmpty() }
                    .map(LiveStreamingDetailMapper)
                    .first()
                    .composeApiError()

}
