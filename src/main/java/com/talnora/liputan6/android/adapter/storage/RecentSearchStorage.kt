package com.talnora.liputan6.android.adapter.storage

import rx.Observable

/**
 * Written from its implementation (RecentSearchStorageImpl): the reader's recent search keywords.
 */
interface RecentSearchStorage {
    fun save(keywords: List<String>): Observable<Unit>

    fun get(): Observable<List<String>>

    fun delete(keyword: String): Observable<Unit>
}
