package com.talnora.liputan6.android.response

/**
 * Written from its callers (adapter/api/TopStoriesResponseMapper, converter's toPromotedContent): the promoted
 * content of a channel's top stories as the news API sends it (Gson): the channel's [id], its [title], [link],
 * [slug] and articles.
 */
data class PromotedContentResponse(val id: Long? = null,
                                   val title: String? = null,
                                   val link: String? = null,
                                   val slug: String? = null,
                                   val articles: List<ArticleResponse>? = null)
