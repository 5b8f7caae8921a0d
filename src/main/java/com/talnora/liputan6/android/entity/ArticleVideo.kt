package com.talnora.liputan6.android.entity

/**
 * Written from its callers (converter/CursorConverters via toArticleVideo): a video of an article. No caller reads
 * a member yet; they come with the callers that read them (converter's toArticle is still out).
 */
class ArticleVideo
