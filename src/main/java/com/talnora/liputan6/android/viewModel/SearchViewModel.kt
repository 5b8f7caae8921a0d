/*
 * Drives a search screen through Rx subjects: the view writes query text into searchQuerySubject
 * and calls submitSearch, retrySearch, onSuggestionClicked or loadMore, and the model answers with
 * loading state, results, tags, sitemap, a spelling suggestion and one-shot signals. A new search
 * resets paging and replaces the shown articles, while loadMore fetches the next page of the last
 * performed query and appends it. The private fields searchQuery, canLoadMore and currentPage
 * carry paging state between these calls, and loadingSubject blocks retries, suggestion clicks and
 * page loads while a request runs.
 */
package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.interactor.SaveRecentSearch
import com.talnora.liputan6.android.interactor.SaveSiteMap
import com.talnora.liputan6.android.interactor.SearchArticles
import com.talnora.liputan6.android.interactor.UseCase.UseCaseExecutor
import com.talnora.liputan6.android.tracker.SearchTracker
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.PublishSubject

class SearchViewModel(
        private val saveRecentSearch: SaveRecentSearch,
        private val searchArticles: SearchArticles,
        private val searchTracker: SearchTracker,
        private val saveSiteMap: SaveSiteMap
) {
    /**
     * Query of the last performed search; loadMore pages this value rather than the live
     * searchQuerySubject text, so editing the field without submitting doesn't change what further
     * pages are fetched for.
     */
    private var searchQuery = ""
    /**
     * Set from whether the last fetched page was full; once false, loadMore does nothing until a
     * later search gets a full page.
     */
    private var canLoadMore = true
    /**
     * Next page to request: performSearch sets 1 and each full page advances it, so after a full
     * first page it holds 2.
     */
    private var currentPage = 1

    /**
     * Current query text; submit, retry and suggestion clicks read it, and a suggestion click
     * overwrites it.
     */
    val searchQuerySubject = BehaviorSubject("")
    val loadingSubject = BehaviorSubject(false)
    val articlesSubject = BehaviorSubject<List<Article>>(emptyList())
    val tagsSubject = BehaviorSubject<List<String>>(emptyList())
    val sitemapSubject = BehaviorSubject<Map<Int, String>>(emptyMap())
    val suggestionSubject = BehaviorSubject("")
    val searchDoneSubject = BehaviorSubject(false)
    /**
     * These publish subjects carry one-off events without replaying them to later subscribers,
     * unlike the behavior subjects above, which hold state.
     */
    val newSearchSignal = PublishSubject<Unit>()
    val emptyResultSignal = PublishSubject<Unit>()
    val errorSignal = PublishSubject<Unit>()
    val articleClickSubject = PublishSubject<Article>()

    fun submitSearch() {
        // A null or empty query does nothing at all: no tracking and no request.
        val query: String = searchQuerySubject.value ?: ""
        if (query.isNotEmpty()) {
            searchTracker.trackSearch(query)
            performSearch(query)
        }
    }

    fun retrySearch() {
        val query = searchQuerySubject.value ?: ""
        // Ignored while a request is running or the query is empty; otherwise it reports the query
        // as submitted and runs a fresh search from page 1.
        if (loadingSubject.value || query.isEmpty()) return
        searchTracker.trackSearchSubmitted(query)
        performSearch(query)
    }

    fun onArticleClicked(article: Article) {
        searchTracker.trackArticleSelected(article)
        articleClickSubject.onNext(article)
    }

    fun onSuggestionClicked(suggestion: String) {
        // The suggestion is written into the query subject first so that retrySearch, which reads
        // that subject, searches for the suggestion.
        if (loadingSubject.value) return
        searchQuerySubject.onNext(suggestion)
        searchTracker.trackSuggestionSelected(suggestion)
        retrySearch()
    }

    fun loadMore() {
        // Needs an idle model, a previous full page and an already performed query.
        if (loadingSubject.value || !canLoadMore || searchQuery.isEmpty()) return
        loadingSubject.onNext(true)
        // Reports how many pages are loaded so far: with currentPage 3 after two full pages, it
        // sends 2.
        searchTracker.trackSearchResultCount(searchQuery, currentPage - 1)

        val query = searchQuery
        searchArticles.search(query, currentPage)
                .execute(
                        { search ->
                            val articles = search.articles
                            // If PAGE_SIZE were 10, ten articles keep paging enabled and move to
                            // the next page, while seven stop further loads.
                            canLoadMore = hasFullPage(articles)
                            if (canLoadMore) currentPage++

                            saveSiteMap.save(search.sitemap).execute()
                            // next page is appended to the results already shown
                            articlesSubject.onNext(articlesSubject.value + articles)

                            loadingSubject.onNext(false)
                        },
                        {
                            // On failure currentPage stays unchanged, so the next loadMore asks
                            // for the same page again.
                            loadingSubject.onNext(false)
                            errorSignal.onNext(Unit)
                        }
                )
    }

    /**
     * Starts a search from page 1: records the query for loadMore, signals a new search so views
     * can reset, saves it as a recent search, then fetches the first page and publishes it in
     * place of earlier results.
     */
    private fun performSearch(query: String) {
        searchQuery = query
        currentPage = 1
        newSearchSignal.onNext(Unit)

        saveRecentSearch.save(query).execute()
        loadingSubject.onNext(true)

        // On success every result subject is updated before loading turns false, so observers of
        // the loading flag find this search's data already in place; on error only loading and
        // errorSignal change, leaving earlier results shown.
        searchArticles.search(query, currentPage)
                .execute(
                        onNext = { search ->
                            val articles = search.articles
                            val tags = search.tags
                            val suggestion = search.suggestion
                            val siteMap = search.sitemap
                            canLoadMore = hasFullPage(articles)
                            if (canLoadMore) currentPage++

                            saveSiteMap.save(siteMap).execute()
                            searchDoneSubject.onNext(true)
                            articlesSubject.onNext(articles)
                            tagsSubject.onNext(tags)
                            sitemapSubject.onNext(siteMap)
                            suggestionSubject.onNext(suggestion)

                            if (tags.isNotEmpty()) searchTracker.trackSuggestionImpression()
                            if (suggestion.isNotBlank()) searchTracker.trackAutoCorrect()
                            if (articles.isEmpty()) {
                                // An empty first page is tracked and signalled, and paging stops
                                // because zero is below a full page.
                                searchTracker.trackSearchNotFound(query)
                                emptyResultSignal.onNext(Unit)
                            }

                            loadingSubject.onNext(false)
                        },
                        onError = {
                            loadingSubject.onNext(false)
                            errorSignal.onNext(Unit)
                        }
                )
    }

    // a full page means more results may follow
    private fun hasFullPage(list: List<Article>) = list.size >= SearchArticles.PAGE_SIZE
}
