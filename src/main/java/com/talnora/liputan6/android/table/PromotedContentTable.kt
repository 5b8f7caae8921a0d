/*
 * Holds the table and column names for promoted content rows: channel id, title, link and slug.
 */
package com.talnora.liputan6.android.table

object PromotedContentTable {

    const val tableName = "promoted_content_table"

    object Column {
        const val columnChannelId = "channel_id"
        const val columnTitle = "title"
        const val columnLink = "link"
        const val columnSlug = "slug"
    }
}
