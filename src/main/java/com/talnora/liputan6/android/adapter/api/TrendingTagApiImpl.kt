/*
 * Loads the trending tags for a category from PublishingService, converts each one to an entity
 * Tag, and wraps errors in ApiErrorException.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.entity.Tag
import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable

class TrendingTagApiImpl(
    private val service: PublishingService
) : TrendingTagApi {

    override fun get(categoryId: Long): Observable<List<Tag>> =
        service.getTrendingTags(categoryId)
            .flatMapIterable { it }
            .map(TrendingTagResponseMapper)
            .toList()
            .compose(RxUtils.errorHandler(::ApiErrorException))
}
