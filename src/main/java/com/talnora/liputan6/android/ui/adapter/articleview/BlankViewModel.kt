package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement

/**
 * Written from its caller (ArticleViewAdapter): the row of an element the list does not show; it binds nothing.
 */
class BlankViewModel(itemView: View) : ArticleElementViewModel(itemView) {

  override fun bindData(element: ArticleElement, position: Int) {
  }
}
