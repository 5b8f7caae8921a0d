/*
 * Converts a top stories response into a pair of articles and promoted content. It substitutes
 * defaults so that neither half of the pair is ever null.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toArticle
import com.talnora.liputan6.android.converter.toPromotedContent
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent
import com.talnora.liputan6.android.response.TopStoriesArticleResponse
import rx.functions.Func1

internal object TopStoriesResponseMapper : Func1<TopStoriesArticleResponse, Pair<List<Article>, PromotedContent>> {
    override fun call(response: TopStoriesArticleResponse) =
        response
            .articles
            .orEmpty()
            .map { it.toArticle() }
            .let {
                val articles = it
                val promotedContent = response
                    .promotedContent
                    ?.toPromotedContent()
                    ?: PromotedContent(0, "", "", "", emptyList())

                articles to promotedContent
            }
}
