package com.talnora.liputan6.android.entity

/**
 * Written from its callers (interactor/SearchArticles, viewModel/SearchViewModel): a search result page: its
 * articles, the tags and the "did you mean" [suggestion] shown above them, the [sitemap] naming the sites of
 * cross-site articles by site id, and the search's index names.
 */
data class Search(val articles: List<Article>,
                  val tags: List<String>,
                  val suggestion: String,
                  val sitemap: Map<Int, String>,
                  val indexNames: List<String> = emptyList())
