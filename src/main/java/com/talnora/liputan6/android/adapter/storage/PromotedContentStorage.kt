package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.ArticleType
import com.talnora.liputan6.android.entity.PromotedContent
import rx.Observable

/**
 * Written from its implementation (PromotedContentStorageImpl): a channel's promoted content and the ids of its
 * articles, each kept by the channel id. [savePromotedContent] and [getPromotedContent] (FetchAndStoreTopStoriesImpl
 * calls them) do both halves at once.
 */
interface PromotedContentStorage {
    fun getArticleIds(promotedContentId: Long): Observable<List<Long>>

    fun getPromotedContentInfo(promotedContentId: Long): Observable<PromotedContent>

    fun savePromotedContentInfo(promotedContent: PromotedContent): Observable<Unit>

    fun savePromotedContentArticleIds(promotedContentId: Long, articleIds: List<Long>): Observable<Unit>

    /** The promoted content, then the ids of its articles, under its channel id. */
    fun savePromotedContent(promotedContent: PromotedContent): Observable<Unit> =
            savePromotedContentInfo(promotedContent)
                    .flatMap { savePromotedContentArticleIds(promotedContent.channelId, promotedContent.articles.map { it.id }) }

    /**
     * The channel's stored promoted content with its articles as their ids only (nothing else of them is kept here:
     * the article storage gives them whole by those ids); none when the channel has none.
     */
    fun getPromotedContent(promotedContentId: Long): Observable<PromotedContent> =
            getPromotedContentInfo(promotedContentId)
                    .flatMap { info -> getArticleIds(promotedContentId).map { ids -> info.copy(articles = ids.map { articleId(it) }) } }

    private fun articleId(id: Long) = Article(id, "", "", "", emptyList(), emptyList(), emptyList(), 0, 0, emptyList(),
            emptyList(), emptyList(), 0, 0, ArticleType.TEXT, "", "", "", false, false, 9999, 9999, false)
}
