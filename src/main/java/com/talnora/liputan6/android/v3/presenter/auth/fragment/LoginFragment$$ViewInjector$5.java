/*
 * Click listener for the register link. It opens RegisterActivity from the fragment's activity and
 * forwards the auth source the login screen was given.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.v3.presenter.auth.activity.RegisterActivity;

class LoginFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  LoginFragment$$ViewInjector$5(LoginFragment$$ViewInjector injector, LoginFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // With arguments, getInt("bkls") is used, and a missing key gives 0. Without arguments,
    // AuthSource.None's value is used. Either way fromValue turns the int back into an AuthSource,
    // which is stored under "bkls" as that object rather than as the raw int.
    fragment.startActivity(new Intent(fragment.getActivity(), RegisterActivity.class)
            .putExtra("bkls", AuthSource.fromValue(fragment.getArguments() != null ? fragment.getArguments().getInt("bkls") : AuthSource.None.getValue())));
  }

  final LoginFragment$$ViewInjector injector;
  final LoginFragment fragment;
}
