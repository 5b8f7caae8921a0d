package common;

/**
 * Values SignUp uses for the Google token exchange and the result it returns to the profile
 * screen. They are the same as SignIn's, see Constants.
 */
public class AppConstants {

    /**
     * Secret of the Google web client, sent with the server auth code.
     */
    public static final String clientSecret = Constants.CLIENT_SECRET;

    /**
     * Result of SignUp opened with from="profile" after a Google login.
     */
    public static final int resultProfileUpdated = Constants.RESULT_PROFILE_UPDATED;
}
