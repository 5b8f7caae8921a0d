package com.talnora.liputan6.android.response

/**
 * Written from its callers (converter/CursorConverters, entity/Article's toContentValues): a video of an article as
 * the news API sends it (Gson); the articles table keeps them in this JSON form. No caller reads a field yet; they
 * come with the callers that read them (converter's toArticle is still out).
 */
class ArticleVideoResponse
