package com.talnora.liputan6.android.entity

/**
 * Written from its callers (converter/CursorConverters' toClip, adapter/storage/VideoHlsUrlMapper): one playable
 * clip of a video, at its [position] among the video's clips.
 */
data class Clip(val id: Long,
                val hlsUrl: String,
                val position: Int)
