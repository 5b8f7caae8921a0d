package com.talnora.liputan6.android.model.video;

import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;

/** Video list: the article list envelope. */
public class APIVideoPage extends APIgetList {
}
