package com.talnora.liputan6.android.ui.settings.activities;

import android.preference.Preference;

import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.v3.navigator.Navigator;

/**
 * Facebook share row. The store link carries the device UUID in utm_medium.
 */
class SettingsFragment$2 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    SettingsFragment$2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String url = "http://play.google.com/store/apps/details?id=com.talnora.liputan6.android" +
                "&utm_source=liputan6%20app&utm_medium=app%20share-" + AndroidUtils.getDeviceUuid
                (fragment.getActivity()) + "&utm_campaign=android";
        fragment.tracker.trackFacebookShare();
        // Uses the installed app when there is one; otherwise the web sharer gets the same link.
        if (SettingsController.isFacebookInstalled(fragment.getActivity())) {
            Navigator.shareOnFacebook(fragment.getActivity(), url);
        } else {
            Navigator.openFacebookSharer(fragment.getActivity(), url);
        }
        // Returning false leaves the click unhandled.
        return false;
    }
}
