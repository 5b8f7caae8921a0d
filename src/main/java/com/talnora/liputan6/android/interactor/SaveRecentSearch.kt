package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (SaveRecentSearch_Factory, viewModel/SearchViewModel, SaveRecentSearchFilter,
 * SaveRecentSearchStore): adds a keyword to the reader's recent searches, as the newest, keeping the last
 * COLUMN_COUNT.
 */
class SaveRecentSearch @Inject constructor(
        val store: RecentSearchStorage,
        uiScheduler: Scheduler) : UseCase<Unit>(uiScheduler) {

    /** The keyword of the last save() call; read when execute() builds the observable. */
    var key: String = ""
        private set

    fun save(key: String): UseCaseExecutor<Unit> {
        this.key = key
        return createExecutor()
    }

    override fun buildUseCaseObservable(): Observable<Unit> = store.get()
            .map(SaveRecentSearchFilter<List<String>, List<String>>(this))
            .flatMap(SaveRecentSearchStore<List<String>, Observable<Unit>>(this))
}
