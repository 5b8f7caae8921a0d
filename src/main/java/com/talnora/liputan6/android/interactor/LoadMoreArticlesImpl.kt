package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.ArticleAPI
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import com.talnora.liputan6.android.entity.Article
import rx.Observable

class LoadMoreArticlesImpl(
    private val articleAPI: ArticleAPI,
    private val articleStorage: ArticleStorage,
    private val categoryStorage: CategoryStorage) : LoadMoreArticles {

    /**
     * Same split as GetStoredTopStoriesImpl: category 188 skips the second category storage read.
     */
    private fun getTopStoriesArticles(categoryId: Long) =
        categoryStorage.a(categoryId).b { latestPage ->
            if (categoryId == 188L) {
                // A latestPage that is not a Long throws ClassCastException here.
                articleStorage.a(latestPage as Long)
            } else {
                categoryStorage.b(categoryId).b {
                    articleStorage.a(latestPage as Long, it)
                }
            }
        }

    /**
     * Steps run in order: fetch by stored page, store the articles, record the new page, then
     * re-read stored top stories as the result.
     */
    override fun invoke(categoryId: Long): Observable<List<Article>> =
        categoryStorage.a(categoryId).b { latestPage ->
            articleAPI.a(categoryId, latestPage as Long)
        }.b { articles ->
            articleStorage.a(articles as List<Article>).d {
                articles
            }
        }.b {
            // The lowest page among the loaded articles becomes the stored page
            val pages = (it as List<Article>).map { article -> article.n() }
            // With no articles the page is null, and the stored page is left unchanged.
            val page = pages.sortedWith(LoadMoreArticlesComparator()).firstOrNull()
            val storeLatestPage =
                if (page != null) {
                    categoryStorage.a(categoryId, page as Long)
                } else {
                    Observable.b(Unit)
                }

            getTopStoriesArticles(categoryId).b { topStoriesArticles ->
                storeLatestPage.d {
                    topStoriesArticles as List<Article>
                }
            }
        }
}
