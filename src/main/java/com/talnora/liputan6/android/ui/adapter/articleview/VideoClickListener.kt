package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View

/**
 * Written from its caller (VideoViewModel): a click on a video row tells the adapter its element.
 */
class VideoClickListener(private val viewModel: VideoViewModel) : View.OnClickListener {

  override fun onClick(view: View) {
    viewModel.clickElement()
  }
}
