/*
 * Extends the base article injector with one extra layout field for the photo fragment; inject and
 * reset call the base first, so all base views are bound or cleared too.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.talnora.liputan6.android.R;

import butterknife.ButterKnife;

public class ArticleViewPhotoFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewPhotoFragment> extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // A required lookup with a type check, so the layout must contain a LinearLayout with this id.
    target.articleContentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.articleContentLayout, "field 'articleContentLayout'"), R.id.articleContentLayout, "field 'articleContentLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.articleContentLayout = null;
  }
}
