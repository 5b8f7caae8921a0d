package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.entity.Article

/**
 * Written from its implementation (CommentTrackerImpl) and callers (ui/article_view): what the reader does with an
 * article's comments. [trackComment] and [trackOpenComments] are the article screens' names for opening them,
 * [trackCommentClick].
 */
interface CommentTracker {
    fun trackCommentClick(article: Article)

    fun trackCommentShare(article: Article)

    fun trackCommentLike(article: Article)

    fun trackCommentReply(article: Article)

    fun trackComment(article: Article) = trackCommentClick(article)

    fun trackOpenComments(article: Article) = trackCommentClick(article)
}
