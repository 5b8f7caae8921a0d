package com.talnora.liputan6.android.v3.adapter.preference;

import android.content.SharedPreferences;

import rx.Observable;

/**
 * Written from its callers ($1, $2, $3, v3/module): the token in the app's preferences. Each call runs when it is
 * subscribed, on the subscribing thread.
 */
public class PreferenceAdapterImpl implements PreferenceAdapter {
    static final String KEY_TOKEN = "token";

    SharedPreferences preferences;

    public PreferenceAdapterImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Observable<Void> saveToken(String token) {
        return Observable.create(new PreferenceAdapterImpl$1(this, token));
    }

    @Override
    public final Observable<Void> removeToken() {
        return Observable.create(new PreferenceAdapterImpl$2(this));
    }

    @Override
    public final Observable<String> getToken() {
        return Observable.create(new PreferenceAdapterImpl$3(this));
    }
}
