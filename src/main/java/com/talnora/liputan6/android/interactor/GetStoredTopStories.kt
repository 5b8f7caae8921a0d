package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Article
import rx.Observable

/**
 * Written from its implementation (GetStoredTopStoriesImpl) and callers (InteractorModule's factory,
 * ui/article/fragment/TopStoriesFragment, which only hold it): a category's stored top stories.
 */
interface GetStoredTopStories {
    operator fun invoke(categoryId: Long): Observable<List<Article>>
}
