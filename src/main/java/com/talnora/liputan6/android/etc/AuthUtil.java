package com.talnora.liputan6.android.etc;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

/**
 * Written from its callers, with the member the built ones use (gtm/GtmManager): the signed-in user, as
 * adapter/storage/UserStorageImpl keeps it in the app's preferences.
 */
public final class AuthUtil {

    private AuthUtil() {
    }

    /** The signed-in user's profile, or null when nobody is signed in. */
    public static ProfileApiResponse getProfile() {
        String json = PreferenceManager.getDefaultSharedPreferences(PublishingApp.getAppContext())
                .getString(UserStorage.USER_KEY, null);
        return json == null ? null : new Gson().fromJson(json, ProfileApiResponse.class);
    }
}
