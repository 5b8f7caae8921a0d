/*
 * Persists recent search keywords as one JSON array string in SharedPreferences through Gson, with
 * reads and writes on the io scheduler. delete is built from get and then save, so each removal
 * reads, filters and rewrites the whole list.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnora.liputan6.android.util.rx.singleObservable
import rx.Observable
import rx.schedulers.Schedulers

class RecentSearchStorageImpl(
        private val preferences: SharedPreferences
): RecentSearchStorage {

    override fun save(keywords: List<String>): Observable<Unit> {
        return singleObservable{
            preferences.edit()
                    .putString(RECENT_SEARCH_KEY, Gson().toJson(keywords))
                    .commit()
            Unit
        }
                .subscribeOn(Schedulers.io())
    }

    override fun get(): Observable<List<String>> {
        return singleObservable{
            val recentSearch = preferences.getString(RECENT_SEARCH_KEY, "")
            // A null result from Gson becomes an empty list.
            Gson().fromJson<List<String>>(recentSearch, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Drops every entry equal to keyword, so ["a", "b", "a"] minus "a" saves ["b"].
     */
    override fun delete(keyword: String): Observable<Unit> =
            get()
                    .map { it.filter { it != keyword } }
                    .flatMap { save(it) }

    companion object {
        const val RECENT_SEARCH_KEY = "recent_search"
    }
}
