package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/api/VideoAPIImpl, interactor/video/VideoClipUrlFunc): a video and its clips.
 */
data class Video(val clips: List<Clip>)
