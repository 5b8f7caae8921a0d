/*
 * Looks up a category's stored oldest article publish date and emits it as a single-value
 * Observable; the query runs when call is invoked.
 */
package com.talnora.liputan6.android.adapter.storage

import rx.Observable
import rx.functions.Func0

internal class OldestDateQuery(private val storage: CategoryStorageImpl, private val categoryId: Long) : Func0<Observable<Long>> {

    override fun call(): Observable<Long> {
        return queryOldestDate()
    }

    private fun queryOldestDate(): Observable<Long> {
        val cursor = storage.database.query(
            "categories",
            arrayOf("oldestArticlePublishDate"),
            "_id = ?",
            arrayOf(categoryId.toString()),
            null,
            null,
            null
        )
        // This initial value is emitted unchanged when no category row has the given id.
        var oldestDate = Long.MIN_VALUE
        val indexPublishDate = cursor.getColumnIndex("oldestArticlePublishDate")
        cursor.use {
            if (it.moveToNext()) {
                oldestDate = it.getLong(indexPublishDate)
            }
        }
        return Observable.just(oldestDate)
    }
}
