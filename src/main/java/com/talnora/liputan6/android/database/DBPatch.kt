package com.talnora.liputan6.android.database

import android.database.sqlite.SQLiteDatabase

/**
 * Written from its callers (database/patch/PatchVersion15 and PatchVersion16, DatabaseHelper): one step of the
 * database's upgrade path, the SQL that brings a database up to its version.
 */
abstract class DBPatch {
    abstract fun apply(db: SQLiteDatabase)
}
