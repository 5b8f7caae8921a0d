/*
 * Binds a recent-search row's clear button, clickable container and title to the holder by id,
 * casting each view to its field's declared type. reset nulls all three fields. A missing id makes
 * findRequiredView fail, and a view of the wrong type makes castView fail, with the quoted field
 * name in the error.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ExploreAdapter$RecentSearchViewHolder$$ViewInjector<T extends ExploreAdapter$RecentSearchViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");

    view = finder.findRequiredView(source, R.id.container, "field 'containerView'");
    target.containerView = finder.castView(view, R.id.container, "field 'containerView'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
  }

  @Override public void reset(T target) {
    target.btnClear = null;
    target.containerView = null;
    target.titleView = null;
  }
}
