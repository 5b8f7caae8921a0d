package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its implementation (ArticleAPIImpl) and callers (the article interactors): the news
 * API's article lists as entities.
 */
interface ArticleAPI {

    fun getRelatedArticles(id: Long): Observable<List<Article>>

    /** A channel's top stories with its promoted content. */
    fun getTopStoriesWithPromotedContent(id: Long): Observable<Pair<List<Article>, PromotedContent>>

    /** A page (from 1) of a category's articles. */
    fun getMoreArticles(page: Long, categoryId: Long): Observable<List<Article>>
}
