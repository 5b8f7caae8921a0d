/*
 * Feeds the horizontal strip of promoted articles. Every row is inflated from one layout into a
 * PromotedArticleItemViewHolder, and binding copies the article's title and image URL into the
 * holder before updateUI renders it. Taps go to articleClickListener along with the article and
 * its position.
 */
package com.talnora.liputan6.android.ui.article.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article

class PromotedArticlesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var articles: List<Article> = emptyList()
  var articleClickListener: TopStoriesAdapter.OnPromotedContentArticleClickListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_promoted_article, parent, false)
    return PromotedArticleItemViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemHolder = holder as PromotedArticleItemViewHolder
    val article = articles.get(position)
    itemHolder.title = article.title
    itemHolder.imageUrl = article.imageUrl
    // The lambda captures this bind's article and position, but reads articleClickListener only
    // when tapped, so a listener set later is still used.
    itemHolder.clickAction = {
      articleClickListener?.onArticleClick(article, position)
    }
    itemHolder.updateUI()
  }

  override fun getItemCount(): Int {
    return articles.size
  }
}
