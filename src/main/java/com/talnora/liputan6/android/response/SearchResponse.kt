package com.talnora.liputan6.android.response

/**
 * Written from its callers (adapter/api/SearchAPIImpl, SearchResponseMapper, converter's toSearch): a search
 * result page as the news API sends it (Gson): the articles, the names of the matching tags, the corrected
 * keyword searched instead of a misspelt one ("" when none), the site names by site id, and the search's index
 * names.
 */
data class SearchResponse(val articles: List<ArticleResponse>? = null,
                          val tags: List<String>? = null,
                          val suggestion: String? = null,
                          val sitemap: Map<Int, String>? = null,
                          val indexNames: List<String>? = null)
