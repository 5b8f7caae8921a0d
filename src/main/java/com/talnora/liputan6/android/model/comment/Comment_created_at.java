package com.talnora.liputan6.android.model.comment;

import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;

/** The comment date, as in showdetails. */
public class Comment_created_at extends CommentCreatedAt {
}
