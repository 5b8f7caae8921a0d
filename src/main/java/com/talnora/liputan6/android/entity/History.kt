package com.talnora.liputan6.android.entity

import android.content.ContentValues
import android.database.Cursor
import com.talnora.liputan6.android.table.HistoryTable

/**
 * Written from its callers (adapter/storage/HistoryStorageImpl, the article screen, ui/history): an article the
 * reader opened, with the article's [id] and [title] and when it was opened ([lastOpened], epoch milliseconds).
 */
data class History(val id: Long,
                   val title: String,
                   val lastOpened: Long)

/**
 * A new history row, not deleted.
 */
fun History.toContentValues(): ContentValues {
    val cv = ContentValues()

    cv.put(HistoryTable.Columns.columnArticleId, this.id)
    cv.put(HistoryTable.Columns.columnArticleTitle, this.title)
    cv.put(HistoryTable.Columns.columnLastOpened, this.lastOpened)
    cv.put(HistoryTable.Columns.columnIsDeleted, false)

    return cv
}

fun Cursor.toHistory() = History(id = getLong(getColumnIndex(HistoryTable.Columns.columnArticleId)),
        title = getString(getColumnIndex(HistoryTable.Columns.columnArticleTitle)).orEmpty(),
        lastOpened = getLong(getColumnIndex(HistoryTable.Columns.columnLastOpened))
)
