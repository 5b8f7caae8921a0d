/*
 * Click listener for the Facebook button. ButterKnife's debouncing base class drops rapid repeat
 * clicks before doClick runs; the click goes to onFacebookButtonClick.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  LoginFragment$$ViewInjector$1(LoginFragment$$ViewInjector injector, LoginFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onFacebookButtonClick();
  }

  final LoginFragment$$ViewInjector injector;
  final LoginFragment fragment;
}
