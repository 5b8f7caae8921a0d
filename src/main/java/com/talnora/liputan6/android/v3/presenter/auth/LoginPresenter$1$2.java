package com.talnora.liputan6.android.v3.presenter.auth;

import com.talnora.liputan6.android.R;

import rx.functions.Action0;

/**
 * No-argument action that updates the view. It raises the extra error only for the "tv_streaming"
 * source.
 */
class LoginPresenter$1$2 implements Action0 {
    final LoginPresenter$1 outer;

    LoginPresenter$1$2(LoginPresenter$1 o) {
        outer = o;
    }

    @Override
    public final void call() {
        outer.b.view.showProgress();
        outer.b.view.showErrorMessage(R.string.error_message_not_message);

        // source can be null, so it is checked before equals.
        if ((outer.b.source != null) && (outer.b.source.equals("tv_streaming"))) {
            outer.b.view.showError();
        }
        outer.b.view.hideProgress();
    }
}
