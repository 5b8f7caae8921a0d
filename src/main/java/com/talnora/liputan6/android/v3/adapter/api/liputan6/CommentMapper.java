/*
 * Converts one comment API response into a Comment model, as an RxJava Func1 that can be passed to
 * map on an Observable of responses. Id, content, creation time and article id are copied as they
 * are, and the profile goes through ProfileConverter.toProfile.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.model.Comment;

import rx.functions.Func1;

class CommentMapper implements Func1<CommentApiResponse, Comment> {

    private final CommentApiAdapterImpl adapter;

    CommentMapper(
            CommentApiAdapterImpl adapter
    ) {
        this.adapter = adapter;
    }

    @Override
    public Comment call(CommentApiResponse apiResponse) {
        Comment comment = null;
        // A null response yields a null Comment rather than an exception, so callers must check
        // the result.
        if (apiResponse != null) {
            comment = new Comment();

            comment.setId(apiResponse.getId());
            comment.setContent(apiResponse.getContent());
            comment.setCreatedAt(apiResponse.getCreatedAt());
            comment.setProfile(ProfileConverter.toProfile(apiResponse.getProfile()));
            comment.setArticleId(apiResponse.getArticleId());
        }
        return comment;
    }
}
