package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Article
import rx.Observable

/**
 * Written from its implementation (LoadMoreArticlesImpl) and callers (InteractorModule's factory,
 * ui/article/fragment/TopStoriesFragment, which only hold it): loads a category's next, older articles into storage
 * and emits its stored top stories.
 */
interface LoadMoreArticles {
    operator fun invoke(categoryId: Long): Observable<List<Article>>
}
