package com.talnora.liputan6.android.model.comment_update;

/** The comment date, as in showdetails. */
public class CommentCreatedAt extends com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt {
}
