/*
 * Runs the login screen through three paths that all lead to LoginPresenter. Email and password
 * are first checked by the Saripaar Validator against the @NotEmpty fields. Facebook results
 * arrive through FacebookButton's callback, and Google results through GoogleButton's result
 * listener. Each accepted input becomes a presenter Observable that is subscribed here and bound
 * to the fragment's DESTROY event. The presenter then calls back through the ILoginView methods to
 * show progress, show toasts, sign out of providers or finish the host activity. setValidator must
 * be called before the login button is used, and the view fields are filled by
 * LoginFragment$$ViewInjector.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.widget.FacebookButton;
import com.talnora.liputan6.android.ui.widget.GoogleButton;
import com.talnora.liputan6.android.v3.iview.ILoginView;
import com.talnora.liputan6.android.v3.navigator.Navigator;
import com.talnora.liputan6.android.v3.presenter.auth.LoginPresenter;

import java.util.List;

public class LoginFragment extends BaseFragment implements FacebookCallback, GoogleApiClient.OnConnectionFailedListener,
        Validator.ValidationListener, GoogleButton.OnReceiveResultListener, ILoginView {

    Toolbar toolbar;

    private Navigator navigator;

    @NotEmpty(messageResId = R.string.field_required)
    EditText username;
    @NotEmpty(messageResId = R.string.field_required)
    EditText password;

    FacebookButton facebookButton;
    GoogleButton googleButton;

    private Validator validator;

    /**
     * Is non-null exactly while a dialog is shown, so showProgress never stacks a second dialog
     * and hideProgress never dismisses twice.
     */
    private ProgressDialog progressDialog;

    private LoginPresenter presenter;

    private final String googleSignInKey = "google_sign_in";
    private final int requestCode = 4321;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator = PublishingApp.getInstance().getNavigatorFactory().navigator();

        // Arguments are the host activity's intent extras. With none, the source stays None and
        // the presenter receives null for "bkaal". With arguments but no "bkls" key, getInt yields
        // 0 and fromValue maps that value.
        AuthSource authSource = AuthSource.None;
        if (getArguments() != null) {
            authSource = AuthSource.fromValue(getArguments().getInt("bkls"));
        }

        presenter = new LoginPresenter(getManagerFactory().loginManager(),
                ApplicationExtensionsKt.getInteractorComponent().getLoginInteractor(),
                ApplicationExtensionsKt.getInteractorComponent().getUserInteractor(), this,
                ApplicationExtensionsKt.getInteractorComponent().getTrackerInteractor(),
                getArguments() == null ? null : getArguments().getString("bkaal"));
        presenter.setAuthSource(authSource);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment registers itself as the Facebook callback and the Google result listener,
        // so provider outcomes come back to onSuccess, onError and onSignInResult.
        facebookButton.setFragment((Fragment) this);
        facebookButton.setCallback((FacebookCallback) this);
        googleButton.initialize("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", this, this);
        googleButton.setOnReceiveResultListener(this);
        presenter.trackLoginStart();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both buttons without checking requestCode here, so each
        // button sees all results, including ones meant for the other.
        facebookButton.onActivityResult(requestCode, resultCode, data);
        googleButton.onActivityResult(requestCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void setupViews() {
        // When no toolbar is bound, the options menu and action bar setup are skipped. Otherwise
        // the host must be an AppCompatActivity for the cast to succeed.
        if (toolbar != null) {
            setHasOptionsMenu(true);
            toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            getActionBarCompat().setTitle(R.string.login_title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item, including the home/up button enabled in setupViews, is handed to the
        // presenter and reported as consumed.
        presenter.onOptionsItemSelected(item.getItemId());
        return true;
    }

    public final void onFacebookButtonClick() {
        presenter.trackFacebookLogin();
    }

    public final void onGoogleButtonClick() {
        presenter.trackGoogleLogin();
    }

    /**
     * The outcome arrives asynchronously through onValidationSucceeded or onValidationFailed.
     * validator is null until setValidator has run.
     */
    public final void onLoginClick() {
        presenter.trackBack();
        validator.validate();
    }

    public static void onForgotPasswordClicked() {

    }

    @Override
    public void onValidationSucceeded() {
        // The text is read at the moment validation passes. The subscription ends at DESTROY, so a
        // login still in progress is dropped if the fragment is destroyed.
        presenter.loginWithEmail(
                username.getText().toString(),
                password.getText().toString())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe();
    }

    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        presenter.trackDismiss();
        // Casting each error's view to EditText holds because only username and password carry
        // validation rules.
        for (ValidationError error : errors) {
            ((EditText) error.getView()).setError(error.getCollatedErrorMessage(getContext()));
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The FacebookCallback is implemented without a type argument, so the result arrives as
        // Object and is cast to LoginResult here.
        LoginResult loginResult = (LoginResult) o;
        presenter.loginWithFacebook(loginResult).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException e) {
        presenter.onFacebookLoginError();
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        presenter.onGoogleLoginError();
    }

    @Override
    public void onSignInResult(GoogleSignInResult googleSignInResult) {
        // Only a successful sign-in reaches loginWithGoogle. Any other status is reported as a
        // Google login error, the same as a connection failure.
        if (googleSignInResult.isSuccess()) {
            presenter.loginWithGoogle(googleSignInResult).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe();
        } else {
            presenter.onGoogleLoginError();
        }
    }

    @Override
    public void getAhoyUtil() {
        facebookButton.logOut();
    }

    @Override
    public void dismissView() {
        googleButton.signOut();
    }

    @Override
    public void showProgress() {
        // A second call while a dialog is open does nothing. The dialog cannot be cancelled by the
        // user, so it stays until hideProgress runs.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void navigateToHome() {
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void showRegister() {
        getActivity().finish();
    }

    @Override
    public void showSuccess() {
        // RESULT_OK is set before finishing so the caller can tell a completed login from a back
        // press, which leaves the default cancelled result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showError() {
        Navigator.startTvView(getActivity());
    }

    @Override
    public void showErrorMessage(int errorMessage) {
        // errorMessage is a string resource id, which Toast.makeText's int overload resolves to
        // text.
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
        // Registering this fragment as listener routes validate() results to onValidationSucceeded
        // and onValidationFailed. LoginActivity calls this right after constructing the fragment.
        validator.setValidationListener(this);
    }
}
