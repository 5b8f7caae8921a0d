package com.talnora.liputan6.android.v3.adapter.preference;

import rx.Observable;

/**
 * Written from its implementation (PreferenceAdapterImpl and its SaveToken, RemoveToken, ReadToken) and callers (v3/interactor/manager,
 * v3/module/PreferenceModule): the signed-in user's token.
 */
public interface PreferenceAdapter {

    /**
     * Emits a single null once stored.
     */
    Observable<Void> saveToken(String token);

    /**
     * Emits a single null once removed.
     */
    Observable<Void> removeToken();

    /**
     * Emits "" when no token is stored.
     */
    Observable<String> getToken();
}
