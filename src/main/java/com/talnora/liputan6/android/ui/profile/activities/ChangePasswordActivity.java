package com.talnora.liputan6.android.ui.profile.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.profile.fragments.ChangePasswordFragment;

/**
 * Hosts ChangePasswordFragment in R.id.container of its layout.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs on every create, but adds a new fragment only when savedInstanceState is null;
        // otherwise the restored fragment is kept.
        if (savedInstanceState != null) {
            return;
        }
        ChangePasswordFragment fragment = new ChangePasswordFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
