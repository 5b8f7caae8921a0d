package com.talnora.liputan6.android.interactor;

import rx.Observable;

/**
 * Written from its callers (v3/presenter/auth/LoginPresenter, InteractorModule_ProvidesLoginGoogleFactory):
 * signs in with a Google account id, emitting the app's token.
 */
public interface LoginGoogle {
    Observable<String> login(String googleUserId);
}
