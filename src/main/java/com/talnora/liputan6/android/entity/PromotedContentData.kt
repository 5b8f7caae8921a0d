package com.talnora.liputan6.android.entity

/**
 * Written from its callers (entity/PromotedContent.kt, adapter/api/TopStoriesResponseMapper,
 * interactor/FetchAndStoreTopStoriesImpl, adapter/storage/PromotedContentStorageImpl): a channel's promoted
 * content: its title ([displayName]), [link], slug ([name]) and articles. The first commit's PromotedContent.kt
 * holds only its table functions, so the class is here.
 */
data class PromotedContent(val channelId: Long,
                           val displayName: String,
                           val link: String,
                           val name: String,
                           val articles: List<Article>)
