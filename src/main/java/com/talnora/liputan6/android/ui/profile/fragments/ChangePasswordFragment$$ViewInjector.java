package com.talnora.liputan6.android.ui.profile.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the toolbar and three inputs, and wires the submit view's click to submitChanges. Every
 * lookup is required, so a missing id fails at inject time.
 */
public class ChangePasswordFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.profile.fragments.ChangePasswordFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624168, "field 'passwordInput'");
    target.passwordInput = (EditText) Finder.a(view);
    view = finder.findRequiredView(source, 2131624185, "field 'toolbar'");
    target.toolbar = (Toolbar) Finder.a(view);
    view = finder.findRequiredView(source, 2131624169, "field 'newPasswordInput'");
    target.newPasswordInput = (EditText) Finder.a(view);
    view = finder.findRequiredView(source, 2131624170, "field 'confirmPasswordInput'");
    target.confirmPasswordInput = (EditText) Finder.a(view);
    // The submit view is not stored on the fragment, so reset has nothing of it to clear.
    view = finder.findRequiredView(source, 2131624171, "method 'submitChanges'");
    view.setOnClickListener(new ChangePasswordFragment$$ViewInjector$1(this, target));
  }

  /**
   * Only field bindings are nulled; the submit listener stays on its view and still references the
   * target.
   */
  @Override public void reset(T target) {
    target.passwordInput = null;
    target.toolbar = null;
    target.newPasswordInput = null;
    target.confirmPasswordInput = null;
  }
}
