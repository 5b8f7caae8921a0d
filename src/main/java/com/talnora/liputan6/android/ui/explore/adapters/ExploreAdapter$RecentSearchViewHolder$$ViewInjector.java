package com.talnora.liputan6.android.ui.explore.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

/**
 * Sets the clear button, container and title fields from views with the matching ids, so those
 * holder fields cannot be private.
 */
public class ExploreAdapter$RecentSearchViewHolder$$ViewInjector<T extends ExploreAdapter$RecentSearchViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.btn_clear, "field 'btnClear'");
    target.btnClear = ButterKnife.Finder.a(view);

    view = finder.a(source, R.id.container, "field 'containerView'");
    target.containerView = ButterKnife.Finder.a(view);

    view = finder.a(source, R.id.tv_title, "field 'titleView'");
    target.titleView = ButterKnife.Finder.a(view);
  }

  /**
   * Clears every field that inject sets.
   */
  @Override public void reset(T target) {
    target.btnClear = null;
    target.containerView = null;
    target.titleView = null;
  }
}
