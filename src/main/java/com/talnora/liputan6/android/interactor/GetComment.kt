package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.CommentAPI
import com.talnora.liputan6.android.entity.Comment
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (GetComment_Factory, which constructs it; ui/article_view/fragments/ArticleViewBaseFragment,
 * which shows `execute(articleId)`'s list under the article): an article's comments, newest first. [CommentAPI] gives a
 * page (from 1) of all readers' comments, so the pages are read in turn up to the first empty one and the article's
 * comments are kept; the list is handed on on [uiScheduler].
 */
class GetComment @Inject constructor(
        private val commentApi: CommentAPI,
        private val uiScheduler: Scheduler) {

    fun execute(articleId: Long): Observable<List<Comment>> =
            commentsFrom(1)
                    .filter { it.articleId == articleId }
                    .toList()
                    .observeOn(uiScheduler)

    /** The comments of [page] and of every page after it, up to the first empty page. */
    private fun commentsFrom(page: Long): Observable<Comment> =
            commentApi.getComments(page).concatMap { comments ->
                if (comments.isEmpty()) Observable.empty<Comment>()
                else Observable.from(comments).concatWith(Observable.defer { commentsFrom(page + 1) })
            }
}
