package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.ArticleAPI
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.entity.Article

import java.util.Date

import rx.Observable

class GetRelatedArticlesImpl(
        private val articleStorage: ArticleStorage,
        private val articleApi: ArticleAPI
): GetRelatedArticles {
    /**
     * Stale and empty stored lists both end up empty and are dropped by filter. So does a missing
     * last update. switchIfEmpty then fetches. For example, 31 minutes since the last update
     * exceeds 1,800,000 ms and is refetched.
     */
    override fun invoke(articleId: Long): Observable<List<Article>> = articleStorage
            .getRelatedUpdatedDate(articleId)
            // Stored related articles older than 30 minutes are fetched again
            .map { Date().time - it > 30 * 60 * 1000L }
            .flatMap { if (it) Observable.just(emptyList<Article>()) else articleStorage.getRelatedArticles(articleId) }
            .filter { it.isNotEmpty() }
            .switchIfEmpty(fetchAndSaveRelated(articleId))

    /**
     * defer delays calling getRelatedArticles until subscription, so a fresh stored list makes no
     * request. Articles are saved before being linked, and the fetched list is emitted.
     */
    private fun fetchAndSaveRelated(articleId: Long): Observable<List<Article>> = Observable.defer {
        articleApi
                .getRelatedArticles(articleId)
                .flatMap { articles -> articleStorage
                        .saveNonHeadlineArticles(articles)
                        .map { articles } }
                .flatMap { articles -> articleStorage
                        .updateRelatedArticleIds(articleId, articles.map { it.id }, Date().time)
                        .map { articles } }
    }
}
