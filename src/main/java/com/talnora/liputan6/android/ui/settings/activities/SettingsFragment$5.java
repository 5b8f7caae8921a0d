package com.talnora.liputan6.android.ui.settings.activities;

import android.content.Intent;
import android.preference.Preference;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.editorial.activity.EditorialActivity;

/**
 * Opens EditorialActivity with R.string.editorial_url in the "url" extra and returns true so the
 * click counts as handled.
 */
class SettingsFragment$5 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    SettingsFragment$5(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(fragment.getActivity(), EditorialActivity.class);
        intent.putExtra("url", fragment.getString(R.string.editorial_url));
        fragment.startActivity(intent);
        return true;
    }
}
