package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;
import com.talnora.liputan6.android.v3.model.Comment;

import rx.Observable;
import rx.functions.Func1;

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

    /**
     * The stored comment as CommentMapper maps it, with the article it is on (the mapper leaves it out; the
     * article view matches a posted comment to its article by it).
     */
    @Override
    public final Observable<Comment> postComment(int articleId, String content) {
        final CommentMapper mapper = new CommentMapper(this);
        return publishingService.postComment(articleId, content).map(new Func1<CommentApiResponse, Comment>() {
            @Override
            public Comment call(CommentApiResponse response) {
                Comment comment = mapper.call(response);
                if (comment != null) {
                    comment.setArticleId(response.getArticleId());
                }
                return comment;
            }
        });
    }
}
