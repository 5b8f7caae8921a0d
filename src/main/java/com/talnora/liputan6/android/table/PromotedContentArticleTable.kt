/*
 * Holds the table and column names that pair a channel id with an article id.
 */
package com.talnora.liputan6.android.table

object PromotedContentArticleTable {

    const val tableName = "promoted_content_article"

    object Column {
        const val columnChannelId = "channel_id"
        const val columnArticleId = "article_id"
    }
}
