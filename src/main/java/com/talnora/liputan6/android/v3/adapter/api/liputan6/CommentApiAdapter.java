package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.model.Comment;

import rx.Observable;

/**
 * Written from its callers (v3/interactor/manager/CommentManager, v3/module's
 * AdapterModule_ProvideCommentApiAdapterFactory, DaggerManagerFactory): the comments of the news API
 * for the comment screen.
 */
public interface CommentApiAdapter {

    /**
     * Posts the signed-in user's comment on the article and emits it as stored.
     */
    Observable<Comment> postComment(int articleId, String content);
}
