/*
 * Shows the login screen. On creation it inflates the activity layout and builds a LoginFragment.
 * It gives the fragment a Saripaar Validator bound to it and passes along the launching intent's
 * extras. Then it places the fragment in the login container.
 */
package com.talnora.liputan6.android.v3.presenter.auth.activity;

import android.os.Bundle;

import com.mobsandgeeks.saripaar.Validator;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.v3.presenter.auth.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loginFragment = new LoginFragment();
        // The validator must be set here, before any login click, because onLoginClick calls
        // validate() on it, and setValidator also registers the fragment as the validation
        // listener.
        loginFragment.setValidator(new Validator(loginFragment));
        loginFragment.setArguments(getIntent().getExtras());
        // replace puts this new fragment, which has a validator, in place of any fragment already
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, loginFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
