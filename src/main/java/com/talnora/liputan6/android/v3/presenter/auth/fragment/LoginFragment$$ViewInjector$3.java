/*
 * Click listener for the login button. Rapid repeat taps are debounced, and each accepted click
 * calls onLoginClick, which starts form validation.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  LoginFragment$$ViewInjector$3(LoginFragment$$ViewInjector injector, LoginFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onLoginClick();
  }

  final LoginFragment$$ViewInjector injector;
  final LoginFragment fragment;
}
