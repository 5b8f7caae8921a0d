package com.talnora.liputan6.android.interactor

/**
 * Written from its caller (LoadMoreArticlesImpl): orders the loaded articles' publish dates oldest first, so the
 * first is the lowest.
 */
internal class LoadMoreArticlesComparator : Comparator<Long> {
    override fun compare(first: Long, second: Long): Int = first.compareTo(second)
}
