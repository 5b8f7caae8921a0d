package com.talnora.liputan6.android.adapter.api.response

import com.google.gson.annotations.SerializedName
import com.talnora.liputan6.android.entity.ArticleLiveStreaming

/**
 * Written from its callers (apis/VidioService, adapter/api/VideoAPIImpl, LiveStreamingDetailMapper): a live
 * stream as the video site's API sends it (Gson); [items] is empty when there is no such stream.
 */
data class LiveStreamingDetailResponse(val items: List<LiveStreamingItemResponse> = emptyList())

/**
 * One live stream: on air from [startTime] to [endTime], epoch milliseconds, played from [hlsUrl].
 */
data class LiveStreamingItemResponse(val id: Long = 0,
                                     val name: String? = null,
                                     @SerializedName("start_time") val startTime: Long = 0,
                                     @SerializedName("end_time") val endTime: Long = 0,
                                     @SerializedName("hls_url") val hlsUrl: String? = null)

fun LiveStreamingItemResponse.toLiveStreaming() = ArticleLiveStreaming(id = id,
        name = name.orEmpty(),
        startTime = startTime,
        endTime = endTime,
        hlsUrl = hlsUrl.orEmpty()
)
