package com.talnora.liputan6.android.extension

/**
 * Written from its caller (ui/adapter/ArticleAdAdapter, which checks an adapter position with it): true for a
 * position that can be a list index, i.e. not negative (RecyclerView.NO_POSITION is -1).
 */
fun Int.isValidIndex(): Boolean = this >= 0
