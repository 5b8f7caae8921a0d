/*
 * Sends comment activity to GA only. Clicks and shares are ordinary events, while likes, replies,
 * successes and failures are non-interaction result events under the comment action category.
 * Labels join the category label and the article title with "::". The result events put a fixed
 * label constant in front, for example LABEL_LIKE::<category label>::<title>.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.categoryLabel
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class CommentTrackerImpl(private val gaProvider: GoogleAnalyticsProvider) : CommentTracker {

    override fun trackCommentClick(article: Article) {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_COMMENT,
                EventConstant.ACTION_CLICK,
                article.categoryLabel() + "::" + article.title)
    }

    /**
     * Uses the comment action category with a share action, whereas a click uses the plain comment
     * category with a click action.
     */
    override fun trackCommentShare(article: Article) {
        gaProvider.trackEvent(AnalyticConstant.CATEGORY_COMMENT_ACTION,
                EventConstant.ACTION_SHARE,
                article.categoryLabel() + "::" + article.title)
    }

    override fun trackCommentLike(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_COMMENT_ACTION,
                EventConstant.ACTION_RESULT,
                EventConstant.LABEL_LIKE + "::" + article.categoryLabel() + "::" + article.title)
    }

    /**
     * The four result methods differ only in the leading label constant, so they can be told apart
     * only by that first label segment.
     */
    override fun trackCommentReply(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_COMMENT_ACTION,
                EventConstant.ACTION_RESULT,
                EventConstant.LABEL_REPLY + "::" + article.categoryLabel() + "::" + article.title)
    }

    override fun trackCommentSuccess(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_COMMENT_ACTION,
                EventConstant.ACTION_RESULT,
                EventConstant.LABEL_SUCCESS + "::" + article.categoryLabel() + "::" + article.title)
    }

    override fun trackCommentFailure(article: Article) {
        gaProvider.trackNonInteractionEvent(AnalyticConstant.CATEGORY_COMMENT_ACTION,
                EventConstant.ACTION_RESULT,
                EventConstant.LABEL_ERROR + "::" + article.categoryLabel() + "::" + article.title)
    }
}
