package com.talnora.liputan6.android.etc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.ProfileApi;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

/**
 * Written from its callers (controllers/ProfileController, gtm/GtmManager, the screens of ui/): the
 * signed-in user of the older architecture, kept in the app's default preferences: the user's token
 * under "token", the key the v3 PreferenceAdapter (LoginManager, ProfileManager) keeps it under, and
 * the user's profile as JSON. A user is signed in while a token is stored.
 */
public final class AuthUtil {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PROFILE = "auth_profile";

    private AuthUtil() {
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(PublishingApp.getAppContext());
    }

    /**
     * Stores the answer of a call that signs the user in or renews the token (its token and profile).
     */
    public static void saveAuthResponse(EditProfileApiResponse response) {
        preferences().edit()
                .putString(KEY_TOKEN, response.getToken())
                .putString(KEY_PROFILE, new Gson().toJson(response, ProfileApiResponse.class))
                .commit();
    }

    /**
     * Replaces the signed-in user's stored profile; the token stays.
     */
    public static void updateUserProfile(ProfileApi profile) {
        preferences().edit().putString(KEY_PROFILE, new Gson().toJson(profile)).commit();
    }

    /**
     * The signed-in user's profile, or null when no user is signed in.
     */
    public static ProfileApiResponse getProfile() {
        if (!isLoggedIn()) {
            return null;
        }
        try {
            return new Gson().fromJson(preferences().getString(KEY_PROFILE, null), ProfileApiResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Another name of getProfile().
     */
    public static ProfileApiResponse getCurrentProfile() {
        return getProfile();
    }

    /**
     * Another name of getProfile().
     */
    public static ProfileApiResponse getLoggedInProfile() {
        return getProfile();
    }

    /**
     * The signed-in user's token, or null.
     */
    public static String getToken() {
        String token = preferences().getString(KEY_TOKEN, null);
        return token == null || token.isEmpty() ? null : token;
    }

    /**
     * Whether a token is stored that the app can send; the API tells when it no longer takes it (a
     * TokenExpiredException then removes it).
     */
    public static boolean isTokenValid() {
        String token = getToken();
        return token != null && !token.trim().isEmpty();
    }

    public static boolean isLoggedIn() {
        return getToken() != null;
    }

    /**
     * Forgets the signed-in user: token and profile.
     */
    public static void logout() {
        preferences().edit().remove(KEY_TOKEN).remove(KEY_PROFILE).commit();
    }
}
