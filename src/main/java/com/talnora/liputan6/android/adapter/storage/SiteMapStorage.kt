package com.talnora.liputan6.android.adapter.storage

import rx.Observable

/**
 * Written from its implementation (SiteMapStorageImpl): the search's site map, the name of each site id.
 */
interface SiteMapStorage {
    fun save(siteMap: Map<Int, String>): Observable<Unit>
}
