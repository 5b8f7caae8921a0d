/*
 * Hosts the settings screen: it inflates the preferences layout, binds the toolbar, puts a new
 * SettingsFragment in the settings container and makes the toolbar the action bar with an up arrow
 * that closes the screen.
 */
package com.talnora.liputan6.android.ui.settings.activities;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.ui.common.BaseActivity;

public class SettingsActivity extends BaseActivity {
    // Set by SettingsActivity$$ViewInjector
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_preferences);
        // Binding has to follow setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        if (toolbar != null) {
            toolbar.setLogo(AndroidUtils.getPrimaryIcon(getApplicationContext()));
            toolbar.setTitle(R.string.settings_title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up finishes this activity instead of navigating to a parent; the item still goes on
            // to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
