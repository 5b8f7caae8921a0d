package com.talnora.liputan6.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

/**
 * The Facebook sign-in button of the login screen. Written from its callers (v3/presenter/auth/fragment/
 * LoginFragment and its injector: setFragment, setCallback, onActivityResult, logOut): the Facebook SDK's
 * LoginButton asking for the e-mail permission (LoginPresenter goes on only with it), with its own
 * CallbackManager, to which the fragment hands its activity results.
 */
public class FacebookButton extends LoginButton {

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookButton(Context context) {
        super(context);
        setReadPermissions("email");
    }

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setReadPermissions("email");
    }

    public FacebookButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setReadPermissions("email");
    }

    /** The sign-in's result goes to the callback (success, cancel, error). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setCallback(FacebookCallback callback) {
        registerCallback(callbackManager, (FacebookCallback<LoginResult>) callback);
    }

    /** Hands a result of the Facebook activity on to the callback. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Signs the Facebook session out. */
    public void logOut() {
        LoginManager.getInstance().logOut();
    }
}
