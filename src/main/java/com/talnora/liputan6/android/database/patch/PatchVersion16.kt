/*
 * Creates a tag table and an article-to-tag link table. Each is guarded by IF NOT EXISTS, so
 * re-applying the patch to a database that already has them does nothing.
 */
package com.talnora.liputan6.android.database.patch

import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.database.DBPatch
import com.talnora.liputan6.android.table.ArticleTagTable
import com.talnora.liputan6.android.table.TagTable

class PatchVersion16: DBPatch() {
    override fun apply(db: SQLiteDatabase) {
        val createTagTable = """
                   CREATE TABLE IF NOT EXISTS ${TagTable.tableName} (
                        ${TagTable.Columns.columnId} INTEGER NOT NULL PRIMARY KEY,
                        ${TagTable.Columns.columnTitle} TEXT NOT NULL,
                        ${TagTable.Columns.columnSlug} TEXT NOT NULL
                    )
                """

        // Rows are keyed by their own id column, and the article and tag ids are not part of that
        // key, so the schema alone does not make an article and tag pair unique.
        val createArticleTagTable = """
                    CREATE TABLE IF NOT EXISTS ${ArticleTagTable.tableName} (
                        ${ArticleTagTable.Columns.columnId} INTEGER NOT NULL PRIMARY KEY,
                        ${ArticleTagTable.Columns.columnArticleId} INTEGER NOT NULL,
                        ${ArticleTagTable.Columns.columnTagId} INTEGER NOT NULL
                    )
                """
        db.execSQL(createTagTable)
        db.execSQL(createArticleTagTable)
    }
}
