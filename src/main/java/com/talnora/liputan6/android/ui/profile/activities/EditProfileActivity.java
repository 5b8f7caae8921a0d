/*
 * Hosts EditProfileFragment in its layout's container. The layout is set in onCreate, so
 * R.id.container exists by onPostCreate, where the fragment is added.
 */
package com.talnora.liputan6.android.ui.profile.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.profile.fragments.EditProfileFragment;

public class EditProfileActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Adds the fragment only on a fresh create; a restored fragment is reused otherwise.
        if (savedInstanceState != null) {
            return;
        }
        // The fragment is added only on a fresh create, and commit schedules the add, so the
        // fragment is attached after onPostCreate returns.
        EditProfileFragment fragment = new EditProfileFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
