package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.ui.widget.FacebookButton;
import com.talnora.liputan6.android.ui.widget.GoogleButton;

/**
 * Binds the layout's views into LoginFragment's fields and attaches one click listener per
 * clickable view.
 */
public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131624321, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = (FacebookButton) ButterKnife.Finder.a(view);
    view.setOnClickListener(new LoginFragment$$ViewInjector$1(this, target));
    view = (View) finder.a(source, 2131624322, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = (GoogleButton) ButterKnife.Finder.a(view);
    view.setOnClickListener(new LoginFragment$$ViewInjector$2(this, target));
    target.password = (EditText) ButterKnife.Finder.a((View) finder.a(source, 2131624256, "field 'password'"));
    target.toolbar = (Toolbar) ButterKnife.Finder.a((View) finder.a(source, 2131624185, "field 'toolbar'"));
    target.username = (EditText) ButterKnife.Finder.a((View) finder.a(source, 2131624254, "field 'username'"));
    // The next three views only get click handlers. No field keeps them.
    view = (View) finder.a(source, 2131624258, "method 'onLoginClick'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$3(this, target));
    view = (View) finder.a(source, 2131624257, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$4(this, target));
    // The register link's behaviour lives entirely in its listener class.
    view = (View) finder.a(source, 2131624259, "method 'onRegisterLinkClicked'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$5(this, target));
  }

  @Override
  public void reset(final T target) {
    target.facebookButton = null;
    target.googleButton = null;
    target.password = null;
    target.toolbar = null;
    target.username = null;
  }
}
