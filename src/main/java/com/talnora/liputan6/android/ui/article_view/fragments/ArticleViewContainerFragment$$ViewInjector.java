package com.talnora.liputan6.android.ui.article_view.fragments;

import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.talnora.liputan6.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the container's views. boxComment opens comments and retryButton reloads the article, both
 * through debouncing click listeners.
 */
public class ArticleViewContainerFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewContainerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.loadingLayout = (View) finder.a(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.retryLayout = (View) finder.a(source, R.id.retryLayout, "field 'retryLayout'");
    View view;
    view = (View) finder.a(source, R.id.boxComment, "field 'boxComment' and method 'openComment'");
    target.boxComment = (View) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void a(
          View v
        ) {
          target.openComment();
        }
      });
    target.viewPager = (ViewPager) ButterKnife.Finder.a((View) finder.a(source, R.id.articleViewViewPager, "field 'articleViewViewPager'"));
    view = (View) finder.a(source, R.id.retryButton, "field 'retryButton' and method 'retryLoadArticle'");
    target.retryButton = (Button) ButterKnife.Finder.a(view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void a(
          View v
        ) {
          target.retryLoadArticle();
        }
      });
    target.toolbar = (Toolbar) ButterKnife.Finder.a((View) finder.a(source, R.id.toolbar, "field 'toolbar'"));
    target.articleStatusTextView = (AppCompatTextView) ButterKnife.Finder.a((View) finder.a(source, R.id.articleStatusTextView, "field 'articleStatusTextView'"));
    target.loadingProgressBar = (View) finder.a(source, R.id.loading_progress_bar, "field 'loadingProgressBar'");
  }

  /**
   * After reset every bound view is null again, which is why several helpers check the layouts for
   * null.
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
