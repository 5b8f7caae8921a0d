package com.talnora.liputan6.android.entity

/**
 * Written from its callers (converter/CursorConverters via toArticleVideo, converter/ModelConverter): a video of an
 * article, as models.Video holds it: a video of the video site by its [embeddedVideoId] (0: none), else its [url].
 */
data class ArticleVideo(val embeddedVideoId: Int,
                        val url: String)
