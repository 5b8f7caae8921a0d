package com.talnora.liputan6.android.response

/**
 * Written from its callers (converter/CursorConverters, entity/Article's toContentValues): a picture of an article
 * as the news API sends it (Gson); the articles table keeps them in this JSON form.
 */
data class ArticleImageResponse(val title: String?,
                                val description: String?,
                                val url: String?)
