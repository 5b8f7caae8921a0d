/*
 * Maps a live streaming detail response to the ArticleLiveStreaming of its first item. An empty
 * items list throws IndexOutOfBoundsException, which VideoAPIImpl avoids by filtering first.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.adapter.api.response.LiveStreamingDetailResponse
import com.talnora.liputan6.android.adapter.api.response.toLiveStreaming
import com.talnora.liputan6.android.entity.ArticleLiveStreaming
import rx.functions.Func1

internal object LiveStreamingDetailMapper : Func1<LiveStreamingDetailResponse,
        ArticleLiveStreaming> {
    override fun call(response: LiveStreamingDetailResponse) =
            response.items[0].toLiveStreaming()
}
