package com.talnora.liputan6.android.response

/**
 * Written from its caller (adapter/api/TopStoriesResponseMapper): a channel's top stories as the news API sends them
 * (Gson); either part may be missing.
 */
data class TopStoriesArticleResponse(val articles: List<ArticleResponse>?,
                                     val promotedContent: PromotedContentResponse?)
