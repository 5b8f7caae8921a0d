/*
 * Drives the login screen. It starts Facebook, Google or email sign-in through the injected
 * interactors and wraps each returned token stream in an AuthTransformer that records the outcome
 * with LoginTracker and updates ILoginView. The nested action classes reach the presenter's view,
 * tracker, authSource and source through the transformer, so these fields are read at the moment a
 * login emits or fails, not when it starts. The track methods forward screen events to the tracker
 * with the current authSource.
 */
package com.talnora.liputan6.android.v3.presenter.auth;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.interactor.LoginFacebook;
import com.talnora.liputan6.android.interactor.LoginGoogle;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.tracker.AuthType;
import com.talnora.liputan6.android.tracker.ErrorSource;
import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.v3.exception.LoginFailureException;
import com.talnora.liputan6.android.v3.exception.NetworkErrorException;
import com.talnora.liputan6.android.v3.interactor.manager.LoginManager;
import com.talnora.liputan6.android.v3.iview.ILoginView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginPresenter {
    private LoginManager loginService;

    ILoginView view;
    /**
     * Checked by GenericErrorAction: the value "tv_streaming" adds an extra error display.
     */
    String source;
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

    /**
     * Until this is called, authSource is null and every tracker call from this presenter and its
     * actions passes null as the source.
     */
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
            view.getAhoyUtil();
            String fbToken = loginResult.getAccessToken().getToken();
            String userId = loginResult.getAccessToken().getUserId();
            // The token and user id both come from the same AccessToken, whose email permission
            // was just confirmed.
            return loginFacebook.login(fbToken, userId).compose(createAuthTransformer(AuthType.Facebook));
        }

        // When email was not granted, the returned Observable completes with nothing: no tracking,
        // no view change, no error.
        return Observable.empty();
    }

    public final void onFacebookLoginError() {
        tracker.trackLoginFailure(authSource, AuthType.Facebook, ErrorSource.ThirdParty);
        view.showErrorMessage(R.string.error_auth_response);
    }

    private LoginGoogle loginGoogle;

    public final Observable<Void> loginWithGoogle(GoogleSignInResult result) {
        view.getAhoyUtil();
        // getSignInAccount() is used without a check, so the caller must pass a result that holds
        // an account.
        String googleUserId = result.getSignInAccount().getId();
        return loginGoogle.login(googleUserId).compose(createAuthTransformer(AuthType.Google));
    }

    public final void onGoogleLoginError() {
        tracker.trackLoginFailure(authSource, AuthType.Google, ErrorSource.ThirdParty);
        view.showErrorMessage(R.string.error_auth_response);
    }

    public final Observable<Void> loginWithEmail(String email, String password) {
        view.getAhoyUtil();
        // navigateToHome runs as soon as this method is called, before the login Observable is
        // subscribed or has any outcome.
        view.navigateToHome();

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
        return new AuthTransformer(this, type);
    }

    public final boolean onOptionsItemSelected(int itemId) {
        switch (itemId) {
            // This is the only case and has no break. The method returns true for every item id,
            // reporting each one as handled whether or not it matched home.
            case android.R.id.home: {
                view.showRegister();
            }
        }
        return true;
    }

    /**
     * The transformer LoginPresenter.createAuthTransformer wraps each login call in. Written from its callers
     * (LoginPresenter, and GenericErrorAction/LoginErrorAction, which read its login type and its presenter): a
     * signed-in token is tracked and closes the screen (LoginSuccessAction), the token itself is not handed on
     * (DropTokenFunc), and a failure is tracked and shown (LoginErrorAction) and then ends the call, so the screen's bare
     * {@code subscribe()} gets no error.
     */
    static class AuthTransformer implements Observable.Transformer<String, Void> {
        final AuthType type;
        final LoginPresenter presenter;

        AuthTransformer(LoginPresenter presenter, AuthType type) {
            this.presenter = presenter;
            this.type = type;
        }

        @Override
        public Observable<Void> call(Observable<String> tokens) {
            // doOnNext comes before map so the success action still sees the token before
            // DropTokenFunc discards it. onErrorResumeNext comes after doOnError so the failure is
            // tracked and shown first and then turned into plain completion.
            return tokens
                    .doOnNext(new LoginSuccessAction(this))
                    .map(new DropTokenFunc(this))
                    .doOnError(new LoginErrorAction(this))
                    .onErrorResumeNext(Observable.<Void>empty());
        }
    }

    /**
     * A login call's success. Written from its caller (AuthTransformer): tracks the sign-in with its type
     * (as the register-from label) and closes the screen with a result (ILoginView.showSuccess).
     */
    static class LoginSuccessAction implements Action1<String> {
        final AuthTransformer outer;

        LoginSuccessAction(AuthTransformer o) {
            outer = o;
        }

        @Override
        public final void call(String token) {
            // The type's name is passed as the tracker's third, label argument next to the type
            // itself.
            outer.presenter.tracker.trackLoginSuccess(outer.presenter.authSource, outer.type, outer.type.toName());
            outer.presenter.view.hideProgress();
            outer.presenter.view.showSuccess();
        }
    }

    static class GenericErrorAction implements Action0 {
        final AuthTransformer outer;

        GenericErrorAction(AuthTransformer o) {
            outer = o;
        }

        @Override
        public final void call() {
            outer.presenter.view.showProgress();
            outer.presenter.view.showErrorMessage(R.string.error_message_not_message);

            // source is null-checked first because it is injected and may be absent; only the
            // "tv_streaming" source gets the extra showError call.
            if ((outer.presenter.source != null) && (outer.presenter.source.equals("tv_streaming"))) {
                outer.presenter.view.showError();
            }
            outer.presenter.view.hideProgress();
        }
    }

    /**
     * Written from its caller (AuthTransformer, whose transformer gives {@code Observable<Void>}): the token,
     * stored by the login call, is not handed on.
     */
    static class DropTokenFunc implements Func1<String, Void> {
        final AuthTransformer outer;

        DropTokenFunc(AuthTransformer o) {
            outer = o;
        }

        @Override
        public final Void call(String token) {
            return null;
        }
    }

    static class LoginErrorAction implements Action1 {
        final AuthTransformer outer;

        LoginErrorAction(AuthTransformer o) {
            outer = o;
        }

        @Override
        public void call(Object object) {
            // The raw Action1 receives only what doOnError hands on, which is a Throwable, so this
            // cast holds.
            Throwable throwable = (Throwable) object;
            // Every failure reaching here is tracked as a server-side error, unlike the
            // presenter's Facebook and Google error methods, which report a third-party source.
            outer.presenter.tracker.trackLoginFailure(outer.presenter.authSource, outer.type, ErrorSource.L6Server);
            if (outer.type == AuthType.Facebook) {
                outer.presenter.view.getAhoyUtil();
            }
            if (outer.type == AuthType.Google) {
                outer.presenter.view.dismissView();
            }

            outer.presenter.view.hideProgress();
            // NetworkErrorException is checked first. LoginFailureException only adds logging of
            // its message, because it shows the same text as any other error.
            if (throwable instanceof NetworkErrorException) {
                outer.presenter.view.showErrorMessage(R.string.no_internet);
            } else if (throwable instanceof LoginFailureException) {
                StringUtils.logMessage(((LoginFailureException) throwable).getMessage());
                outer.presenter.view.showErrorMessage(R.string.error_auth_response);
            } else {
                outer.presenter.view.showErrorMessage(R.string.error_auth_response);
            }
        }
    }
}
