package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.model.Authentication;

import rx.Observable;

/**
 * Written from its callers (v3/interactor/manager/LoginManager, v3/module/AdapterModule): signing in
 * to the news API by e-mail and password.
 */
public interface LoginApiAdapter {

    Observable<Authentication> login(String email, String password);
}
