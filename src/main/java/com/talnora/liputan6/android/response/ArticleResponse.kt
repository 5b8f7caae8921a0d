package com.talnora.liputan6.android.response

/**
 * Written from its callers (adapter/api/ArticleAPIImpl, RelatedArticlesResponseMapper, [TopStoriesArticleResponse]):
 * an article as the news API sends it (Gson). No caller reads a field yet; they come with the callers that read
 * them (converter's toArticle is still out).
 */
class ArticleResponse
