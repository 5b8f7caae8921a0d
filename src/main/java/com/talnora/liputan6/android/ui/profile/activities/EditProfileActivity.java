package com.talnora.liputan6.android.ui.profile.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.profile.fragments.EditProfileFragment;

/**
 * Hosts EditProfileFragment in R.id.container of its layout.
 */
public class EditProfileActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs on every create, including when savedInstanceState is non-null, adding a new
        // fragment each time.
        EditProfileFragment fragment = new EditProfileFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
