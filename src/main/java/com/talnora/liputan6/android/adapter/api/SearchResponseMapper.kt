/*
 * A Func1 wrapper around the toSearch extension, so SearchAPIImpl can convert a SearchResponse
 * inside Observable.map.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toSearch
import com.talnora.liputan6.android.entity.Search
import com.talnora.liputan6.android.response.SearchResponse
import rx.functions.Func1

internal object SearchResponseMapper : Func1<SearchResponse, Search> {
    override fun call(t: SearchResponse): Search =
        t.toSearch()
}
