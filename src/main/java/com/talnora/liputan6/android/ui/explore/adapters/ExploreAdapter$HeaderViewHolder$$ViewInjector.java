/*
 * Binds the header row's views to its holder: inject finds the separator and the title by id in
 * the source view and stores them on the target. reset nulls both fields. findRequiredView fails
 * on a missing id and names the field in its message.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ExploreAdapter$HeaderViewHolder$$ViewInjector<T extends ExploreAdapter$HeaderViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.separator, "field 'separatorView'");
    target.separatorView = view;

    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    // castView converts the view to the field's declared type, TextView. The separator needs no
    // cast because its field is a plain View.
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
  }

  @Override public void reset(T target) {
    target.separatorView = null;
    target.titleView = null;
  }
}
