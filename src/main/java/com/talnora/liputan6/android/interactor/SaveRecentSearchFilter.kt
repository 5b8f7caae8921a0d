/*
 * Moves the search key to the end of a recent-search list and drops any earlier copies of it.
 */
package com.talnora.liputan6.android.interactor

import rx.functions.Func1

internal class SaveRecentSearchFilter<T, R>(private val search: SaveRecentSearch) : Func1<T, R> {
    override fun call(r: T): R {
        @Suppress("UNCHECKED_CAST") return (r as List<String>)
                .filter { it != search.key }
                .plus(search.key) as R
    }
}
