/*
 * Ignores its input and returns the HLS url of the video's first clip, or null when it has no
 * clips.
 */
package com.talnora.liputan6.android.interactor.video

import com.talnora.liputan6.android.entity.Video
import rx.functions.Func1

internal class VideoClipUrlFunc(private val video: Video) : Func1<Any?, Any?> {
    override fun call(value: Any?): Any? = video.clips.firstOrNull()?.hlsUrl
}
