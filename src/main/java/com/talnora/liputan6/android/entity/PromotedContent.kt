/*
 * Converts PromotedContent to and from database rows, writing and reading the same four
 * PromotedContentTable columns so that an item survives a round trip, except for its articles.
 */
package com.talnora.liputan6.android.entity

import android.content.ContentValues
import android.database.Cursor
import com.talnora.liputan6.android.table.PromotedContentTable.Column

fun PromotedContent.toContentValues(): ContentValues {
    val cv = ContentValues()

    cv.put(Column.columnChannelId, this.channelId)
    cv.put(Column.columnTitle, this.displayName)
    cv.put(Column.columnLink, this.link)
    cv.put(Column.columnSlug, this.name)

    return cv
}

/**
 * Each column's index is found with getColumnIndex. toContentValues writes no articles, so an item
 * read back always has an empty article list.
 */
fun Cursor.toPromotedContent(): PromotedContent {
    val channelId = this.getLong(this.getColumnIndex(Column.columnChannelId))

    val displayName = this.getString(this.getColumnIndex(Column.columnTitle))

    val link = this.getString(this.getColumnIndex(Column.columnLink))

    val name = this.getString(this.getColumnIndex(Column.columnSlug))

    val articles = emptyList<Article>()

    return PromotedContent(channelId, displayName, link, name, articles)
}
