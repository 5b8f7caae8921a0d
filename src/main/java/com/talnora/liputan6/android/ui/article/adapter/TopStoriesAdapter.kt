/*
 * Extends ArticleAdListAdapter by splicing one extra row, the promoted articles block, in at
 * position 1 whenever articles2 is non-empty. Every other row is delegated to the base adapter
 * after toDataPosition shifts its position back. The promoted row is bound to a
 * PromotedArticlesContainerViewHolder that receives articles2, title, url and both click
 * listeners.
 */
package com.talnora.liputan6.android.ui.article.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.ui.adapter.ArticleAdListAdapter

class TopStoriesAdapter(private val context: Context) : ArticleAdListAdapter() {

  private var articleClickListener: OnPromotedContentArticleClickListener? = null
  private var titleClickListener: OnPromotedContentTitleClickListener? = null

  var title: String = ""
  var url: String = ""
  /**
   * Assigning refreshes the whole list, because filling or emptying articles2 adds or removes a
   * row and shifts the positions after it.
   */
  var articles2: List<Article> = emptyList()
    set(newValue) {
      field = newValue
      notifyDataSetChanged()
    }

  fun setArticleClickListener(listener: OnPromotedContentArticleClickListener?) {
    articleClickListener = listener
  }

  fun setTitleClickListener(listener: OnPromotedContentTitleClickListener?) {
    titleClickListener = listener
  }

  override fun getItemCount(): Int {
    val itemCount = super.getItemCount()
    // The extra row is added only when the base has rows. With 0 base rows the list stays empty
    // even if articles2 has items.
    return if (articles2.isNotEmpty() && itemCount > 0) itemCount + 1 else itemCount
  }

  // The promoted content row is inserted at position 1.
  override fun getItemViewType(position: Int): Int {
    // With 5 base rows and a non-empty articles2 there are 6 rows: row 0 maps to data 0, row 1 is
    // promoted, and rows 2 to 5 map to data 1 to 4.
    if (position == 1 && articles2.isNotEmpty()) {
      return R.layout.item_promoted_articles
    } else {
      return super.getItemViewType(toDataPosition(position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      R.layout.item_promoted_articles -> {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promoted_articles, parent, false)
        return PromotedArticlesContainerViewHolder(context, view)
      }
      else -> return super.onCreateViewHolder(parent, viewType)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PromotedArticlesContainerViewHolder) {
      holder.setArticles(articles2)
      holder.title = title
      holder.url = url
      holder.updateUI()
      // Setting the listeners after updateUI still works because the inner adapter and the header
      // read them only when tapped.
      holder.setArticleClickListener(articleClickListener)
      holder.setTitleClickListener(titleClickListener)
    } else {
      super.onBindViewHolder(holder, toDataPosition(position));
    }
  }

  private fun toDataPosition(position: Int): Int {
    // Position 0 is never shifted, since it lies before the promoted row.
    return if (position > 0 && articles2.isNotEmpty()) position - 1 else position;
  }

  public interface OnPromotedContentArticleClickListener {

    fun onArticleClick(article: Article, position: Int);
  }

  public interface OnPromotedContentTitleClickListener {

    fun onTitleClick(url: String, title: String);
  }
}
