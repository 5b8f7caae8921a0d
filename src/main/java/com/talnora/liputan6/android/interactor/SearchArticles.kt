/*
 * Runs a paged article search as a UseCase. search() stores the keyword and page in fields, and
 * buildUseCaseObservable reads them back to query the API.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.SearchAPI
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.entity.Search
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class SearchArticles @Inject constructor(
        private val searchAPI: SearchAPI,
        private val articleStorage: ArticleStorage,
        uiScheduler: Scheduler) : UseCase<Search>(uiScheduler) {
    private var keyword: String = ""
    private var page: Int = 1

    companion object {
        /**
         * Number of results requested per page.
         */
        val PAGE_SIZE: Int = 15
    }

    fun search(keyword: String, page: Int): UseCaseExecutor<Search> {
        this.keyword = keyword
        this.page = page
        return createExecutor()
    }

    /**
     * Results are saved as non-headline articles before being passed on, and blank index names are
     * dropped. An empty API stream yields an empty Search instead of no emission.
     */
    override fun buildUseCaseObservable(): Observable<Search> {
        return searchAPI.search(keyword, page, PAGE_SIZE)
                .flatMap { search -> articleStorage.saveNonHeadlineArticles(search.articles).map { search } }
                .map {
                    it.copy(indexNames = it.indexNames.filterNot(String::isBlank).toList())
                }
                .defaultIfEmpty(Search(emptyList(), emptyList(), "", emptyMap()))
    }

}
