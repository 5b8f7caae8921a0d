/*
 * Holds the table and column names for history rows: article id, title, last-opened value and an
 * is_deleted column.
 */
package com.talnora.liputan6.android.table

object HistoryTable {

    const val tableName = "history_table"

    object Columns {
        const val columnArticleId = "article_id"
        const val columnArticleTitle = "article_title"
        const val columnLastOpened = "last_opened"

        const val columnIsDeleted = "is_deleted"
    }
}
