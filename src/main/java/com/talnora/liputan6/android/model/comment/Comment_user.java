package com.talnora.liputan6.android.model.comment;

import com.talnora.liputan6.android.model.APINew.showdetails.CommentUser;

/** The comment author, as in showdetails. */
public class Comment_user extends CommentUser {
}
