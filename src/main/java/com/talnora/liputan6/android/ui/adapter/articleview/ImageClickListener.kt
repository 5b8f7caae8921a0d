package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View

/**
 * Written from its caller (ImageViewModel): a click on an image row tells the adapter its element.
 */
class ImageClickListener(private val viewModel: ImageViewModel) : View.OnClickListener {

  override fun onClick(view: View) {
    viewModel.clickElement()
  }
}
