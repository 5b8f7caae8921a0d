/*
 * Holds the table and column names for tags: id, title and slug.
 */
package com.talnora.liputan6.android.table

object TagTable {

    const val tableName = "tag"

    object Columns {
        const val columnId = "id"
        const val columnTitle = "title"
        const val columnSlug = "slug"
    }
}
