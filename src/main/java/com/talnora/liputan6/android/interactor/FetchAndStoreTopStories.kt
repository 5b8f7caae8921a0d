package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its implementation (FetchAndStoreTopStoriesImpl) and callers (InteractorModule's factory,
 * ui/article/fragment/TopStoriesFragment, which only hold it): fetches a channel's top stories and promoted content,
 * stores them and emits them as stored.
 */
interface FetchAndStoreTopStories {
    operator fun invoke(channelId: Long): Observable<Pair<List<Article>, PromotedContent>>
}
