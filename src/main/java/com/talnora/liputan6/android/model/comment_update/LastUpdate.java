package com.talnora.liputan6.android.model.comment_update;

import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;

/** A date object: date, timezone_type, timezone. */
public class LastUpdate extends CommentCreatedAt {
}
