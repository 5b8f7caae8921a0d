package com.talnora.liputan6.android.v3.presenter.auth;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.interactor.LoginFacebook;
import com.talnora.liputan6.android.interactor.LoginGoogle;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.tracker.AuthType;
import com.talnora.liputan6.android.tracker.ErrorSource;
import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.v3.interactor.manager.LoginManager;
import com.talnora.liputan6.android.v3.iview.ILoginView;

import javax.inject.Inject;

import rx.Observable;

public class LoginPresenter {
    private LoginManager loginService;

    ILoginView view;
    String source;
    /**
     * Stays null until setAuthSource is called. Every tracker call passes it on as it stands.
     */
    AuthSource authSource;

    LoginTracker tracker;

    @Inject
    public LoginPresenter(LoginManager loginService, LoginFacebook loginFacebook, LoginGoogle loginGoogle, ILoginView view, LoginTracker tracker, String source) {
        this.loginService = loginService;
        this.view = view;
        this.loginFacebook = loginFacebook;
        this.loginGoogle = loginGoogle;
        this.tracker = tracker;
        this.source = source;
    }

    public final void setAuthSource(AuthSource authSource) {
        this.authSource = authSource;
    }

    public final void trackLoginStart() {
        tracker.trackLoginStart();
    }

    private LoginFacebook loginFacebook;

    public final Observable<Void> loginWithFacebook(LoginResult loginResult) {
        // the login goes on only when the email permission was granted
        if (loginResult.getAccessToken().getPermissions().contains("email")) {
            // Token and user id are read only after the permission check.
            view.getAhoyUtil();
            String fbToken = loginResult.getAccessToken().getToken();
            String userId = loginResult.getAccessToken().getUserId();
            return loginFacebook.login(fbToken, userId).compose(createAuthTransformer(AuthType.Facebook));
        }

        // Without the email permission, no login request is sent.
        return Observable.empty();
    }

    public final void onFacebookLoginError() {
        // Failures reported by the sign-in provider itself are tracked as ThirdParty errors,
        // unlike the L6Server failures tracked after the login call.
        tracker.trackLoginFailure(authSource, AuthType.Facebook, ErrorSource.ThirdParty);
        view.showErrorMessage(R.string.error_auth_response);
    }

    private LoginGoogle loginGoogle;

    public final Observable<Void> loginWithGoogle(GoogleSignInResult result) {
        view.getAhoyUtil();
        String googleUserId = result.getSignInAccount().getId();
        return loginGoogle.login(googleUserId).compose(createAuthTransformer(AuthType.Google));
    }

    public final void onGoogleLoginError() {
        tracker.trackLoginFailure(authSource, AuthType.Google, ErrorSource.ThirdParty);
        view.showErrorMessage(R.string.error_auth_response);
    }

    public final Observable<Void> loginWithEmail(String email, String password) {
        view.getAhoyUtil();
        view.navigateToHome();

        // Each login type composes its own transformer, so tracking and error handling report the
        // matching AuthType.
        return loginService.login(email, password).compose(createAuthTransformer(AuthType.Email));
    }

    public final void trackFacebookLogin() {
        tracker.trackLoginMethod(authSource, AuthType.Facebook);
    }

    public final void trackGoogleLogin() {
        tracker.trackLoginMethod(authSource, AuthType.Google);
    }

    public final void trackBack() {
        tracker.trackLoginMethod(authSource, AuthType.Email);
    }

    public final void trackDismiss() {
        tracker.trackLoginCancelled(authSource);
    }

    // wraps a login call with tracking and view updates for the given login type
    private Observable.Transformer<String, Void> createAuthTransformer(AuthType type) {
        // A new transformer is created on every call, bound to this presenter and the given type.
        return new LoginPresenter$1(this, type);
    }

    public final boolean onOptionsItemSelected(int itemId) {
        switch (itemId) {
            // Only the home item is handled. The method returns true for every id, so the event
            // always counts as consumed.
            case android.R.id.home: {
                view.showRegister();
            }
        }
        return true;
    }
}
