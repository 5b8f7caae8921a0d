package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;
import com.talnora.liputan6.android.v3.model.Comment;

import rx.Observable;

/**
 * Written from its callers (CommentMapper, which it hands itself to, v3/module/AdapterModule,
 * CommentManager): the comment adapter over the news API.
 */
public class CommentApiAdapterImpl implements CommentApiAdapter {

    private final PublishingService publishingService;
    private final CommentConverter commentConverter;

    public CommentApiAdapterImpl(PublishingService publishingService, CommentConverter commentConverter) {
        this.publishingService = publishingService;
        this.commentConverter = commentConverter;
    }

    @Override
    public final Observable<Comment> postComment(int articleId, String content) {
        return publishingService.postComment(articleId, content).map(new CommentMapper(this));
    }
}
