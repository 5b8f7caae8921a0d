package com.talnora.liputan6.android.v3.presenter.auth;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.tracker.AuthType;
import com.talnora.liputan6.android.tracker.ErrorSource;
import com.talnora.liputan6.android.v3.exception.LoginFailureException;
import com.talnora.liputan6.android.v3.exception.NetworkErrorException;

import rx.functions.Action1;

/**
 * Error handler for a login call. It tracks the failure as an L6Server error before any view
 * update.
 */
class LoginPresenter$1$4 implements Action1 {
    final LoginPresenter$1 outer;

    LoginPresenter$1$4(LoginPresenter$1 o) {
        outer = o;
    }

    @Override
    public void call(Object object) {
        // The argument is cast unchecked, so anything other than a Throwable raises
        // ClassCastException.
        Throwable throwable = (Throwable) object;
        outer.b.tracker.trackLoginFailure(outer.b.authSource, outer.a, ErrorSource.L6Server);
        if (outer.a == AuthType.Facebook) {
            outer.b.view.getAhoyUtil();
        }
        if (outer.a == AuthType.Google) {
            outer.b.view.dismissView();
        }

        outer.b.view.hideProgress();
        // Network errors get the no-internet message. A LoginFailureException has its message
        // logged first. Every other error gets the generic auth message.
        if (throwable instanceof NetworkErrorException) {
            outer.b.view.showErrorMessage(R.string.no_internet);
        } else if (throwable instanceof LoginFailureException) {
            StringUtils.logMessage(((LoginFailureException) throwable).getMessage());
            outer.b.view.showErrorMessage(R.string.error_auth_response);
        } else {
            outer.b.view.showErrorMessage(R.string.error_auth_response);
        }
    }
}
