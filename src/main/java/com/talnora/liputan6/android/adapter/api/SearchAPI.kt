/*
 * A contract for paged keyword search that returns one Search result per call.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.Search
import rx.Observable

interface SearchAPI {

    fun search(keyword: String, offset: Int, limit: Int): Observable<Search>
}
