/*
 * Binds the video fragment's badge and short-description fields from the articleVideoBadge and
 * articleShortDescription ids, after the base fields, checking each view's type. reset clears both
 * fields after the base reset, so no views are held once the layout is gone.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class ArticleViewVideoFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewVideoFragment> extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    target.videoBadge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.articleVideoBadge, "field 'articleVideoBadge'"), R.id.articleVideoBadge, "field 'articleVideoBadge'");
    target.shortDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.articleShortDescription, "field 'articleShortDescription'"), R.id.articleShortDescription, "field 'articleShortDescription'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.videoBadge = null;
    target.shortDescription = null;
  }
}
