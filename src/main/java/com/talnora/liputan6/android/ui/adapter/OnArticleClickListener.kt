package com.talnora.liputan6.android.ui.adapter

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its caller (ArticleAdapter): told of each tap on an article row.
 */
interface OnArticleClickListener {
    fun onItemClick(article: Article)
}
