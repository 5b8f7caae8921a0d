/*
 * Binds the text fragment's six view fields to views looked up by id in the source, after the base
 * injector has bound the fields shared with the other article fragments, and clears them again on
 * reset. Each lookup goes through findRequiredView, whose description string names the field in
 * the error raised when the id is missing, and then castView, which checks the found view against
 * the field's type.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

import com.talnora.liputan6.android.ui.widgets.ExpandableHeightGridView;

public class ArticleViewTextFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewTextFragment> extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    target.continueReadingButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.continueReadingButton, "field 'continueReadingButton'"), R.id.continueReadingButton, "field 'continueReadingButton'");
    target.continueReadingPreview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.continueReadingPreview, "field 'continueReadingPreview'"), R.id.continueReadingPreview, "field 'continueReadingPreview'");
    target.articleContentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.articleContentLayout, "field 'articleContentLayout'"), R.id.articleContentLayout, "field 'articleContentLayout'");
    target.nextPage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nextPage, "field 'nextPage'"), R.id.nextPage, "field 'nextPage'");
    target.videoGridView = (ExpandableHeightGridView) finder.castView((View) finder.findRequiredView(source, R.id.videoGridView, "field 'videoGridView'"), R.id.videoGridView, "field 'videoGridView'");
    // continueReadingContainer is a plain View field, so the found view is assigned without a
    // cast.
    target.continueReadingContainer = finder.findRequiredView(source, R.id.continueReadingContainer, "field 'continueReadingContainer'");
  }

  /**
   * Nulls the same fields as inject, after super.reset, so the fragment keeps no references to the
   * views of a layout that is gone.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.continueReadingButton = null;
    target.continueReadingPreview = null;
    target.articleContentLayout = null;
    target.nextPage = null;
    target.videoGridView = null;
    target.continueReadingContainer = null;
  }
}
