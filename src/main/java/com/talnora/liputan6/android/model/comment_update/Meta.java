package com.talnora.liputan6.android.model.comment_update;

import com.talnora.liputan6.android.model.APINew.getlist.Meta2;

/** The page meta of the comment list. */
public class Meta extends Meta2 {
}
