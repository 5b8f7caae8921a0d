package com.talnora.liputan6.android.response

/**
 * Written from its callers (converter/CursorConverters, entity/Article's toContentValues): a video of an article as
 * the news API sends it (Gson, the keys of models.Video); the articles table keeps them in this JSON form.
 */
data class ArticleVideoResponse(val embeddedVideoId: Int?,
                                val url: String?)
