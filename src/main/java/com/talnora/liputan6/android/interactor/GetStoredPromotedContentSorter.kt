/*
 * Sorts stored promoted contents twice; as sortedWith is stable, the second comparator rules and
 * the first breaks ties.
 */
package com.talnora.liputan6.android.interactor

import rx.functions.Func1

object GetStoredPromotedContentSorter : Func1<Any?, Any?> {
    override fun call(storedPromotedContents: Any?): Any? =
        (storedPromotedContents as List<StoredPromotedContent>)
            .sortedWith(PromotedContentComparator1())
            .sortedWith(PromotedContentComparator2())
}
