package com.talnora.liputan6.android.interactor;

import rx.Observable;

/**
 * Written from its callers (v3/presenter/auth/LoginPresenter, InteractorModule_ProvidesLoginFacebookFactory):
 * signs in with a Facebook access token and user id, emitting the app's token.
 */
public interface LoginFacebook {
    Observable<String> login(String facebookToken, String userId);
}
