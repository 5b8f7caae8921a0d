/*
 * Holds one promoted article card. Callers assign title, imageUrl and clickAction, then call
 * updateUI to push the text and image into the views and subscribe to taps on the whole item.
 */
package com.talnora.liputan6.android.ui.article.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widgets.SquareSimpleDraweeView

class PromotedArticleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  var title: String = ""
  var imageUrl: String? = null
  var clickAction: (() -> Unit)? = null

  fun updateUI() {
    (itemView.findViewById<View>(R.id.promoted_article_title) as TextView).setText(title)
    (itemView.findViewById<View>(R.id.promoted_article_image) as SquareSimpleDraweeView).setImageURI(imageUrl)
    // The click subscription is bound to the item view's lifecycle, and clickAction is read at tap
    // time, so the most recently assigned action runs.
    RxView.clicks(itemView).map { Unit }
        .bindToLifecycle(itemView)
        .subscribe {
          clickAction?.invoke()
        }
  }
}
