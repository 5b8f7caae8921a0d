package com.talnora.liputan6.android.ui.settings.activities;

import android.preference.Preference;
import android.util.Log;

import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.v3.navigator.Navigator;

/**
 * Twitter share row. It builds the same store link as SettingsFragment$2, with the device UUID in
 * utm_medium.
 */
class SettingsFragment$3 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    SettingsFragment$3(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String url = "http://play.google.com/store/apps/details?id=com.talnora.liputan6.android" +
                "&utm_source=liputan6%20app&utm_medium=app%20share-" + AndroidUtils.getDeviceUuid
                (fragment.getActivity()) + "&utm_campaign=android";
        Log.v("SHARE", "Share Link to Other");
        fragment.tracker.trackTwitterShare();
        // Uses the installed app when there is one; otherwise the web sharer gets the same URL.
        if (SettingsController.isTwitterInstalled(fragment.getActivity())) {
            Navigator.shareOnTwitter(fragment.getActivity(), url);
        } else {
            Navigator.openTwitterSharer(fragment.getActivity(), url);
        }
        return false;
    }
}
