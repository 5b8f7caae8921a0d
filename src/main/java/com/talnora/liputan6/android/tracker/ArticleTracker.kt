package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (ArticleTrackerImpl) and callers (ui/): views of sections and articles, and what
 * the reader does in an article.
 */
interface ArticleTracker {
    fun trackCategoryView(category: String, section: String)

    fun trackCategoryIndexView(category: String, section: String, index: Int)

    fun trackArticleView(article: Article, timeOnPage: Long, screenUUID: String, campaign: String?, index: Int,
                         customDimension: String?, nextArticleId: Long?)

    /** Written from its caller (ArticleViewTextFragment.TrackPageView): a page of a paged article, shown by the reader. */
    fun trackPageView(article: Article, categoryName: String, visitId: String?, url: String, page: Int,
                      customDimension: String?, userId: Long?)

    fun trackArticleOpen(article: Article)

    /**
     * Written from its caller (ui/article_view's ArticleViewContainerFragment, when a page is shown): the article's
     * screen (its page index), with where it was opened from as the campaign (the category name, text, link and reader's id are not
     * sent: no event of the trackers carries them).
     */
    fun trackArticle(article: Article, categoryName: String?, articleText: String?, uri: String?, index: Int,
                     source: String?, userId: Long?)

    fun trackPostComment(article: Article)

    fun trackArticleShare(article: Article)

    fun trackZoomIn(article: Article)

    fun trackZoomOut(article: Article)

    fun trackChannelClick(channelName: String)

    fun trackArticleBookmark(article: Article)

    /** Written from its caller (ui/photo_view's page listener): the reader swipes to another of the article's photos. */
    fun trackPhotoSwipe(article: Article)

    /** Written from its caller (ui/article_view's ArticleViewBaseFragment): the article's tag list scrolled into view. */
    fun trackTagsSeen(article: Article)

    /** Written from its caller (ui/article_view's ArticleViewBaseFragment): the reader scrolled past the article's image. */
    fun trackArticleRead(article: Article)
}
