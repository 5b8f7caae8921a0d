package com.talnora.liputan6.android.entity

/**
 * Written from its callers (converter/CursorConverters, ui/adapter/ArticleAdapter): one picture of an article.
 * Pictures found in the content HTML carry only their [url]; the other two are empty there.
 */
data class ArticleImage(val title: String,
                        val description: String,
                        val url: String)
