package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Written from its generated factories (PreferenceModule_Provide*Factory): the app's default
 * preferences and the signed-in user's token stored there.
 */
@Module
public class PreferenceModule {

    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The stored token, "" when no user is signed in; read again on each get() (ServiceModule reads
     * it per request).
     */
    @Provides
    @Named("userToken")
    String provideUserToken(PreferenceAdapter preferenceAdapter) {
        return preferenceAdapter.getToken().toBlocking().single();
    }
}
