/*
 * Fills a section heading row with its text and hides the heading when that text is empty.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widgets.JellyBeanSpanFixTextView
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SectionElement

class SectionViewModel(itemView: View) : ArticleElementViewModel(itemView) {

  override fun bindData(element: ArticleElement, position: Int) {
    element as SectionElement

    itemView.findViewById<JellyBeanSpanFixTextView>(R.id.smartTagSection)!!.text = element.text
    // GONE rather than INVISIBLE, so an empty heading takes no space; setting VISIBLE again
    // restores a recycled row that was hidden earlier.
    itemView.findViewById<JellyBeanSpanFixTextView>(R.id.smartTagSection)!!.visibility = if (element.text.isEmpty()) View.GONE else View.VISIBLE
  }
}
