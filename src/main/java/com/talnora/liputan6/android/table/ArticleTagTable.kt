/*
 * Holds the table and column names that pair an article id with a tag id.
 */
package com.talnora.liputan6.android.table

object ArticleTagTable {

    const val tableName = "article_tag"

    object Columns {
        const val columnId = "id"
        const val columnArticleId = "article_id"
        const val columnTagId = "tag_id"
    }
}
