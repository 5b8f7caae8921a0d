package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.Tag
import rx.Observable

/**
 * Written from its implementation (TrendingTagApiImpl): a category's trending tags.
 */
interface TrendingTagApi {

    fun get(categoryId: Long): Observable<List<Tag>>
}
