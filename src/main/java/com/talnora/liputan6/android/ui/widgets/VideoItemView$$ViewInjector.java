package com.talnora.liputan6.android.ui.widgets;

import butterknife.ButterKnife;

/**
 * Sets thumbnailView on the target; reset puts it back to null.
 */
public class VideoItemView$$ViewInjector<T extends VideoItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.thumbnailView = (com.facebook.drawee.view.SimpleDraweeView) ButterKnife.Finder.a((android.view.View) finder.a(source, 2131624161, "field 'thumbnailView'"));
  }

  @Override public void reset(final T target) {
    target.thumbnailView = null;
  }
}
