/*
 * Fetches a channel's top stories and promoted content from the API, stores them, then reads the
 * stored result back. The invoke chain runs in a fixed order: save all articles (top stories plus
 * promoted ones), tag the promoted content with the channel id, reset headline positions, save the
 * promoted content and the home or channel list, then lower the stored oldest publish date. For
 * example, with stored date 400 and position-9999 articles dated 500 and 300, the stored date
 * becomes 300. Channel 188 uses the home storage paths; any other channel goes through its
 * category ids. The emitted pair is read back from storage, not taken from the API response.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.ArticleAPI
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage
import com.talnora.liputan6.android.adapter.storage.VideoStorage
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent

import rx.Observable

class FetchAndStoreTopStoriesImpl(
        private val articleAPI: ArticleAPI,
        private val articleStorage: ArticleStorage,
        private val promotedContentStorage: PromotedContentStorage,
        private val categoryStorage: CategoryStorage,
        private val videoStorage: VideoStorage
) : FetchAndStoreTopStories {
    // Channel 188 is the headline channel
    override operator fun invoke(channelId: Long): Observable<Pair<List<Article>, PromotedContent>> = articleAPI
            .getTopStoriesWithPromotedContent(channelId)
            .flatMap { response -> articleStorage
                    .saveArticles(response.first + response.second.articles)
                    .map { response }
            }
            .map { it.first to it.second.copy(channelId = channelId) }
            .flatMap { response -> resetHeadlinePosition(channelId).map { response } }
            .flatMap { (articles, promotedContent) -> promotedContentStorage
                    .savePromotedContent(promotedContent)
                    .flatMap { if (channelId == 188L) articleStorage.saveHomeArticles(articles)
                    else articleStorage.saveChannelArticles(articles) }
                    .map { articles }
            }
            .flatMap { articles ->
                // Keeps the oldest publish date of the articles whose position is 9999
                articles.filter { if (channelId == 188L) it.headlinePosition == 9999 else it.channelPosition == 9999 }
                        .map { it.publishDate }
                        .sortedBy { it }
                        .firstOrNull()
                        ?.let { oldestDate -> categoryStorage
                                .getOldestPublishDate(channelId)
                                .map { Math.min(it, oldestDate) }
                                .flatMap { categoryStorage.setOldestPublishDate(channelId, it) }
                        } ?: Observable.just(Unit)
            }
            .flatMap { getTopStoriesArticles(channelId)
                    .flatMap { articles -> getPromotedContent(channelId).map { articles to it } } }

    /**
     * Loads the stored promoted content and replaces its articles with the stored copies, sorted
     * by headlinePosition descending; the second sort is stable, so equal positions stay newest
     * publishDate first.
     */
    private fun getPromotedContent(channelId: Long) =
            promotedContentStorage.getPromotedContent(channelId)
                    .flatMap { promotedContent -> articleStorage
                            .getArticles(promotedContent.articles.map { it.id })
                            .map { articles -> articles
                                    .sortedByDescending { it.publishDate }
                                    .sortedByDescending { it.headlinePosition } }
                            .map { promotedContent.copy(articles = it) }
                    }

    /**
     * Reads the channel's stored oldest publish date to use as the offset for the top-story query.
     */
    private fun getTopStoriesArticles(channelId: Long) = categoryStorage.getOldestPublishDate(channelId)
            .flatMap { offset -> if (channelId == 188L)
                        // Channel 188 queries home stories; other channels query with their
                        // category ids.
                        articleStorage.getHomeTopStories(offset)
            else categoryStorage.getCategoryIds(channelId).flatMap { categoryIds ->
                articleStorage.getChannelTopStories(offset, categoryIds) } }

    /**
     * Clears headline positions before the home or channel list is saved, using home storage for
     * channel 188 and the category ids otherwise.
     */
    private fun resetHeadlinePosition(channelId: Long) = if (channelId == 188L) articleStorage.resetHomeHeadlinePosition()
    else categoryStorage.getCategoryIds(channelId).flatMap { categoryIds -> articleStorage.resetChannelHeadlinePosition(categoryIds) }
}
