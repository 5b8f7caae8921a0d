/*
 * Binds PhotoViewContainerFragment's close button and photo pager from the inflated source view,
 * and reset clears both references. Each lookup goes through findRequiredView, so a layout lacking
 * either id fails at injection; the pager view is also cast to ViewPager with castView.
 */
package com.talnora.liputan6.android.ui.photo_view.fragments;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class PhotoViewContainerFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.photo_view.fragments.PhotoViewContainerFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.closeButton = view;
    view = finder.findRequiredView(source, R.id.photoViewViewPager, "field 'photoViewViewPager'");
    target.photoViewPager = (ViewPager) finder.castView(view, R.id.photoViewViewPager, "field 'photoViewViewPager'");
  }

  @Override public void reset(T target) {
    target.closeButton = null;
    target.photoViewPager = null;
  }
}
