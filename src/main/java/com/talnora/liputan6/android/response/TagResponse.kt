package com.talnora.liputan6.android.response

/**
 * Written from its callers (converter/CursorConverters, extension/QueryExtension): a tag as the news API sends it
 * (Gson), with the number of articles under it. [displayName] is its [title] as lists show it.
 */
data class TagResponse(val id: Long,
                       val title: String,
                       val slug: String,
                       val isFollow: Boolean,
                       val totalArticle: Int = 0) {

    val displayName: String
        get() = title
}
