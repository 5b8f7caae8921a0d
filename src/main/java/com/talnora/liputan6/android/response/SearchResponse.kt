package com.talnora.liputan6.android.response

/**
 * Written from its callers (adapter/api/SearchAPIImpl, SearchResponseMapper): a search result page as the news API
 * sends it (Gson). No caller reads a field yet; they come with the callers that read them (converter's toSearch is
 * still out).
 */
class SearchResponse
