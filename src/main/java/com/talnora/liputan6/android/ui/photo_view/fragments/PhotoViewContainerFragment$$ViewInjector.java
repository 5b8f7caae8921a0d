package com.talnora.liputan6.android.ui.photo_view.fragments;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the close button and the pager by resource id. Both lookups are required, so a layout
 * lacking either fails here.
 */
public class PhotoViewContainerFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.photo_view.fragments.PhotoViewContainerFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624282, "field 'close'");
    target.closeButton = view;
    view = finder.findRequiredView(source, 2131624281, "field 'photoViewViewPager'");
    target.photoViewPager = (ViewPager) Finder.a(view);
  }

  /**
   * Nulls both bindings so the fragment keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.closeButton = null;
    target.photoViewPager = null;
  }
}
