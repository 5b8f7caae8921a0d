/*
 * Binds a video row. If the element already carries video data, its thumbnail loads right away.
 * Otherwise the video is fetched by id through the app's video manager, and the result goes to
 * VideoBindAction together with this holder, the element and its position. Failures go to
 * VideoBindErrorAction. The click listener is attached once per holder.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.getPublishingApp
import com.talnora.liputan6.android.extension.loadImage
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.VidioElement

class VideoViewModel(itemView: View) : ArticleElementViewModel(itemView) {
  init {
    itemView.setOnClickListener(VideoClickListener(this))
  }

  override fun bindData(element: ArticleElement, position: Int) {
    element as VidioElement
    // The thumbnail is only loaded directly when the video data is present.
    if (element.video != null) {
      itemView.findViewById<SimpleDraweeView>(R.id.smartTagVideoThumbnail)!!
          .loadImage(element.video.imageUrl)
    } else {
      // This path runs asynchronously, so the row is filled only after the subscription delivers.
      getPublishingApp().getManagerFactory()
          .videoManager()
          .loadVideo(element.videoId.toLong())
          .subscribe(VideoBindAction(this, element, position), VideoBindErrorAction)
    }
  }
}
