/*
 * Converts a list of comment API responses into Comment entities one by one, keeping their order.
 * An empty list gives an empty list.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toComment
import com.talnora.liputan6.android.entity.Comment
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse
import rx.functions.Func1

internal object CommentsResponseMapper : Func1<List<CommentApiResponse>, List<Comment>> {
    override fun call(t: List<CommentApiResponse>): List<Comment> =
        t.map(CommentApiResponse::toComment)
}
