/*
 * Implements ArticleAPI on top of PublishingService. Each method calls one endpoint, converts the
 * response models into Article entities, and wraps any error in ApiErrorException through
 * RxUtils.errorHandler.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.converter.toArticle
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent
import com.talnora.liputan6.android.v3.exception.ApiErrorException
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.lang.kotlin.filterNotNull

class ArticleAPIImpl(
    private val publishingService: PublishingService
) : ArticleAPI {

    /**
     * toInt keeps only the low 32 bits of the id, so an id above Int.MAX_VALUE is sent altered.
     * filterNotNull drops a null mapped list.
     */
    override fun getRelatedArticles(id: Long): Observable<List<Article>> =
        publishingService.getRelatedArticles(id.toInt()).map(RelatedArticlesResponseMapper)
            .filterNotNull().compose(RxUtils.errorHandler(::ApiErrorException))

    override fun getTopStoriesWithPromotedContent(id: Long): Observable<Pair<List<Article>, PromotedContent>> =
        publishingService.getHeadlineAndPromotedContent(id).map(TopStoriesResponseMapper)
            .compose(RxUtils.errorHandler(::ApiErrorException))

    /**
     * The page is flattened into single items so that null entries are dropped before conversion.
     * toList then gathers the converted items back into one list per response.
     */
    override fun getMoreArticles(page: Long, categoryId: Long): Observable<List<Article>> =
        publishingService.getMoreArticles(page, categoryId).flatMapIterable { it }.filterNotNull()
            .map { it.toArticle() }.toList()
            .compose(RxUtils.errorHandler(::ApiErrorException))
}
