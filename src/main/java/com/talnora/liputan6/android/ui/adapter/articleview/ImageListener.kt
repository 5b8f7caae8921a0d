package com.talnora.liputan6.android.ui.adapter.articleview

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Written from its caller (ImageViewModel): once an image row's picture is loaded, the row takes its aspect ratio.
 */
class ImageListener(private val viewModel: ImageViewModel) : BaseControllerListener<ImageInfo>() {

  override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
    ImageViewModel.updateAspectRatio(viewModel, imageInfo)
  }
}
