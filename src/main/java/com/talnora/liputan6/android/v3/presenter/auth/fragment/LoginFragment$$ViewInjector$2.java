/*
 * Click listener for the Google button. The debouncing base class filters rapid repeat taps, then
 * onGoogleButtonClick runs on the held fragment.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  LoginFragment$$ViewInjector$2(LoginFragment$$ViewInjector injector, LoginFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onGoogleButtonClick();
  }

  final LoginFragment$$ViewInjector injector;
  final LoginFragment fragment;
}
