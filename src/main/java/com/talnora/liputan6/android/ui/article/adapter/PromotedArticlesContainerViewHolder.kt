/*
 * Renders the promoted-content block inside the top stories list: a header with a title, and a
 * horizontal RecyclerView backed by an inner adapter owned by this holder. setArticles and
 * setArticleClickListener pass straight through to that adapter, while title, url and the title
 * listener stay here for the header. updateUI wires the layout manager, adapter, title text and
 * header click into the views.
 */
package com.talnora.liputan6.android.ui.article.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article

class PromotedArticlesContainerViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

  private var titleClickListener: TopStoriesAdapter.OnPromotedContentTitleClickListener? = null

  /**
   * There is one inner adapter per holder, and it is reused each time this row is rebound.
   */
  private val adapter = PromotedArticlesAdapter(context)

  var title: String = ""
  var url: String = ""

  fun setArticles(value: List<Article>) {
    adapter.articles = value
  }

  fun setArticleClickListener(listener: TopStoriesAdapter.OnPromotedContentArticleClickListener?) {
    adapter.articleClickListener = listener
  }

  fun setTitleClickListener(listener: TopStoriesAdapter.OnPromotedContentTitleClickListener?) {
    titleClickListener = listener
  }

  fun updateUI() {
    (itemView.findViewById<View>(R.id.promoted_articles_list) as RecyclerView).setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
    (itemView.findViewById<View>(R.id.promoted_articles_list) as RecyclerView).setAdapter(adapter)
    (itemView.findViewById<View>(R.id.promoted_articles_title) as TextView).setText(title)
    (itemView.findViewById<View>(R.id.promoted_articles_header) as LinearLayout).setOnClickListener {
      // url and title are read when the header is tapped, not when updateUI ran.
      titleClickListener?.onTitleClick(url, title)
    }
  }
}
