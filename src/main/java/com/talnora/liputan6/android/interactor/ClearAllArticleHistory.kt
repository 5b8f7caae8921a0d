package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (viewModel/HistoryViewModel, InteractorComponent.getClearHistoriesInteractor):
 * removes every opened article from the reader's history, observed on the UI scheduler.
 */
class ClearAllArticleHistory @Inject constructor(
        private val historyStorage: HistoryStorage,
        private val uiScheduler: Scheduler) {

    fun execute(): Observable<Unit> = historyStorage.deleteAllHistory()
            .observeOn(uiScheduler)
}
