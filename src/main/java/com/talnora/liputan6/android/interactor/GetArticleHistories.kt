/*
 * Reads the reader's whole article history. buildUseCaseObservable returns
 * historyStorage.getAllHistory(), and execute() returns what createExecutor of the UseCase base
 * yields; that base is built with the UI scheduler.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import com.talnora.liputan6.android.entity.History
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (GetArticleHistories_Factory, viewModel/HistoryViewModel): the articles the reader opened.
 */
class GetArticleHistories @Inject constructor(
        private val historyStorage: HistoryStorage,
        uiScheduler: Scheduler) : UseCase<List<History>>(uiScheduler) {

    fun execute(): UseCaseExecutor<List<History>> = createExecutor()

    /**
     * Each call asks storage anew for the full history list.
     */
    override fun buildUseCaseObservable(): Observable<List<History>> = historyStorage.getAllHistory()
}
