/*
 * Binds PhotoViewFragment's four views from the inflated source: caption text, page counter,
 * zoomable image and the description container, and reset nulls the same four fields. Every lookup
 * goes through findRequiredView, so a missing id fails at injection. The three typed fields are
 * cast with castView, which fails naming the field if the view has another type. descriptionLayout
 * is kept as a plain View.
 */
package com.talnora.liputan6.android.ui.photo_view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.widgets.ZoomView;

public class PhotoViewFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.photo_view.fragments.PhotoViewFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageDescription, "field 'imageDescription'");
    target.imageDescription = (TextView) finder.castView(view, R.id.imageDescription, "field 'imageDescription'");
    view = finder.findRequiredView(source, R.id.pageCounter, "field 'pageCounter'");
    target.pageCounter = (TextView) finder.castView(view, R.id.pageCounter, "field 'pageCounter'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ZoomView) finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.descriptionLayout, "field 'descriptionLayout'");
    target.descriptionLayout = view;
  }

  @Override public void reset(T target) {
    target.imageDescription = null;
    target.pageCounter = null;
    target.imageView = null;
    target.descriptionLayout = null;
  }
}
