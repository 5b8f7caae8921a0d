package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/api/CommentAPIImpl, ArticleViewBaseFragment): a reader's comment, its writer
 * ([user], null when unknown), text and time ([timestamp], as etc/TimeUtil.fromTimestamp takes it), and the article it
 * is on ([articleId], 0 when unknown; interactor/GetComment keeps an article's comments by it).
 */
data class Comment(val user: Profile?,
                   val content: String,
                   val timestamp: Long,
                   val articleId: Long = 0)
