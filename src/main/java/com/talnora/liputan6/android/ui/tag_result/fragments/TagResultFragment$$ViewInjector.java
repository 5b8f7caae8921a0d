/*
 * Binds a TagResultFragment's toolbar for ButterKnife and clears it on reset, after the
 * ArticleListRawFragment bindings that the parent injector handles first.
 */
package com.talnora.liputan6.android.ui.tag_result.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.article_list.fragments.ArticleListRawFragment$$ViewInjector;

public class TagResultFragment$$ViewInjector<T extends TagResultFragment> extends ArticleListRawFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A layout without R.id.toolbar makes this required lookup fail with a message naming the
    // field.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.toolbar = null;
  }
}
