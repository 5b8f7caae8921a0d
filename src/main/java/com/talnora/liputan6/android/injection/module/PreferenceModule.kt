package com.talnora.liputan6.android.injection.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

/**
 * Written from its factory (PreferenceModule_ProvideSharedPreferencesFactory): the app's default preferences,
 * which the preference storages share.
 */
@Module
class PreferenceModule {

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
}
