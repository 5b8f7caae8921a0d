/*
 * Exposes article history to a screen through publish subjects: the history list, a deleted item,
 * a clear event and a loading flag. refresh, delete and clear each run an interactor. After a
 * successful delete or clear, the matching subject fires and the list is fetched again and pushed
 * to historiesSubject. Errors are only printed. PublishSubjects deliver only what is emitted after
 * subscription, so observers must subscribe before calling refresh.
 */
package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.entity.History
import com.talnora.liputan6.android.interactor.ClearAllArticleHistory
import com.talnora.liputan6.android.interactor.DeleteHistoryArticle
import com.talnora.liputan6.android.interactor.GetArticleHistories
import com.talnora.liputan6.android.interactor.UseCase
import com.talnora.liputan6.android.tracker.HistoryTracker

import rx.subjects.PublishSubject

class HistoryViewModel(
        private val getArticleHistories: GetArticleHistories,
        private val deleteHistoryArticle: DeleteHistoryArticle,
        private val clearAllArticleHistory: ClearAllArticleHistory,
        private val historyTracker: HistoryTracker) {

    companion object {
        /**
         * Static entry point that the delete and clear success callbacks use to reload the list.
         */
        fun reloadHistories(model: HistoryViewModel) {
            model.reloadHistoryList()
        }
    }

    private val historiesSubject: PublishSubject<List<History>> = PublishSubject.create()
    fun getHistoriesSubject(): PublishSubject<List<History>> {
        return historiesSubject
    }

    private val deleteSubject: PublishSubject<History> = PublishSubject.create()
    fun getDeleteSubject(): PublishSubject<History> {
        return deleteSubject
    }

    private val clearSubject: PublishSubject<Unit> = PublishSubject.create()
    fun getClearSubject(): PublishSubject<Unit> {
        return clearSubject
    }

    private val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    fun getLoadingSubject(): PublishSubject<Boolean> {
        return loadingSubject
    }

    fun refresh() {
        reloadHistoryList()
    }

    fun clearAllHistory() {
        historyTracker.trackClearHistory()
        clearAllArticleHistory.execute().subscribe(
                { clearSubject.onNext(Unit); reloadHistories(this) },
                { it.printStackTrace() })
    }

    fun deleteHistory(history: History) {
        deleteHistoryArticle.execute(history).subscribe(
                { deleteSubject.onNext(history); reloadHistories(this) },
                { it.printStackTrace() })
    }

    private fun reloadHistoryList() {
        // Each list the interactor delivers is pushed to historiesSubject as is.
        getArticleHistories.execute().execute(
                { historiesSubject.onNext(it) },
                { it.printStackTrace() })
    }
}
