package com.talnora.liputan6.android.adapter.storage

import rx.Observable

/**
 * Written from its callers (interactor/FetchAndStoreTopStoriesImpl, GetStoredTopStoriesImpl, LoadMoreArticlesImpl,
 * OldestDateQuery): a category's stored oldest article publish date, from which its top stories are read, and the
 * ids of the categories whose articles a channel shows.
 */
interface CategoryStorage {
    fun getOldestPublishDate(categoryId: Long): Observable<Long>

    fun setOldestPublishDate(categoryId: Long, publishDate: Long): Observable<Unit>

    fun getCategoryIds(categoryId: Long): Observable<List<Long>>

    /** The category's name; empty when the category is not stored (interactor/GetCategoryImpl, part 4). */
    fun getCategoryName(categoryId: Long): Observable<String>
}
