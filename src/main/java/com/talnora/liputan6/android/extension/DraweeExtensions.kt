package com.talnora.liputan6.android.extension

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Written from its callers (ui/adapter/articleview/TagHeaderViewModel, VideoViewModel): shows the picture at
 * [url]; a null or empty url keeps what the view shows.
 */
fun SimpleDraweeView.loadImage(url: String?) {
  if (!url.isNullOrEmpty()) {
    setImageURI(Uri.parse(url))
  }
}
