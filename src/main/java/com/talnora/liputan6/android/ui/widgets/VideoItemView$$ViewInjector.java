/*
 * Binds a VideoItemView's thumbnailView field to its thumbnail child, failing with the field's
 * name if that view is missing or is not a SimpleDraweeView. reset sets the field back to null.
 */
package com.talnora.liputan6.android.ui.widgets;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class VideoItemView$$ViewInjector<T extends VideoItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.thumbnailView = (com.facebook.drawee.view.SimpleDraweeView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView'"), R.id.thumbnail, "field 'thumbnailView'");
  }

  @Override public void reset(final T target) {
    target.thumbnailView = null;
  }
}
