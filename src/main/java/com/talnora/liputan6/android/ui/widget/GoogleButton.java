package com.talnora.liputan6.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The Google sign-in button of the login screen. Written from its callers (v3/presenter/auth/fragment/
 * LoginFragment and its injector: initialize, setOnReceiveResultListener, onActivityResult, signOut, the
 * listener's onSignInResult): a tap starts Google Sign-In (play-services-auth) from the fragment, asking for
 * the e-mail and an id token for the server client id, and then runs the click listener set on it (the
 * screen's tracking); the sign-in's answer goes to the listener as a GoogleSignInResult.
 */
public class GoogleButton extends AppCompatButton {

    /** The request code of the sign-in activity. */
    public static final int RC_SIGN_IN = 9001;

    private Fragment fragment;
    private GoogleSignInClient client;
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    private OnReceiveResultListener onReceiveResultListener;

    public GoogleButton(Context context) {
        super(context);
    }

    public GoogleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets up the sign-in for the server's client id, started from the fragment. */
    public void initialize(String serverClientId, Fragment fragment,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.fragment = fragment;
        this.connectionFailedListener = connectionFailedListener;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(getContext(), options);
    }

    public void setOnReceiveResultListener(OnReceiveResultListener listener) {
        this.onReceiveResultListener = listener;
    }

    @Override
    public boolean performClick() {
        if (fragment != null && client != null) {
            fragment.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
        }
        return super.performClick();
    }

    /** Hands the sign-in activity's answer (its request code only) to the listener. */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != RC_SIGN_IN || onReceiveResultListener == null) return;
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null) {
            onReceiveResultListener.onSignInResult(result);
        }
    }

    /** Signs the Google account out of the app. */
    public void signOut() {
        if (client != null) {
            client.signOut();
        }
    }

    /** Gets the Google sign-in's answer. */
    public interface OnReceiveResultListener {
        void onSignInResult(GoogleSignInResult result);
    }
}
