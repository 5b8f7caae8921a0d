package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.History
import rx.Observable

/**
 * Written from its implementation (HistoryStorageImpl): the articles the reader opened.
 */
interface HistoryStorage {
    fun getAllHistory(): Observable<List<History>>

    fun getHistory(articleId: Long): Observable<History>

    fun saveHistory(history: History): Observable<Unit>

    fun deleteHistory(history: History): Observable<Unit>

    fun deleteAllHistory(): Observable<Unit>
}
