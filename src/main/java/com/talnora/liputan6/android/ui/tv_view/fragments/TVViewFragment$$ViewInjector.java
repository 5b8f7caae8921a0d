/*
 * Wires a TVViewFragment to its layout. inject looks up the toolbar and the two layout groups by
 * id and stores them in the fragment's package-visible fields. It then attaches click listeners to
 * the three channel buttons, which call playIndosiar, playOChannel and playSctv. reset clears only
 * the three fields, so the listeners stay on the views. The fields are null until inject has run.
 */
package com.talnora.liputan6.android.ui.tv_view.fragments;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class TVViewFragment$$ViewInjector<T extends TVViewFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description naming the field or method it serves, so a missing or wrongly
   * typed view fails with a message that points to what needed it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.streamingLayout = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, R.id.streamingLayout, "field 'streamingLayout'"), R.id.streamingLayout, "field 'streamingLayout'");
    target.loadingLayout = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    ((android.view.View) finder.findRequiredView(source, R.id.indosiarButton, "method 'onClickIndosiar'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            // DebouncingOnClickListener filters rapid repeat taps before doClick runs, then
            // forwards the tap to the fragment.
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playIndosiar();
            }
          });
    ((android.view.View) finder.findRequiredView(source, R.id.ochannelButton, "method 'onClickOChannel'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playOChannel();
            }
          });
    ((android.view.View) finder.findRequiredView(source, R.id.sctvButton, "method 'onClickSctv'"))
        .setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public final void doClick(
              final android.view.View view
            ) {
              target.playSctv();
            }
          });
  }

  @Override public void reset(final T target) {
    target.toolbar = null;
    target.streamingLayout = null;
    target.loadingLayout = null;
  }
}
