package com.talnora.liputan6.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * The Facebook sign-in button of the login screen. Written from its callers (v3/presenter/auth/fragment/
 * LoginFragment and its injector: setFragment, setCallback, onActivityResult, logOut): the Facebook SDK's
 * LoginManager's answer, handed on through onActivityResult, goes to the callback; logOut ends the SDK's
 * session. A plain button, not the SDK's LoginButton, and a tap does not start the sign-in yet: the served
 * SDK's LoginButton.setFragment and LoginManager.logIn* overloads name the support library's Fragment, which
 * is not in the build (javac cannot resolve a call to them). The fragment is kept for when it can. Without the
 * SDK set up (no Facebook app id: FacebookSdk not initialized, as in this build, whose manifest declares neither
 * the id nor the SDK's init provider) there is no Facebook session: the callback is not registered and logOut
 * has nothing to end.
 */
public class FacebookButton extends AppCompatButton {

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private Fragment fragment;

    public FacebookButton(Context context) {
        super(context);
    }

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The fragment whose activity starts the sign-in. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The sign-in's result goes to the callback (success, cancel, error). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setCallback(FacebookCallback callback) {
        if (!FacebookSdk.isInitialized()) return;
        LoginManager.getInstance().registerCallback(callbackManager, (FacebookCallback<LoginResult>) callback);
    }

    /** Hands a result of the Facebook activity on to the callback. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Signs the Facebook session out. */
    public void logOut() {
        if (!FacebookSdk.isInitialized()) return;
        LoginManager.getInstance().logOut();
    }
}
