/*
 * Stores reading history in SQLite and exposes it through Observables. Each public operation
 * defers a helper factory built with this instance, so the work starts only on subscription, runs
 * on the io scheduler and goes through the shared DB error handler. The companion functions let
 * code outside the instance reach the private query and hide logic. Hiding sets a deleted flag
 * that queries skip by default, while deletion removes rows outright.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.entity.History
import com.talnora.liputan6.android.entity.toContentValues
import com.talnora.liputan6.android.entity.toHistory
import com.talnora.liputan6.android.table.HistoryTable
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.schedulers.Schedulers

class HistoryStorageImpl(val database: SQLiteDatabase) : HistoryStorage {

    override fun getAllHistory(): Observable<List<History>> =
        Observable.defer(HistoryGetAll(this))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<List<History>>())

    override fun getHistory(articleId: Long): Observable<History> =
        Observable.defer(HistoryGet(this, articleId))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<History>())

    override fun saveHistory(history: History): Observable<Unit> =
        Observable.defer(HistorySave(this, history))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<Unit>())

    override fun deleteHistory(history: History): Observable<Unit> =
        Observable.defer(HistoryDelete(this, history))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<Unit>())

    override fun deleteAllHistory(): Observable<Unit> =
        Observable.defer(HistoryDeleteAll(this))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<Unit>())

    // Flags rows as deleted instead of removing them; a null id affects every row.
    private fun hideHistory2(articleId: Long?) {
        // Only the deleted flag is written, so every other column of the matched rows keeps its
        // value.
        val values = ContentValues()
        values.put(HistoryTable.Columns.columnIsDeleted, true)
        if (articleId == null) {
            database.update(HistoryTable.tableName, values, null, null)
        } else {
            database.update(
                HistoryTable.tableName,
                values,
                "${HistoryTable.Columns.columnArticleId} = ?",
                arrayOf("$articleId")
            )
        }
    }

    /**
     * Builds a WHERE clause from the optional filters and returns matching rows newest first by
     * their last-opened time.
     */
    private fun queryHistories(articleId: Long?, includeDeleted: Boolean): List<History> {
        val whereConditions = mutableListOf<Pair<String, String>>()

        articleId?.let {
            whereConditions.add(Pair(HistoryTable.Columns.columnArticleId, it.toString()))
        }

        // Hidden rows are skipped unless explicitly requested.
        if (!includeDeleted) {
            // The flag is compared with the string "0", so only rows whose flag is stored as zero
            // match.
            whereConditions.add(Pair(HistoryTable.Columns.columnIsDeleted, "0"))
        }

        val whereClause: String?
        val whereArgs: Array<String>?
        if (whereConditions.isEmpty()) {
            whereClause = null
            whereArgs = null
        } else {
            whereArgs = whereConditions.map { it.second }.toTypedArray()
            // Example: articleId 42 with includeDeleted false gives "<articleId column>=? AND
            // <isDeleted column>=?" with arguments ["42", "0"], which stay in the same order as
            // the placeholders.
            whereClause = whereConditions.joinToString(separator = " AND ") { "${it.first}=?" }
        }

        val cursor = database.query(
            HistoryTable.tableName,
            null,
            whereClause,
            whereArgs,
            null,
            null,
            "${HistoryTable.Columns.columnLastOpened} DESC"
        )

        // use closes the cursor even if mapping a row throws; the list is presized to the cursor's
        // row count.
        cursor.use {
            val result = ArrayList<History>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.toHistory())
            }

            return result
        }
    }

    companion object {
        /**
         * Bridges to the private query so code holding an instance can run it with explicit
         * filters.
         */
        internal fun queryHistoriesFor(
            impl: HistoryStorageImpl,
            articleId: Long?,
            includeDeleted: Boolean
        ): List<History> = impl.queryHistories(articleId, includeDeleted)

        internal fun queryHistories(impl: HistoryStorageImpl, includeDeleted: Boolean): List<History> {
            return queryHistoriesFor(impl, null, includeDeleted)
        }

        internal fun hideAllHistory2(impl: HistoryStorageImpl) = impl.hideHistory2(null)

        /**
         * Removes the matching rows for good, unlike hideHistoryById, which only flags them.
         */
        internal fun deleteHistoryById(impl: HistoryStorageImpl, articleId: Long) {
            impl.database.delete(
                HistoryTable.tableName,
                "${HistoryTable.Columns.columnArticleId}=?",
                arrayOf(articleId.toString())
            )
        }

        internal fun insertHistory(impl: HistoryStorageImpl, history: History) {
            val values = history.toContentValues()
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the
            // check below turns that result into an exception.
            val id = impl.database.insert(HistoryTable.tableName, null, values)
            when (id) {
                -1L -> throw RuntimeException("Failed To Save")
            }
        }

        internal fun hideHistoryById(impl: HistoryStorageImpl, articleId: Long) = impl.hideHistory2(articleId)
    }
}
