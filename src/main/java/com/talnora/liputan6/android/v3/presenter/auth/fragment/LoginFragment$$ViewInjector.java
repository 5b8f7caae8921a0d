/*
 * Binds LoginFragment's views from a source. inject looks up each id through the Finder, casts it
 * into the fragment's package-private fields and attaches listeners $1 to $5, each forwarding one
 * click to the fragment. reset clears the stored references again. findRequiredView fails when an
 * id is missing, and its description string names the field and method involved, so layout and
 * fragment must stay in step.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

import com.talnora.liputan6.android.ui.widget.FacebookButton;
import com.talnora.liputan6.android.ui.widget.GoogleButton;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View reference gets both the field binding and the click listener, so the Facebook
    // and Google buttons are stored on the fragment and also report clicks.
    view = (View) finder.findRequiredView(source, R.id.facebookButton, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = (FacebookButton) finder.castView(view, R.id.facebookButton, "field 'facebookButton' and method 'onFacebookButtonClick'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, R.id.googleButton, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = (GoogleButton) finder.castView(view, R.id.googleButton, "field 'googleButton' and method 'onGoogleButtonClick'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$2(this, target));
    // Password, toolbar and username are bound as fields only. LoginFragment reads username and
    // password after validation and sets up the toolbar in setupViews.
    target.password = (EditText) finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.username = (EditText) finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    // The login, forgot-password and register views are never stored in fields; they are looked up
    // only to attach listeners, and reset does not touch them.
    view = (View) finder.findRequiredView(source, R.id.loginButton, "method 'onLoginClick'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$3(this, target));
    view = (View) finder.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new LoginFragment$$ViewInjector$4(this, target));
    view = (View) finder.findRequiredView(source, R.id.registerLink, "method 'onRegisterLinkClicked'");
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
