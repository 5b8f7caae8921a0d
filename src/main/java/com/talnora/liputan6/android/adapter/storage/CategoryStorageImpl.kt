/*
 * Keeps each category's oldest publish date, its name, and the id list of a category with its
 * children. Three methods build their query inline and close the cursor with use. The oldest date
 * is read through OldestDateQuery, which is given this instance. All four methods end in the same
 * io-scheduler and withDBErrorHandler steps.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Written from its callers (injection/module/AdapterModule, OldestDateQuery, the interactors): the categories table.
 * Each call is deferred, so its query runs on subscription, on the io scheduler.
 */
class CategoryStorageImpl(val database: SQLiteDatabase) : CategoryStorage {

    override fun getOldestPublishDate(categoryId: Long): Observable<Long> =
        Observable.defer(OldestDateQuery(this, categoryId))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<Long>())

    override fun setOldestPublishDate(categoryId: Long, publishDate: Long): Observable<Unit> =
        Observable.defer {
            val values = ContentValues()
            values.put("oldestArticlePublishDate", publishDate)
            // Only the matching row changes; an unknown categoryId updates nothing and still emits
            // Unit.
            database.update("categories", values, "_id = ?", arrayOf(categoryId.toString()))
            Observable.just(Unit)
        }
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<Unit>())

    /**
     * The category and its children: a channel's articles sit in either.
     */
    override fun getCategoryIds(categoryId: Long): Observable<List<Long>> =
        Observable.defer {
            // The same id binds both markers: for category 5 with children 11 and 12, the result
            // holds 5, 11 and 12, in whatever order SQLite returns them.
            val ids = database.query("categories", arrayOf("_id"), "_id = ? OR parentId = ?",
                arrayOf(categoryId.toString(), categoryId.toString()), null, null, null).use {
                // The sequence ends at the first failed moveToNext, so every row is read exactly
                // once.
                generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList()
            }
            Observable.just(ids)
        }
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<List<Long>>())

    override fun getCategoryName(categoryId: Long): Observable<String> =
        Observable.defer {
            val name = database.query("categories", arrayOf("name"), "_id = ?",
                arrayOf(categoryId.toString()), null, null, null).use {
                // orEmpty turns a NULL name into "", so a stored row without a name looks the same
                // as an absent category.
                if (it.moveToFirst()) it.getString(0).orEmpty() else ""
            }
            Observable.just(name)
        }
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.withDBErrorHandler<String>())
}
