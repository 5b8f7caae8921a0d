package com.talnora.liputan6.android.entity

import android.content.ContentValues
import android.database.Cursor
import com.talnora.liputan6.android.table.PromotedContentTable.Column

/**
 * Articles are not stored; only the channel id, title, link and slug columns are written.
 */
fun PromotedContent.toContentValues(): ContentValues {
    val cv = ContentValues()

    cv.put(Column.columnChannelId, this.channelId)
    cv.put(Column.TITLE, this.displayName)
    cv.put(Column.LINK, this.link)
    cv.put(Column.SLUG, this.name)

    return cv
}

fun Cursor.fromCursor(): PromotedContent {
    val channelId = this.getLong(this.getColumnIndex(Column.columnChannelId))

    val displayName = this.getString(this.getColumnIndex(Column.TITLE))

    val link = this.getString(this.getColumnIndex(Column.LINK))

    val name = this.getString(this.getColumnIndex(Column.SLUG))

    // Rows carry no articles, so every object read back starts with an empty list.
    val articles = emptyList<Article>()

    return PromotedContent(channelId, displayName, link, name, articles)
}
