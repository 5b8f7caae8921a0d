package com.talnora.liputan6.android.entity

/**
 * Written from its callers (ArticleViewTextFragment.OpenLiveStreaming, ui/videoview/activity/VideoViewActivityKt): a live stream
 * embedded in an article, on air from [startTime] to [endTime] (epoch milliseconds), played from [hlsUrl].
 */
data class ArticleLiveStreaming(val id: Long,
                                val name: String,
                                val startTime: Long,
                                val endTime: Long,
                                val hlsUrl: String)
