package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import com.talnora.liputan6.android.entity.History
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (SaveHistoryArticle_Factory, ui/article_view/fragments/ArticleViewContainerFragment):
 * records an opened article in the reader's history, observed on the UI scheduler.
 */
class SaveHistoryArticle @Inject constructor(
        private val historyStorage: HistoryStorage,
        private val uiScheduler: Scheduler) {

    fun execute(history: History): Observable<Unit> = historyStorage.saveHistory(history)
            .observeOn(uiScheduler)
}
