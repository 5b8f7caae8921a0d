package com.talnora.liputan6.android.ui.adapter.articleview

import android.util.Log
import com.talnora.liputan6.android.v3.model.Video
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.VidioElement
import rx.functions.Action1

/**
 * Written from its caller (VideoViewModel): the loaded video is kept on its element and the row is bound again
 * (the adapter's notifyItemChanged), now with the video's thumbnail.
 */
class VideoBindAction(
    private val viewModel: VideoViewModel,
    private val element: VidioElement,
    private val position: Int
) : Action1<Video> {

  override fun call(video: Video) {
    element.video = video
    viewModel.notifyItemChanged(position)
  }
}

/**
 * Written from its caller (VideoViewModel): a video that cannot be loaded is logged; its row stays as it is.
 */
object VideoBindErrorAction : Action1<Throwable> {

  override fun call(throwable: Throwable) {
    Log.w("VideoViewModel", "Video not loaded", throwable)
  }
}
