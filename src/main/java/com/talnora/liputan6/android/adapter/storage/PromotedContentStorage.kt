package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its implementation (PromotedContentStorageImpl): a channel's promoted content and the ids of its
 * articles, each kept by the channel id.
 */
interface PromotedContentStorage {
    fun getArticleIds(promotedContentId: Long): Observable<List<Long>>

    fun getPromotedContentInfo(promotedContentId: Long): Observable<PromotedContent>

    fun savePromotedContentInfo(promotedContent: PromotedContent): Observable<Unit>

    fun savePromotedContentArticleIds(promotedContentId: Long, articleIds: List<Long>): Observable<Unit>
}
