/*
 * Binds BaseActivity.contentView to the platform content root, android.R.id.content, and clears it
 * on reset. The lookup throws an exception if that view is missing.
 */
package com.talnora.liputan6.android.ui.common;

import android.view.View;

import butterknife.ButterKnife;

public class BaseActivity$$ViewInjector<T extends BaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.contentView = view;
  }

  @Override public void reset(T target) {
    target.contentView = null;
  }
}
