package common;

import com.talnora.liputan6.android.helper.QTSConstrains;

/**
 * Values SignIn uses for the password grant, the Google token exchange and the result it returns
 * to the profile screen.
 */
public class Constants {

    /**
     * Result of SignIn opened with from="profile" after a successful login. Home reloads the
     * profile tab on this code.
     */
    public static final int RESULT_PROFILE_UPDATED = QTSConstrains.SIGN_IN_CODE;

    /**
     * Sent as client_secret of the password grant (client 14), the same client the app's client
     * token comes from.
     */
    public static final String CLIENT_ID = QTSConstrains.client_secret;

    /**
     * Secret of the Google web client (R.string.default_web_client_id), sent when the server auth
     * code is exchanged for an access token.
     */
    public static final String CLIENT_SECRET = "google-client-secret-placeholder";
}
