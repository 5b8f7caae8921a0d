/*
 * Serializes a site map of int keys to strings as JSON and stores it in shared preferences under
 * one key. The write runs on the IO scheduler and results are delivered on the main thread.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.talnora.liputan6.android.util.rx.singleObservable
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.schedulers.Schedulers

class SiteMapStorageImpl(private val preferences: SharedPreferences) : SiteMapStorage {

  companion object {
    const val SITE_MAP_KEY = "site_map"
  }

  /**
   * commit() writes synchronously, which is acceptable because subscribeOn moves the work off the
   * main thread.
   */
  override fun save(siteMap: Map<Int, String>): Observable<Unit> = singleObservable<Unit> {
    preferences.edit()
        .putString(SITE_MAP_KEY, Gson().toJson(siteMap))
        .commit()
  }.observeOn(RxUtils.mainThread())
      .subscribeOn(Schedulers.io())
}
