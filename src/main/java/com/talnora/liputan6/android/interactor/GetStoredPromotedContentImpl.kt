package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage
import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvidesGetStoredPromotedContentFactory hands it the two storages,
 * viewmodel/TopStoriesViewModel): the promoted content storage keeps the content's info and article ids, the
 * article storage the articles; read back in the order FetchAndStoreTopStoriesImpl emits them (headline position,
 * then newest first).
 */
class GetStoredPromotedContentImpl(
        private val articleStorage: ArticleStorage,
        private val promotedContentStorage: PromotedContentStorage) : GetStoredPromotedContent {

    override fun invoke(channelId: Long): Observable<PromotedContent> =
            promotedContentStorage.getPromotedContent(channelId)
                    .flatMap { promotedContent -> articleStorage
                            .getArticles(promotedContent.articles.map { it.id })
                            .map { articles -> articles
                                    .sortedByDescending { it.publishDate }
                                    .sortedByDescending { it.headlinePosition } }
                            .map { promotedContent.copy(articles = it) }
                    }
}
