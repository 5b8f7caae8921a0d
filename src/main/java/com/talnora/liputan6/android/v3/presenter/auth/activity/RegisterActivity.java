/*
 * Shows the registration screen. It inflates the activity layout, creates a RegisterFragment,
 * passes it the launching intent's extras as arguments and places it in the register container.
 */
package com.talnora.liputan6.android.v3.presenter.auth.activity;

import android.os.Bundle;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.v3.presenter.auth.fragment.RegisterFragment;

public class RegisterActivity extends BaseActivity {

    private RegisterFragment registerFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        registerFragment = new RegisterFragment();
        // When LoginFragment opens this screen, these extras carry the "bkls" AuthSource, so the
        // register flow keeps the auth source the login screen received.
        registerFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.register_container, registerFragment).commit();
    }

}
