package com.talnora.liputan6.android.v3.presenter.auth;

import com.talnora.liputan6.android.tracker.AuthType;

import rx.Observable;

/**
 * The transformer LoginPresenter.createAuthTransformer wraps each login call in. Written from its callers
 * (LoginPresenter, and LoginPresenter$1$2/$1$4, which read its login type as {@code a} and its presenter as
 * {@code b}): a signed-in token is tracked and closes the screen ($1$1), the token itself is not handed on
 * ($1$3), and a failure is tracked and shown ($1$4) and then ends the call, so the screen's bare
 * {@code subscribe()} gets no error.
 */
class LoginPresenter$1 implements Observable.Transformer<String, Void> {
    final AuthType a;
    final LoginPresenter b;

    LoginPresenter$1(LoginPresenter presenter, AuthType type) {
        this.b = presenter;
        this.a = type;
    }

    @Override
    public Observable<Void> call(Observable<String> tokens) {
        return tokens
                .doOnNext(new LoginPresenter$1$1(this))
                .map(new LoginPresenter$1$3(this))
                .doOnError(new LoginPresenter$1$4(this))
                .onErrorResumeNext(Observable.<Void>empty());
    }
}
