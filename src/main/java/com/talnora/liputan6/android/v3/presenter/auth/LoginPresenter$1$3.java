package com.talnora.liputan6.android.v3.presenter.auth;

import rx.functions.Func1;

/**
 * Written from its caller (LoginPresenter$1, whose transformer gives {@code Observable<Void>}): the token,
 * stored by the login call, is not handed on.
 */
class LoginPresenter$1$3 implements Func1<String, Void> {
    final LoginPresenter$1 outer;

    LoginPresenter$1$3(LoginPresenter$1 o) {
        outer = o;
    }

    @Override
    public final Void call(String token) {
        return null;
    }
}
