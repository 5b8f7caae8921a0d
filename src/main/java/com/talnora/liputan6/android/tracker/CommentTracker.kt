package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (CommentTrackerImpl) and callers (ui/article_view): what the reader does with an
 * article's comments.
 */
interface CommentTracker {
    fun trackCommentClick(article: Article)

    fun trackCommentShare(article: Article)

    fun trackCommentLike(article: Article)

    fun trackCommentReply(article: Article)

    /** Written from its caller (ui/comment's CommentFragment): the reader's comment is posted. */
    fun trackCommentSuccess(article: Article)

    /** Written from its caller (ui/comment's CommentFragment): the reader's comment could not be posted. */
    fun trackCommentFailure(article: Article)
}
