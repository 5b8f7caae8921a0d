package com.talnora.liputan6.android.ui.settings.activities;

import android.os.Build;
import android.preference.Preference;
import android.preference.SwitchPreference;

/**
 * The notifications switch's change listener. Written from its callers (SettingsFragment, which sets it on
 * its "notifications" switch and has the two ways of handling a change, and onPositiveClick, which re-checks
 * the switch on Jelly Bean and earlier only): up to Jelly Bean the switch is let go off at once and turned
 * back on if the dialog is answered "keep"; on later versions switching off waits for the dialog.
 */
class SettingsFragment$1 implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    SettingsFragment$1(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean enabled = (Boolean) newValue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return SettingsFragment.acceptNotificationChange(fragment, (SwitchPreference) preference, enabled);
        }
        return SettingsFragment.handleNotificationChange(fragment, (SwitchPreference) preference, enabled);
    }
}
