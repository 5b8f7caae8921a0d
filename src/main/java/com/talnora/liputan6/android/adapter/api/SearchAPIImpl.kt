/*
 * Runs a keyword search on the auto-correcting PublishingService endpoint, maps the result to
 * Search, and wraps errors in ApiErrorException.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.entity.Search
import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.lang.kotlin.filterNotNull

class SearchAPIImpl(
    private val publishingService: PublishingService
) : SearchAPI {

    /**
     * The service takes limit before offset, which reverses the order of search's own parameters.
     * A null response is dropped, so nothing is emitted.
     */
    override fun search(keyword: String, offset: Int, limit: Int): Observable<Search> =
        publishingService.searchArticlesWithAutoCorrect(keyword, limit, offset).filterNotNull().map(SearchResponseMapper)
            .compose(RxUtils.errorHandler { throwable -> ApiErrorException(throwable) })
}
