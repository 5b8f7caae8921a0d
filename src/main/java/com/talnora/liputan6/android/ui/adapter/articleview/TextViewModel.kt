/*
 * Renders an article text element as a clickable, spanned paragraph. The HTML content is formatted
 * by ArticleUtil, and leading and trailing whitespace is trimmed while keeping the spans. Each
 * URLSpan is then swapped for a LinkClickable over the same range.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.etc.ArticleUtil
import com.talnora.liputan6.android.ui.widgets.JellyBeanSpanFixTextView
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.TextElement

class TextViewModel(itemView: View) : ArticleElementViewModel(itemView) {

  override fun bindData(element: ArticleElement, position: Int) {
    element as TextElement

    // A null content becomes an empty string, so an empty element yields an empty text view.
    val contentHtml = element.content ?: ""
    val textView = itemView.findViewById<JellyBeanSpanFixTextView>(R.id.smartTagTextContent)!!
    // LinkMovementMethod is needed for the click spans added below to receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()

    val sequence: CharSequence = ArticleUtil.formattedContent(contentHtml)
    var strBuilder = SpannableStringBuilder(sequence)

    // trim surrounding whitespace in place so the spans are kept
    var end = strBuilder.length - 1
    var start = 0
    // Any character at or below a space counts as whitespace. For example, "  Hi \n" (length 6)
    // ends with start at 2 and end at 3, so the deletes leave "Hi". The end is deleted first so
    // that start stays valid.
    while (start <= end && strBuilder[start] <= ' ') start++
    while (end >= start && strBuilder[end] <= ' ') end--
    strBuilder = strBuilder.delete(end + 1, strBuilder.length).delete(0, start)

    strBuilder.getSpans(0, sequence.length, URLSpan::class.java).forEach {
      val spanStart = strBuilder.getSpanStart(it)
      val spanEnd = strBuilder.getSpanEnd(it)
      val flags = strBuilder.getSpanFlags(it)

      // The replacement keeps the original URL, range and flags; the old span is removed so only
      // one handler remains.
      strBuilder.setSpan(LinkClickable(it, it.url), spanStart, spanEnd, flags)
      strBuilder.removeSpan(it)
    }
    textView.text = strBuilder
  }
}
