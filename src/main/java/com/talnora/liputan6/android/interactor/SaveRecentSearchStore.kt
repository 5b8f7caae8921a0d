/*
 * Saves only the last COLUMN_COUNT entries of a recent-search list through the search's store and
 * emits whatever save returns.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.constant.COLUMN_COUNT
import rx.functions.Func1

internal class SaveRecentSearchStore<T, R>(private val search: SaveRecentSearch) : Func1<T, R> {
    override fun call(r: T): R {
        @Suppress("UNCHECKED_CAST") return search.store.save((r as List<String>).takeLast(COLUMN_COUNT)) as R
    }
}
