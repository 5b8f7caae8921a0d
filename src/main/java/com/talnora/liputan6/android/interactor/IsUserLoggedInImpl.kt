/*
 * Implements the empty logged-in check type, privately holding a user storage.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.UserStorage

class IsUserLoggedInImpl(private val userStorage: UserStorage) : IsUserLoggedIn
