/*
 * Creates two SQLite tables for promoted content: one with a title, link and slug per channel, and
 * one pairing channel ids with article ids. Both statements use CREATE TABLE IF NOT EXISTS, so
 * applying the patch to a database that already has these tables leaves them untouched and raises
 * no error.
 */
package com.talnora.liputan6.android.database.patch

import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.database.DBPatch
import com.talnora.liputan6.android.table.PromotedContentArticleTable
import com.talnora.liputan6.android.table.PromotedContentTable

class PatchVersion15: DBPatch() {
    override fun apply(db: SQLiteDatabase) {
        // Channel id is the only primary key column, so each channel can hold at most one promoted
        // entry.
        val createPromotedContentTable ="""
                    CREATE TABLE IF NOT EXISTS ${PromotedContentTable.tableName} (
                        ${PromotedContentTable.Column.columnChannelId} INTEGER NOT NULL PRIMARY KEY,
                        ${PromotedContentTable.Column.columnTitle} TEXT NOT NULL,
                        ${PromotedContentTable.Column.columnLink} TEXT NOT NULL,
                        ${PromotedContentTable.Column.columnSlug} TEXT NOT NULL
                    )
                """

        // The composite primary key lets an article appear under many channels but rejects a
        // second row with the same channel and article id pair.
        val createPromotedContentArticleTable ="""
                    CREATE TABLE IF NOT EXISTS ${PromotedContentArticleTable.tableName} (
                        ${PromotedContentArticleTable.Column.columnChannelId} INTEGER NOT NULL,
                        ${PromotedContentArticleTable.Column.columnArticleId} INTEGER NOT NULL,
                        PRIMARY KEY(${PromotedContentArticleTable.Column.columnChannelId}, ${PromotedContentArticleTable.Column.columnArticleId})
                    )
                """
        db.execSQL(createPromotedContentTable)
        db.execSQL(createPromotedContentArticleTable)
    }
}
