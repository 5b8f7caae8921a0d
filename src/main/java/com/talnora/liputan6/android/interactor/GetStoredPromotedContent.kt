package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvidesGetStoredPromotedContentFactory, ui/article/fragment/
 * TopStoriesFragment, viewmodel/TopStoriesViewModel): a channel's stored promoted content with its articles; none
 * when the channel has none stored.
 */
interface GetStoredPromotedContent {
    operator fun invoke(channelId: Long): Observable<PromotedContent>
}
