package com.talnora.liputan6.android.ui.adapter.articleview

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.talnora.liputan6.android.extension.openLink

/**
 * Written from its caller (TextViewModel): a link of a text row in place of its URLSpan, opened in the app the way
 * its address says (ApplicationExtensions.openLink: an article, a tag, else the browser).
 */
class LinkClickable(private val span: URLSpan, private val url: String) : ClickableSpan() {

  override fun onClick(widget: View) {
    widget.context.openLink(url)
  }
}
