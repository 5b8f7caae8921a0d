package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.UserStorage

/**
 * Written from its caller (ArticleSectionContainerFragment's LOGOUT menu item, before AuthUtil.logout ends the app's
 * own sign-in): ends the reader's session in the older architecture's user storage, its token and user.
 */
class Session(private val userStorage: UserStorage) {

    fun logout() {
        userStorage.clearToken().concatWith(userStorage.clearUser()).subscribe()
    }
}
