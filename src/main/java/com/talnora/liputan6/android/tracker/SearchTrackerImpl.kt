/*
 * Reports search-screen activity to analytics. Screen views are named from the search screen
 * prefix and go to both Google Analytics and GTM. Submit, click and impression events go to Google
 * Analytics only. A submitted search is also sent to AppsFlyer along with its keyword. The class
 * keeps no state, so the methods can be called in any order, and each call reports once to every
 * provider it uses.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.articleLabel
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class SearchTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                        private val gtmProvider: GTMProvider,
                        private val afProvider: AppsFlyerProvider) : SearchTracker {

    override fun trackSearch(keyword: String) {
        // The keyword is appended after " - " as given, with no trimming or escaping, so the
        // keyword "banjir" yields the prefix followed by " - banjir".
        val name = AnalyticConstant.SEARCH_SCREEN + " - " + keyword
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackSearchResultCount(keyword: String, count: Int) {
        // The count follows the keyword: keyword "gempa" with count 12 gives the prefix followed
        // by " - gempa - 12". A zero count still produces a name, ending in " - 0".
        val name = AnalyticConstant.SEARCH_SCREEN + " - " + keyword + " - " + count.toString()
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackSearchNotFound(keyword: String) {
        // Here the "Not Found" marker comes before the keyword, the reverse of the order used by
        // the other two screen names.
        val name = AnalyticConstant.SEARCH_SCREEN + " - Not Found - " + keyword
        gaProvider.trackScreen(name)
        gtmProvider.trackScreen(name)
    }

    override fun trackSearchSubmitted(keyword: String) {
      // The GA label is the fixed word "Search", so the keyword itself reaches only the AppsFlyer
      // call below.
      gaProvider.trackEvent(AnalyticConstant.SEARCH_CATEGORY,
                   EventConstant.SUBMIT,
                   "Search")
      afProvider.trackEvent("af_search", mapOf("af_search_string" to keyword))
    }

    override fun trackSuggestionSelected(keyword: String) {
        gaProvider.trackEvent(AnalyticConstant.SEARCH_CATEGORY,
                     EventConstant.CLICK,
                     "Suggestion::" + keyword)
    }

    override fun trackArticleSelected(article: Article) {
        gaProvider.trackEvent(AnalyticConstant.SEARCH_CATEGORY,
                     EventConstant.CLICK,
                     articleLabel(article))
    }

    override fun trackSuggestionImpression() {
        gaProvider.trackImpressionEvent(AnalyticConstant.SEARCH_CATEGORY,
                     EventConstant.IMPRESSION,
                     "Suggestion")
    }

    override fun trackAutoCorrect() {
        gaProvider.trackImpressionEvent(AnalyticConstant.SEARCH_CATEGORY,
                     EventConstant.IMPRESSION,
                     "Auto Correct")
    }
}
