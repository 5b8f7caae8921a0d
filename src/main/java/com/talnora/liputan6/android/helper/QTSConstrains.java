package com.talnora.liputan6.android.helper;

import android.graphics.Bitmap;

import java.io.File;

/**
 * App-wide constants: the preference file, screen result codes, app link base, push and API client
 * credentials. Also holds a few values shared between screens at run time (push id, avatar being
 * edited).
 */
public class QTSConstrains {

    /**
     * SharedPreferences file used by QTSHelp for most settings.
     */
    public static final String SHAREPRE_ID = "liputan6_pref";

    /**
     * Base of shared app links; QTSHelp.appLink appends "share/..." directly.
     */
    public static final String APP_URL = "https://app.newsportal.example/";

    // Result codes: Home reacts to each one after a screen it started closes
    public static final int REFRESH_CODE = 301;
    public static final int SIGN_IN_CODE = 302;
    public static final int SIGNUP_CODE = 303;
    public static final int BOOKMARK_CODE = 304;
    public static final int TAB_CODE = 305;

    // OneSignal app id
    public static final String app_id = "00000000-0000-4000-8000-000000000000";

    // Client credentials for the user API's client token (Splash)
    public static final String grant_type = "client_credentials";
    public static final int client_id = 2;
    public static final String client_secret = "client-secret-placeholder";

    // Client credentials for the Maverick sign-in of contributors
    public static final String l6_client_id = "newsportal-contributor";
    public static final String l6_client_secret = "contributor-secret-placeholder";

    /**
     * OneSignal device id, read when the app starts.
     */
    public static String tokenPushNoti;

    /**
     * The avatar picked in EditProfile, cropped in DropImage; pictureFile2 is the saved crop that
     * gets uploaded.
     */
    public static Bitmap bmAvatar;
    public static File pictureFile2;
    /** The picked avatar as PersonalData saves it before cropping. */
    public static File pictureFile;

    /** Screen width in pixels, set by the older screens' BaseActivity; CustomImage2 sizes itself from it. */
    public static int wwidth;
}
