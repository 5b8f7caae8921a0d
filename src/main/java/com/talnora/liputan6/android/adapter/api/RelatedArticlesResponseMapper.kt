/*
 * Converts each ArticleResponse in a related-articles list to an Article, keeping the order.
 * ArticleAPIImpl.getRelatedArticles uses it just before filterNotNull.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toArticle
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.response.ArticleResponse
import rx.functions.Func1

internal object RelatedArticlesResponseMapper : Func1<List<ArticleResponse>, List<Article>> {
    override fun call(t: List<ArticleResponse>): List<Article> =
        t.map(ArticleResponse::toArticle)
}
