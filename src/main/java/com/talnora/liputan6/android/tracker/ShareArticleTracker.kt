package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (ShareArticleTrackerImpl): an article shared on a platform, from the share
 * buttons or the more button.
 */
interface ShareArticleTracker {
    fun trackArticleShare(article: Article, platform: String, moreButton: Boolean)
}
