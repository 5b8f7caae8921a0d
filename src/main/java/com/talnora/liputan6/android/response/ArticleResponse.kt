package com.talnora.liputan6.android.response

import com.talnora.liputan6.android.models.Tag
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse

/**
 * Written from its callers (adapter/api/ArticleAPIImpl, RelatedArticlesResponseMapper, [TopStoriesArticleResponse],
 * converter's toArticle): an article as the news API sends it (Gson), with the keys of the controllers'
 * models.Article and what the entity adds: its editors, last update, whether it has several pages, its headline
 * places on the home page and in its channel (9999 or missing: none), its slug and site (1 is this site).
 * [publishDate] and [updatedAt] are in seconds; [categoryId] is the article's section.
 */
data class ArticleResponse(val id: Long? = null,
                           val title: String? = null,
                           val shortDescription: String? = null,
                           val content: String? = null,
                           val type: String? = null,
                           val publishDate: Long? = null,
                           val updatedAt: Long? = null,
                           val categoryId: Long? = null,
                           val pageRequestCount: Int? = null,
                           val categoryName: String? = null,
                           val channelName: String? = null,
                           val canonicalUrl: String? = null,
                           val advertorial: Boolean? = null,
                           val multipage: Boolean? = null,
                           val headline: Boolean? = null,
                           val headlinePositionInHomepage: Int? = null,
                           val headlinePositionInChannel: Int? = null,
                           val images: List<ArticleImageResponse>? = null,
                           val videos: List<ArticleVideoResponse>? = null,
                           val reporters: List<ProfileApiResponse>? = null,
                           val editors: List<ProfileApiResponse>? = null,
                           val tags: List<Tag>? = null,
                           val slug: String? = null,
                           val siteId: Int? = null)
