package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (ShareArticleTrackerImpl): an article shared on a platform, from the share
 * buttons or the more button.
 */
interface ShareArticleTracker {
    fun trackArticleShare(article: Article, platform: String, moreButton: Boolean)

    /**
     * Written from its caller (ui/article_view's ArticleViewBaseFragment, on the share dialog's answer): a share
     * through the share dialog on [platform]; only a [completed] one is counted as the article shared.
     */
    fun trackShare(article: Article, platform: String, completed: Boolean)
}
