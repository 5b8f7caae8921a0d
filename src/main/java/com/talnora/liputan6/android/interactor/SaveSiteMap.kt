package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.SiteMapStorage
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (InteractorModule_ProvideSaveSiteMapFactory: a site map storage and the UI scheduler;
 * viewModel/SearchViewModel: `save(search.sitemap)`, then run): keeps the search's site map (the name of each
 * site id) through [SiteMapStorage.save].
 */
class SaveSiteMap(
        private val siteMapStorage: SiteMapStorage,
        uiScheduler: Scheduler) : UseCase<Unit>(uiScheduler) {

    /** The site map of the last save() call; read when the executor builds the observable. */
    private var siteMap: Map<Int, String> = emptyMap()

    fun save(siteMap: Map<Int, String>): UseCaseExecutor<Unit> {
        this.siteMap = siteMap
        return createExecutor()
    }

    override fun buildUseCaseObservable(): Observable<Unit> = siteMapStorage.save(siteMap)
}
