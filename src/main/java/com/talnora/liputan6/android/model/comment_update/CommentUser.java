package com.talnora.liputan6.android.model.comment_update;

/** The comment author, as in showdetails. */
public class CommentUser extends com.talnora.liputan6.android.model.APINew.showdetails.CommentUser {
}
