package com.talnora.liputan6.android.ui.settings.activities;

import android.preference.Preference;
import android.widget.Toast;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AndroidUtils;

/**
 * Device id row. It copies the same UUID shown as its summary and confirms with a short toast.
 */
class SettingsFragment$4 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    SettingsFragment$4(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AndroidUtils.copyToClipboard(AndroidUtils.getDeviceUuid(fragment.getActivity()));
        Toast.makeText(fragment.getActivity(), R.string.copied, Toast.LENGTH_SHORT).show();
        return false;
    }
}
