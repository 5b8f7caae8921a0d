/*
 * Binds the container fragment's view fields to views found in a layout source. It wires the
 * comment box to openComment and the retry button to retryLoadArticle, and reset clears the same
 * eight fields so the fragment no longer holds the views.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.talnora.liputan6.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ArticleViewContainerFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewContainerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing any of these ids makes inject fail instead of
    // leaving a field null; the string names the field in that failure message.
    target.loadingLayout = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.retryLayout = finder.findRequiredView(source, R.id.retryLayout, "field 'retryLayout'");
    View view;
    // One lookup serves both the field and the click binding, so the listener goes on the same
    // view instance the field holds.
    view = finder.findRequiredView(source, R.id.boxComment, "field 'boxComment' and method 'openComment'");
    target.boxComment = (View) view;
    // The debouncing listener drops clicks that come too soon after another click, so a double tap
    // opens the comments only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openComment();
        }
      });
    // castView checks the found view against the field's type, so an id that points at a different
    // widget class fails here with a readable message.
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.articleViewViewPager, "field 'articleViewViewPager'"), R.id.articleViewViewPager, "field 'articleViewViewPager'");
    view = finder.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'retryLoadArticle'");
    target.retryButton = (Button) finder.castView(view, R.id.retryButton, "field 'retryButton' and method 'retryLoadArticle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.retryLoadArticle();
        }
      });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.articleStatusTextView = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.articleStatusTextView, "field 'articleStatusTextView'"), R.id.articleStatusTextView, "field 'articleStatusTextView'");
    target.loadingProgressBar = finder.findRequiredView(source, R.id.loading_progress_bar, "field 'loadingProgressBar'");
  }

  /**
   * Mirrors inject: every field assigned there is set back to null here.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.retryLayout = null;
    target.boxComment = null;
    target.viewPager = null;
    target.retryButton = null;
    target.toolbar = null;
    target.articleStatusTextView = null;
    target.loadingProgressBar = null;
  }
}
