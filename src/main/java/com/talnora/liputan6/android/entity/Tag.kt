package com.talnora.liputan6.android.entity

import android.content.ContentValues
import com.talnora.liputan6.android.table.TagTable

/**
 * Written from its callers (converter/CursorConverters, adapter/storage/ArticleStorageImpl, ExploreAdapter): a tag
 * of an article. [name] is its [title] as lists show it; [isSmartTopic] marks a tag that has a topic page.
 */
data class Tag(val id: Long,
               val title: String,
               val slug: String,
               val isFollow: Boolean,
               val isSmartTopic: Boolean = false) {

    val name: String
        get() = title
}

/**
 * The row of the tag table: id, title and slug.
 */
fun Tag.toContentValues(): ContentValues {
    val cv = ContentValues()

    cv.put(TagTable.Columns.columnId, this.id)
    cv.put(TagTable.Columns.columnTitle, this.title)
    cv.put(TagTable.Columns.columnSlug, this.slug)

    return cv
}
