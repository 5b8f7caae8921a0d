/*
 * Turns article and category activity into analytics hits across three providers. Screen views go
 * to both GA and GTM, and most interaction events go only to GA. The view, open and article
 * methods also send plentyProvider events, while trackPageView does not. Screen names are joined
 * with " - " separators, and the article view, open, page and article screens all come from
 * buildArticleScreenName. Event labels mostly join the category label and the title with "::".
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.categoryLabel
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.tracker.provider.PlentyConstant
import com.talnora.liputan6.android.tracker.provider.PlentyProvider

class ArticleTrackerImpl(private val gaProvider: GoogleAnalyticsProvider,
                         private val gtmProvider: GTMProvider,
                         private val plentyProvider: PlentyProvider) : ArticleTracker {

    override fun trackCategoryView(category: String, section: String) {
        // For the one category name compared here, the category is left out of the screen name.
        // For example, section "Top" gives SCREEN_PREFIX + " - Top", while any other category is
        // placed between the prefix and the section. GTM is called before GA in this branch and
        // after it in the other.
        if ("Liputan6" == category) {
            val screenName = AnalyticConstant.SCREEN_PREFIX + " - " + section
            gtmProvider.trackScreen(screenName)
            gaProvider.trackScreen(screenName)
        } else {
            val screenName = AnalyticConstant.SCREEN_PREFIX + " - " + category + " - " + section
            gaProvider.trackScreen(screenName)
            gtmProvider.trackScreen(screenName)
        }
    }

    /**
     * Uses the same naming as trackCategoryView with the index appended last. For example,
     * category "News", section "Top" and index 2 give SCREEN_PREFIX - News - Top - 2.
     */
    override fun trackCategoryIndexView(category: String, section: String, index: Int) {
        if ("Liputan6" == category) {
            val screenName = AnalyticConstant.SCREEN_PREFIX + " - " + section + " - " + index
            gtmProvider.trackScreen(screenName)
            gaProvider.trackScreen(screenName)
        } else {
            val screenName = AnalyticConstant.SCREEN_PREFIX + " - " + category + " - " + section + " - " + index
            gaProvider.trackScreen(screenName)
            gtmProvider.trackScreen(screenName)
        }
    }

    /**
     * Sends one GA screen hit with the optional custom dimension and campaign, one GTM screen hit,
     * then two plentyProvider events for the same article id. The first is a view event, and the
     * second is a close event carrying screenUUID, time on page and word count.
     */
    override fun trackArticleView(article: Article, timeOnPage: Long, screenUUID: String, campaign: String?, index: Int, customDimension: String?, nextArticleId: Long?) {
        val screenName = buildArticleScreenName(article, index)
        gaProvider.trackScreen(screenName, toCustomDimensions(customDimension), campaign)
        gtmProvider.trackScreen(screenName)

        val viewDetail = mutableMapOf(PlentyConstant.KEY_ARTICLE_ID to article.id.toString())
        // The next-article key is present only when an id is given; nothing is added for null.
        if (nextArticleId != null) {
            viewDetail[PlentyConstant.KEY_NEXT_ARTICLE_ID] = nextArticleId.toString()
        }
        plentyProvider.track(PlentyConstant.EVENT_ARTICLE_VIEW, viewDetail)

        // Every detail value is sent as a string, so the ids, timeOnPage and wordCount are
        // converted with toString.
        val closeDetail = mapOf(PlentyConstant.KEY_SCREEN_UUID to screenUUID,
                PlentyConstant.KEY_CLOSED_ARTICLE_ID to article.id.toString(),
                PlentyConstant.KEY_TIME_ON_PAGE to timeOnPage.toString(),
                PlentyConstant.KEY_WORD_COUNT to article.wordCount.toString())
        plentyProvider.track(PlentyConstant.EVENT_ARTICLE_CLOSE, closeDetail)
    }

    /**
     * Written from its caller (ArticleViewTextFragment.TrackPageView): the page's screen (the article's screen name with the
     * page index) to GA, with the custom dimension, and to GTM. The category, visit, url and user are not part of
     * the screen hit.
     */
    override fun trackPageView(article: Article, categoryName: String, visitId: String?, url: String, page: Int,
                               customDimension: String?, userId: Long?) {
        // The page number fills the index slot, so it shows in the name only for multi-page
        // articles; other articles give the same screen name on every page.
        val screenName = buildArticleScreenName(article, page)
        gaProvider.trackScreen(screenName, toCustomDimensions(customDimension), null)
        gtmProvider.trackScreen(screenName)
    }

    override fun trackArticleOpen(article: Article) {
        // Index 0 is used, so a multi-page article opens as its "- MP - 0" or "- ADV - MP - 0"
        // screen.
        val screenName = buildArticleScreenName(article, 0)
        val campaign = null
        // The GA hit carries no campaign and, through toCustomDimensions(null), no custom
        // dimensions.
        gaProvider.trackScreen(screenName, toCustomDimensions(null), campaign)
        gtmProvider.trackScreen(screenName)

        val viewDetail = mutableMapOf(PlentyConstant.KEY_ARTICLE_ID to article.id.toString())
        plentyProvider.track(PlentyConstant.EVENT_ARTICLE_VIEW, viewDetail)
    }

    /**
     * Unlike trackArticleOpen, source fills the campaign slot of the GA hit and the caller's index
     * picks the page. categoryName, articleText, uri and userId are not sent to any provider.
     */
    override fun trackArticle(article: Article, categoryName: String?, articleText: String?, uri: String?, index: Int,
                              source: String?, userId: Long?) {
        val screenName = buildArticleScreenName(article, index)
        gaProvider.trackScreen(screenName, toCustomDimensions(null), source)
        gtmProvider.trackScreen(screenName)

        val viewDetail = mutableMapOf(PlentyConstant.KEY_ARTICLE_ID to article.id.toString())
        plentyProvider.track(PlentyConstant.EVENT_ARTICLE_VIEW, viewDetail)
    }

    override fun trackPostComment(article: Article) {
        // Built here rather than through buildArticleScreenName, so the advertorial and multi-page
        // markers never appear on this screen.
        val screenName = AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.title + " - " + article.slug + " - Post Comment"
        gaProvider.trackScreen(screenName)
        gtmProvider.trackScreen(screenName)
    }

    override fun trackArticleShare(article: Article) {
        // Sent as a non-interaction event whose label is only the title, unlike the zoom and swipe
        // labels, which start with the category label.
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_SHARE, EventConstant.ACTION_TAP, article.title)
    }

    override fun trackZoomIn(article: Article) {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_ZOOM, EventConstant.ACTION_PINCH, article.categoryLabel() + "::" + article.title + "::Zoom")
    }

    override fun trackZoomOut(article: Article) {
        // Uses the same label as trackZoomIn; only the action (click instead of pinch) tells the
        // two apart.
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_ZOOM, EventConstant.ACTION_CLICK, article.categoryLabel() + "::" + article.title + "::Zoom")
    }

    /**
     * The same category, action and label go to both GA and GTM.
     */
    override fun trackChannelClick(channelName: String) {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_CHANNEL, EventConstant.ACTION_CLICK, channelName)

        gtmProvider.trackEvent(AnalyticConstant.CATEGORY_CHANNEL, EventConstant.ACTION_CLICK, channelName)
    }

    override fun trackArticleBookmark(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_CHANNEL, EventConstant.ACTION_TAP, article.title)

        // The extra true argument is passed only to GTM; GA gets the matching event through
        // trackNonInteractionEvent.
        gtmProvider.trackEvent(AnalyticConstant.CATEGORY_CHANNEL, EventConstant.ACTION_TAP, article.title, true)
    }

    override fun trackPhotoSwipe(article: Article) {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_ZOOM, EventConstant.ACTION_SWIPE, article.categoryLabel() + "::" + article.title + "::Swipe")
    }

    override fun trackTagsSeen(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_TAG, EventConstant.IMPRESSION, article.categoryLabel() + "::" + article.title)
    }

    override fun trackArticleRead(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_READ, EventConstant.ACTION_SCROLL, article.categoryLabel() + "::" + article.title)
    }

    /**
     * Maps AnalyticConstant.CUSTOM_DIMENSION_INDEX to the value, or returns an empty map for null.
     * An empty string still produces an entry.
     */
    private fun toCustomDimensions(customDimension: String?): Map<Int, String> {
        if (customDimension != null) {
            return mapOf(AnalyticConstant.CUSTOM_DIMENSION_INDEX to customDimension)
        }
        return emptyMap()
    }

    /**
     * The branch order matters: the combined advertorial and multi-page case is checked first,
     * because otherwise it would fall into the advertorial-only branch and lose the index. For
     * example, title "T", slug "s", multi-page only and index 3 give READ_SCREEN_PREFIX - T - s -
     * MP - 3, while an advertorial-only article gives READ_SCREEN_PREFIX - T - s - ADV with no
     * index.
     */
    private fun buildArticleScreenName(article: Article, index: Int): String {
        return if (article.isAdvertorial && article.isMultiPage) {
            AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.title + " - " + article.slug + " - ADV - MP - " + index
        } else if (article.isAdvertorial) {
            AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.title + " - " + article.slug + " - ADV"
        } else if (article.isMultiPage) {
            AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.title + " - " + article.slug + " - MP - " + index
        } else {
            AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.title + " - " + article.slug
        }
    }

}
