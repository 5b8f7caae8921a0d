/*
 * Click listener for the forgot-password link. Accepted clicks are debounced like the others but
 * call the static LoginFragment.onForgotPasswordClicked, not an instance method.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  LoginFragment$$ViewInjector$4(LoginFragment$$ViewInjector injector, LoginFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    LoginFragment.onForgotPasswordClicked();
  }

  final LoginFragment$$ViewInjector injector;
  final LoginFragment fragment;
}
