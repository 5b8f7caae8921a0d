/*
 * Shows one article image in a Fresco drawee and resizes the drawee to the loaded picture's
 * proportions. One click listener and one controller listener are created per holder, and each
 * receives this holder. bindData attaches that same controller listener to every new controller.
 * updateAspectRatio is a static helper that sets the drawee's aspect ratio from the image info.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.toUri
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ImageElement

class ImageViewModel(itemView: View) : ArticleElementViewModel(itemView) {
  private val listener: ImageListener

  init {
    itemView.setOnClickListener(ImageClickListener(this))
    listener = ImageListener(this)
  }

  override fun bindData(element: ArticleElement, position: Int) {
    element as ImageElement

    val draweeView = itemView.findViewById<SimpleDraweeView>(R.id.smartTagImage)!!
    // Passing the drawee's current controller lets Fresco reuse it when the holder is recycled for
    // another image.
    val controller = Fresco.newDraweeControllerBuilder()
        .setCallerContext(draweeView.context)
        .setUri(element.url.toUri())
        .setOldController(draweeView.controller)
        .setControllerListener(listener)
        .build()
    draweeView.controller = controller
  }

  companion object {
    @JvmStatic
    fun updateAspectRatio(imageViewModel: ImageViewModel, imageInfo: ImageInfo?) {
      if (imageInfo != null) {
        val draweeView = imageViewModel.itemView.findViewById<SimpleDraweeView>(R.id.smartTagImage)!!
        // Divides width by height as floats, so a 1200 by 800 image gives 1.5 rather than an
        // integer 1; a null imageInfo leaves the previous ratio in place.
        draweeView.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
      }
    }
  }
}
