/*
 * Binds the dashboard's ad close button and hanging-ad container to fields on the activity, and
 * routes close-button clicks to the activity's close handler. The parent injector runs first, so
 * the base activity's bindings are set before these, and reset clears them in the same order.
 */
package com.talnora.liputan6.android.ui.article.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.common.BaseActivity$$ViewInjector;

public class DashboardActivity$$ViewInjector<T extends DashboardActivity> extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A required view, so the finder fails if the layout lacks this id rather than leaving the
    // field null.
    view = (View) finder.findRequiredView(source, R.id.adCloseView, "field 'adCloseView' and method 'onAdClose'");
    target.adCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so the close handler is not run twice for
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onAdClose(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hangingAdContainer, "field 'hangingAdContainer'");
    target.hangingAdContainer = (FrameLayout) finder.castView(view, R.id.hangingAdContainer, "field 'hangingAdContainer'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.adCloseView = null;
    target.hangingAdContainer = null;
  }
}
