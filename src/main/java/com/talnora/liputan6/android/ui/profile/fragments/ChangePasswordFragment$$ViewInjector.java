/*
 * Binds the change-password form. The toolbar and the three EditText inputs are looked up with
 * findRequiredView and cast with castView. The submit button gets a listener that calls
 * submitChanges. reset clears only the four field references.
 */
package com.talnora.liputan6.android.ui.profile.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.talnora.liputan6.android.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ChangePasswordFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.profile.fragments.ChangePasswordFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passwordInput, "field 'passwordInput'");
    target.passwordInput = (EditText) finder.castView(view, R.id.passwordInput, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.newPasswordInput, "field 'newPasswordInput'");
    target.newPasswordInput = (EditText) finder.castView(view, R.id.newPasswordInput, "field 'newPasswordInput'");
    view = finder.findRequiredView(source, R.id.confirmPasswordInput, "field 'confirmPasswordInput'");
    target.confirmPasswordInput = (EditText) finder.castView(view, R.id.confirmPasswordInput, "field 'confirmPasswordInput'");
    // The submit button is required too, but is used only to attach the listener; its message
    // names the bound method instead of a field.
    view = finder.findRequiredView(source, R.id.submit, "method 'submitChanges'");
    view.setOnClickListener(new ChangePasswordFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.passwordInput = null;
    target.toolbar = null;
    target.newPasswordInput = null;
    target.confirmPasswordInput = null;
  }
}
