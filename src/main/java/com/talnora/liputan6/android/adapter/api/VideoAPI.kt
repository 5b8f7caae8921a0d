package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.ArticleLiveStreaming
import com.talnora.liputan6.android.entity.Video
import rx.Observable

/**
 * Written from its implementation (VideoAPIImpl): the video site's videos and live streams.
 */
interface VideoAPI {

    fun getVideoDetail(id: Long): Observable<Video>

    fun getLiveStreamingDetail(id: Long): Observable<ArticleLiveStreaming>
}
