/*
 * Binds the toolbar, RecyclerView and SwipeRefreshLayout of an ArticleListRawFragment layout for
 * ButterKnife. All three are required, so a layout missing any of them fails at injection.
 */
package com.talnora.liputan6.android.ui.article_list.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ArticleListRawFragment$$ViewInjector<T extends ArticleListRawFragment> implements Injector<T> {
    public void inject(Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'"), R.id.swipe_container, "field 'swipeRefreshLayout'");
    }

    /**
     * Clears the references so the fragment stops holding destroyed views.
     */
    public void reset(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
