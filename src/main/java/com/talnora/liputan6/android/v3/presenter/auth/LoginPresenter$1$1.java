package com.talnora.liputan6.android.v3.presenter.auth;

import rx.functions.Action1;

/**
 * A login call's success. Written from its caller (LoginPresenter$1): tracks the sign-in with its type
 * (as the register-from label) and closes the screen with a result (ILoginView.showSuccess).
 */
class LoginPresenter$1$1 implements Action1<String> {
    final LoginPresenter$1 outer;

    LoginPresenter$1$1(LoginPresenter$1 o) {
        outer = o;
    }

    @Override
    public final void call(String token) {
        outer.b.tracker.trackLoginSuccess(outer.b.authSource, outer.a, outer.a.toName());
        outer.b.view.hideProgress();
        outer.b.view.showSuccess();
    }
}
