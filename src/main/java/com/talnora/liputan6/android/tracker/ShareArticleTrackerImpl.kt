/*
 * Records each article share as one event each to Google Analytics, AppsFlyer and Plenty.
 * trackShare takes share-dialog results and passes only completed shares on to trackArticleShare,
 * with the more-button flag cleared.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.tracker.provider.PlentyConstant
import com.talnora.liputan6.android.tracker.provider.PlentyProvider

class ShareArticleTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                              private val afProvider: AppsFlyerProvider,
                              private val plentyProvider: PlentyProvider) : ShareArticleTracker {

    override fun trackArticleShare(article: Article, platform: String, moreButton: Boolean) {
        // The suffix marks shares made through the more button. For example, platform "Facebook",
        // title "Banjir" and moreButton true give the GA label "Facebook::Banjir::More".
        val label = if (moreButton) "::More" else ""
        gaProvider.trackEvent(AnalyticConstant.SHARE_CATEGORY,
                     EventConstant.CLICK,
                     "$platform::${article.title}$label")
        // AppsFlyer gets the platform, title and URL joined by " - " in one description value, and
        // the more-button flag is not included.
        afProvider.trackEvent("af_share",
            mapOf("af_description" to "$platform - ${article.title} - ${article.url}"))
        // Plenty receives the article id converted with toString() plus the platform, and gets no
        // title or URL.
        plentyProvider.trackEvent(PlentyConstant.SHARE_EVENT, mapOf(PlentyConstant.ARTICLE_ID to article.id.toString(),
                                                 PlentyConstant.PLATFORM to platform))
    }

    override fun trackShare(article: Article, platform: String, completed: Boolean) {
        // The dialog's platforms are its own buttons, not the more button; a share left unfinished sends nothing.
        if (completed) {
            trackArticleShare(article, platform, false)
        }
    }
}
