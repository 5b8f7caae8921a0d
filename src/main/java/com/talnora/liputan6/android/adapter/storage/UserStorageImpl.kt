/*
 * Backs UserStorage with shared preferences, wrapping each read or write in a deferred observable
 * on the IO scheduler.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnora.liputan6.android.adapter.storage.UserStorage.Companion.TOKEN_KEY
import com.talnora.liputan6.android.adapter.storage.UserStorage.Companion.USER_KEY
import com.talnora.liputan6.android.converter.toProfile
import com.talnora.liputan6.android.entity.Profile
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse
import rx.Observable
import rx.lang.kotlin.emptyObservable
import rx.schedulers.Schedulers

class UserStorageImpl(private val preference: SharedPreferences) : UserStorage {

  /**
   * Parses the stored JSON into a ProfileApiResponse and converts it. If parsing fails or yields
   * null, the error is swallowed and the observable completes without emitting.
   */
  override fun getUserProfile(): Observable<Profile> {
    return storageAction { preference.getString(USER_KEY, "") }
        .map { Gson().fromJson<ProfileApiResponse>(it, (object : TypeToken<ProfileApiResponse>() {}).type) }
        .map { it!!.toProfile() }
        .onErrorResumeNext { emptyObservable<Profile>() }
  }

  /**
   * Returns an empty string when no token is stored, so callers test emptiness rather than null.
   */
  override fun getToken(): Observable<String> = storageAction { preference.getString(TOKEN_KEY, "")!! }

  override fun saveToken(token: String): Observable<Unit> {
    return storageAction { preference.edit().putString(TOKEN_KEY, token).commit() }
        .map {}
  }

  override fun clearToken(): Observable<Unit> {
    return storageAction { preference.edit().remove(TOKEN_KEY).commit() }
        .map {}
  }

  override fun saveUser(userJson: String): Observable<Unit> {
    return storageAction { preference.edit().putString(USER_KEY, userJson).commit() }
        .map {}
  }

  override fun clearUser(): Observable<Unit> {
    return storageAction { preference.edit().remove(USER_KEY).commit() }
        .map {}
  }

  /**
   * The defer delays function() until subscription, so the preference access runs on the IO thread
   * rather than on the calling thread.
   */
  private fun <T> storageAction(function: () -> T): Observable<T> =
      Observable.defer { Observable.just(function()) }
          .subscribeOn(Schedulers.io())
}
