/*
 * Binds a SettingsActivity's toolbar for ButterKnife and clears it again on reset, running the
 * BaseActivity bindings first in both directions.
 */
package com.talnora.liputan6.android.ui.settings.activities;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.common.BaseActivity$$ViewInjector;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The lookup is required, so a layout without R.id.toolbar fails here with a message naming
    // the field.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.toolbar = null;
  }
}
