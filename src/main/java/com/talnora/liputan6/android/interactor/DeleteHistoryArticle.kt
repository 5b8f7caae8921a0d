package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import com.talnora.liputan6.android.entity.History
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (viewModel/HistoryViewModel, InteractorComponent.getDeleteHistoryInteractor):
 * removes one opened article from the reader's history, observed on the UI scheduler.
 */
class DeleteHistoryArticle @Inject constructor(
        private val historyStorage: HistoryStorage,
        private val uiScheduler: Scheduler) {

    fun execute(history: History): Observable<Unit> = historyStorage.deleteHistory(history)
            .observeOn(uiScheduler)
}
