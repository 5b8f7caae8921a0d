/*
 * Adapter whose article data is a list that is replaced whole, with a full refresh each time.
 */
package com.talnora.liputan6.android.ui.adapter

import com.talnora.liputan6.android.entity.Article

open class ArticleAdListAdapter : ArticleAdAdapter() {

    private var articles: List<Article> = emptyList()

    fun getArticles(): List<Article> = this.articles

    /**
     * The ad positions in ArticleAdAdapter depend on the article count, so a full notify keeps the
     * ad rows in step.
     */
    fun setArticles(value: List<Article>) {
        this.articles = value
        notifyDataSetChanged()
    }

    final override fun getArticle(position: Int): Article = this.articles.get(position)

    final override fun getArticleCount(): Int = this.articles.size

}
