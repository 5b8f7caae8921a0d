package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.Article
import rx.Observable

/**
 * Written from its implementation (ArticleStorageImpl) and callers (database/tasks, controllers): the stored
 * articles with their tags. The top stories are read from an oldest publish date on (the category's stored one):
 * the headline articles first, by their place, then the rest, newest first.
 */
interface ArticleStorage {
    fun getHomeTopStories(id: Long): Observable<List<Article>>

    fun getChannelTopStories(id: Long, categoryIds: List<Long>): Observable<List<Article>>

    fun getArticles(articleIds: List<Long>): Observable<List<Article>>

    fun resetHomeHeadlinePosition(): Observable<Unit>

    fun resetChannelHeadlinePosition(categoryIds: List<Long>): Observable<Unit>

    fun saveArticles(articles: List<Article>): Observable<Unit>

    fun saveNonHeadlineArticles(articles: List<Article>): Observable<Unit>

    fun saveHomeArticles(articles: List<Article>): Observable<Unit>

    fun saveChannelArticles(articles: List<Article>): Observable<Unit>

    fun removeAll(): Observable<Unit>

    fun getRelatedArticles(articleId: Long): Observable<List<Article>>

    fun updateRelatedArticleIds(articleId: Long, articleIds: List<Long>, updatedDate: Long): Observable<Unit>

    fun getRelatedUpdatedDate(articleId: Long): Observable<Long>
}
