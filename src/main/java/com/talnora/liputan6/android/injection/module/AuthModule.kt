package com.talnora.liputan6.android.injection.module

import android.content.SharedPreferences

import com.talnora.liputan6.android.adapter.storage.UserStorage

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Written from its factory (AuthModule_ProvideUserTokenFactory): the signed-in user's token, read from the
 * preferences where UserStorageImpl keeps it; "" when nobody is signed in.
 */
@Module
class AuthModule {

    @Provides
    @Named("userToken")
    fun provideUserToken(preferences: SharedPreferences): String =
            preferences.getString(UserStorage.TOKEN_KEY, "") ?: ""
}
