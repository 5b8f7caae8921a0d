/*
 * A Func1 wrapper around toVideo, so that VideoAPIImpl.getVideoDetail can turn a
 * VideoDetailResponse into a Video inside Observable.map.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toVideo
import com.talnora.liputan6.android.entity.Video
import com.talnora.liputan6.android.v3.adapter.api.vidio.response.VideoDetailResponse
import rx.functions.Func1

internal object VideoDetailResponseMapper : Func1<VideoDetailResponse, Video> {
    override fun call(t: VideoDetailResponse): Video =
        t.toVideo()
}
