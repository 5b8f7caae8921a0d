package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (SearchTrackerImpl) and caller (viewModel/SearchViewModel): searches, their
 * results, suggestions and the articles picked.
 */
interface SearchTracker {
    fun trackSearch(keyword: String)

    fun trackSearchResultCount(keyword: String, count: Int)

    fun trackSearchNotFound(keyword: String)

    fun trackSearchSubmitted(keyword: String)

    fun trackSuggestionSelected(keyword: String)

    fun trackArticleSelected(article: Article)

    fun trackSuggestionImpression()

    fun trackAutoCorrect()
}
