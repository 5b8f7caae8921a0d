package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.Comment
import rx.Observable

/**
 * Written from its implementation (CommentAPIImpl): a page (from 1) of the readers' comments.
 */
interface CommentAPI {

    fun getComments(page: Long): Observable<List<Comment>>
}
