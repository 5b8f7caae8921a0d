/*
 * Binds the two views a BaseArticleListFragment reads from its layout: inject looks up rv_feed and
 * swipe_container through the finder, which fails with the quoted field name if either is missing,
 * and casts each into the target's field.
 */
package com.talnora.liputan6.android.ui.article_list.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class BaseArticleListFragment$$ViewInjector<T extends BaseArticleListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_feed, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_feed, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls both fields, so the fragment's null checks on swipeRefreshLayout and recyclerView see
   * the views as gone.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
