package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Article
import rx.Observable

/**
 * Written from its implementation (GetRelatedArticlesImpl) and caller (InteractorModule's factory, which only
 * provides it): an article's related articles, from storage while fresh, else fetched and stored.
 */
interface GetRelatedArticles {
    operator fun invoke(articleId: Long): Observable<List<Article>>
}
