/*
 * Loads the next batch of a category's articles from the API, using the stored oldest publish date
 * as the cursor. It saves the batch, moves the cursor, and then emits the category's stored top
 * stories instead of the fetched batch. Chaining with flatMap makes the cursor write finish before
 * the reread that depends on it.
 */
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
     * Category 188 reads home top stories, while other categories first fetch the category's id
     * list for the channel query.
     */
    private fun getTopStoriesArticles(categoryId: Long) =
        categoryStorage.getOldestPublishDate(categoryId).flatMap { latestPage ->
            if (categoryId == 188L) {
                articleStorage.getHomeTopStories(latestPage as Long)
            } else {
                categoryStorage.getCategoryIds(categoryId).flatMap {
                    articleStorage.getChannelTopStories(latestPage as Long, it)
                }
            }
        }

    override fun invoke(categoryId: Long): Observable<List<Article>> =
        categoryStorage.getOldestPublishDate(categoryId).flatMap { latestPage ->
            articleAPI.getMoreArticles(latestPage as Long, categoryId)
        }.flatMap { articles ->
            articleStorage.saveArticles(articles as List<Article>).map {
                articles
            }
        }.flatMap {
            // The lowest page among the loaded articles becomes the stored page
            val pages = (it as List<Article>).map { article -> article.publishDate }
            // The first date under LoadMoreArticlesComparator becomes the new cursor, and an empty
            // batch gives null.
            val page = pages.sortedWith(LoadMoreArticlesComparator()).firstOrNull()
            val storeLatestPage =
                if (page != null) {
                    categoryStorage.setOldestPublishDate(categoryId, page as Long)
                } else {
                    // An empty batch leaves the cursor unchanged but still reaches the reread of
                    // top stories.
                    Observable.just(Unit)
                }

            storeLatestPage.flatMap {
                getTopStoriesArticles(categoryId).map { topStoriesArticles ->
                    topStoriesArticles as List<Article>
                }
            }
        }
}
