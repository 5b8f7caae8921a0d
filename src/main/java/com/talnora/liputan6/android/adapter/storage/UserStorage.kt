/*
 * Declares reactive read, write and clear operations for the saved token and user profile, plus
 * the preference keys they share.
 */
package com.talnora.liputan6.android.adapter.storage

import com.talnora.liputan6.android.entity.Profile
import rx.Observable

interface UserStorage {

  fun getUserProfile(): Observable<Profile>

  fun getToken(): Observable<String>

  fun saveToken(token: String): Observable<Unit>

  fun clearToken(): Observable<Unit>

  fun saveUser(userJson: String): Observable<Unit>

  fun clearUser(): Observable<Unit>

  /**
   * UserStorageImpl imports these keys, so renaming them orphans values already stored.
   */
  companion object {
    const val USER_KEY = "user"
    const val TOKEN_KEY = "token"
  }
}
