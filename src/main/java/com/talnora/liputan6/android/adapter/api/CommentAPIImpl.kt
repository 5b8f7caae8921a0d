/*
 * Fetches one page of article comments from PublishingService, converts them with
 * CommentsResponseMapper, and routes failures through CommentsErrorMapper.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.entity.Comment
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable

class CommentAPIImpl(
    private val publishingService: PublishingService
) : CommentAPI {

    /**
     * CommentsErrorMapper wraps every error in ApiErrorException.
     */
    override fun getComments(page: Long): Observable<List<Comment>> =
        publishingService.getArticleComments(page)
            .map(CommentsResponseMapper)
            .compose(RxUtils.errorHandler(CommentsErrorMapper))
}
