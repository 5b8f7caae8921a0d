package com.talnora.liputan6.android.model.video;

import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;

/** Video list without page meta. */
public class APIVideoPageNotLoadMore extends APIgetList2 {
}
