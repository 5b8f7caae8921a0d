package com.talnora.liputan6.android.ui.tv_view.fragments;

import butterknife.ButterKnife;

/**
 * Binds the three layout fields and the three channel buttons. reset clears only the fields; the
 * click listeners stay on their views.
 */
public class TVViewFragment$$ViewInjector<T extends TVViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (androidx.appcompat.widget.Toolbar) ButterKnife.Finder.a((android.view.View) finder.a(source, 2131624185, "field 'toolbar'"));
    target.streamingLayout = (android.view.ViewGroup) ButterKnife.Finder.a((android.view.View) finder.a(source, 2131624328, "field 'streamingLayout'"));
    target.loadingLayout = (android.view.ViewGroup) ButterKnife.Finder.a((android.view.View) finder.a(source, 2131624326, "field 'loadingLayout'"));
    ((android.view.View) finder.a(source, 2131624330, "method 'onClickIndosiar'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            // Debouncing drops rapid repeat taps, so one press opens one player.
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playIndosiar();
            }
          });
    ((android.view.View) finder.a(source, 2131624331, "method 'onClickOChannel'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playOChannel();
            }
          });
    ((android.view.View) finder.a(source, 2131624329, "method 'onClickSctv'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playSctv();
            }
          });
  }

  /**
   * After this, the fragment's view fields are null until inject runs again.
   */
  @Override public void reset(final T target) {
    target.toolbar = null;
    target.streamingLayout = null;
    target.loadingLayout = null;
  }
}
