package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.History
import rx.Observable
import rx.functions.Func0

/**
 * Written from their caller (HistoryStorageImpl): its deferred work, through its companion's helpers. Deleted
 * (hidden) rows are not read; deleting hides a row, and saving replaces the article's row by a new, shown one.
 */
internal class HistoryGetAll(private val storage: HistoryStorageImpl) : Func0<Observable<List<History>>> {
    override fun call(): Observable<List<History>> =
        Observable.just(HistoryStorageImpl.queryHistories(storage, false))
}

/**
 * Emits null when the article is not in the history.
 */
internal class HistoryGet(private val storage: HistoryStorageImpl, private val articleId: Long) : Func0<Observable<History>> {
    override fun call(): Observable<History> =
        Observable.just(HistoryStorageImpl.queryHistoriesFor(storage, articleId, false).firstOrNull())
}

internal class HistorySave(private val storage: HistoryStorageImpl, private val history: History) : Func0<Observable<Unit>> {
    override fun call(): Observable<Unit> {
        HistoryStorageImpl.deleteHistoryById(storage, history.id)
        HistoryStorageImpl.insertHistory(storage, history)
        return Observable.just(Unit)
    }
}

internal class HistoryDelete(private val storage: HistoryStorageImpl, private val history: History) : Func0<Observable<Unit>> {
    override fun call(): Observable<Unit> {
        HistoryStorageImpl.hideHistoryById(storage, history.id)
        return Observable.just(Unit)
    }
}

internal class HistoryDeleteAll(private val storage: HistoryStorageImpl) : Func0<Observable<Unit>> {
    override fun call(): Observable<Unit> {
        HistoryStorageImpl.hideAllHistory2(storage)
        return Observable.just(Unit)
    }
}
