package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.model.Authentication;

import rx.Observable;

/**
 * Written from its callers (v3/module/AdapterModule and its factory, RegisterManager): signing up to
 * the news API by name, e-mail and password.
 */
public interface RegisterApiAdapter {

    Observable<Authentication> register(String fullName, String email, String password, String passwordConfirmation);
}
