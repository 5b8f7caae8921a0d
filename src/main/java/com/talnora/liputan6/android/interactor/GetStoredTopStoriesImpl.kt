/*
 * Reads a category's top stories from local storage, starting from the category's stored oldest
 * publish date. Category 188 passes that date alone to the home query, while any other category
 * also needs its id list for the channel query.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import com.talnora.liputan6.android.entity.Article
import rx.Observable

class GetStoredTopStoriesImpl(
    private val articleStorage: ArticleStorage,
    private val categoryStorage: CategoryStorage) : GetStoredTopStories {

    override fun invoke(categoryId: Long): Observable<List<Article>> =
        // The home category reads the home top stories directly
        if (categoryId == 188L) {
            categoryStorage.getOldestPublishDate(categoryId).flatMap {
                articleStorage.getHomeTopStories(it)
            }
        } else {
            // zip pairs the first item of each source, so nothing is emitted if either source
            // completes empty.
            Observable
                .zip(categoryStorage.getOldestPublishDate(categoryId), categoryStorage.getCategoryIds(categoryId)) { latestPage, categoryIds ->
                    Pair(latestPage, categoryIds)
                }
                .flatMap {
                    articleStorage.getChannelTopStories(it.first, it.second)
                }
        }
}
