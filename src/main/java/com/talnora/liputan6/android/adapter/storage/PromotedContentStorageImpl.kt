/*
 * Stores promoted-content records and the article ids linked to each one in SQLite, and exposes
 * each public read and write as an RxJava Observable that subscribes on the io scheduler and
 * passes through RxUtils.withDBErrorHandler. Reads defer their query until subscription, turn the
 * returned Cursor into a stream of rows with toObservable, and map each row to a value.
 * savePromotedContentInfo picks update or insert by first calling hasPromotedContent.
 * savePromotedContentArticleIds replaces a channel's whole id set inside one transaction. Rows in
 * both tables are matched on the channel id column, which callers pass as promotedContentId.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.converter.toObservable
import com.talnora.liputan6.android.entity.PromotedContent
import com.talnora.liputan6.android.entity.toContentValues
import com.talnora.liputan6.android.entity.toPromotedContent
import com.talnora.liputan6.android.table.PromotedContentArticleTable
import com.talnora.liputan6.android.table.PromotedContentTable
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.schedulers.Schedulers

class PromotedContentStorageImpl(private val sqLiteDatabase: SQLiteDatabase) : PromotedContentStorage {

    override fun getArticleIds(promotedContentId: Long): Observable<List<Long>> {
        // Deferring means the query runs only when subscribed, on the io thread chosen below, and
        // each new subscriber gets a fresh query.
        return Observable.defer {
            Observable.just(sqLiteDatabase.query(PromotedContentArticleTable.tableName, null,
                    "${PromotedContentArticleTable.Column.columnChannelId} = ?", arrayOf("$promotedContentId"), null, null, null))
        }
                .toSingle()
                .flatMapObservable { cursor ->
                    val articleIdIndex = cursor.getColumnIndex(PromotedContentArticleTable.Column.columnArticleId)
                    // The column index is looked up once, outside the per-row lambda; toList then
                    // gathers the ids, so a channel with no rows yields an empty list instead of
                    // no emission.
                    toObservable(cursor) { it.getLong(articleIdIndex) }
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<List<Long>>())
    }

    /**
     * Emits one PromotedContent per matching row; with no matching row the stream completes
     * without emitting anything.
     */
    override fun getPromotedContentInfo(promotedContentId: Long): Observable<PromotedContent> {
        return Observable.defer {
            Observable.just(sqLiteDatabase.query(PromotedContentTable.tableName, null,
                    "${PromotedContentArticleTable.Column.columnChannelId} = ?", arrayOf("$promotedContentId"), null, null, null))
        }
                .toSingle()
                .flatMapObservable { cursor -> toObservable(cursor) { it.toPromotedContent() } }
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<PromotedContent>())
    }

    override fun savePromotedContentInfo(promotedContent: PromotedContent): Observable<Unit> {
        return Observable.defer {
            // The existence check sits inside defer, so it runs at subscription on the io thread,
            // together with the write it chooses.
            if (hasPromotedContent(promotedContent.channelId)) {
                sqLiteDatabase.update(PromotedContentTable.tableName, promotedContent.toContentValues(),
                        "${PromotedContentTable.Column.columnChannelId} = ?", arrayOf("${promotedContent.channelId}"))
            } else {
                sqLiteDatabase.insert(PromotedContentTable.tableName, null, promotedContent.toContentValues())
            }
            Observable.just(Unit)
        }
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<Unit>())
    }

    /**
     * Replaces rather than merges. If channel 7 held ids [1, 2] and this is called with [3], only
     * 3 remains afterwards, and an empty list clears the channel. If any step throws before
     * setTransactionSuccessful, endTransaction rolls back and the old rows stay.
     */
    override fun savePromotedContentArticleIds(promotedContentId: Long, articleIds: List<Long>): Observable<Unit> {
        return Observable.defer {
            sqLiteDatabase.beginTransaction()
            try {
                sqLiteDatabase.delete(PromotedContentArticleTable.tableName, "${PromotedContentArticleTable.Column.columnChannelId}=?", arrayOf("$promotedContentId"))
                articleIds.forEach {
                    val values = ContentValues().apply {
                        put(PromotedContentArticleTable.Column.columnChannelId, promotedContentId)
                        put(PromotedContentArticleTable.Column.columnArticleId, it)
                    }
                    sqLiteDatabase.insert(PromotedContentArticleTable.tableName, null, values)
                }
                sqLiteDatabase.setTransactionSuccessful()
            } finally {
                sqLiteDatabase.endTransaction()
            }
            Observable.just(Unit)
        }
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<Unit>())
    }

    /**
     * Fetches only the channel id column and returns true when at least one row matches. use
     * closes the cursor, and a null cursor falls through to false.
     */
    private fun hasPromotedContent(promotedContentId: Long): Boolean {
        sqLiteDatabase.query(PromotedContentTable.tableName, arrayOf(PromotedContentTable.Column.columnChannelId), "${PromotedContentTable.Column.columnChannelId}=?",
                arrayOf("$promotedContentId"), null, null, null) ?.use {
            return it.count > 0
        }
        return false
    }
}
