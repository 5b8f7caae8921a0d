package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.talnora.liputan6.android.ui.widgets.ExpandableHeightGridView;

/**
 * Binds the text fragment's views by resource id after the base fragment's own bindings.
 */
public class ArticleViewTextFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewTextFragment> extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife$Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    target.continueReadingButton = (Button) ButterKnife$Finder.a((View) finder.a(source, 2131624124, "field 'continueReadingButton'"));
    target.continueReadingPreview = (LinearLayout) ButterKnife$Finder.a((View) finder.a(source, 2131624123, "field 'continueReadingPreview'"));
    target.articleContentLayout = (LinearLayout) ButterKnife$Finder.a((View) finder.a(source, 2131624138, "field 'articleContentLayout'"));
    // showNextPage looks up this same id inside each inflated page header.
    target.nextPage = (TextView) ButterKnife$Finder.a((View) finder.a(source, 2131624133, "field 'nextPage'"));
    target.videoGridView = (ExpandableHeightGridView) ButterKnife$Finder.a((View) finder.a(source, 2131624159, "field 'videoGridView'"));
    // Bound as a plain View, since only its visibility is changed.
    target.continueReadingContainer = (View) finder.a(source, 2131624122, "field 'continueReadingContainer'");
  }

  /**
   * Clears the bindings so the fragment holds no views after its view is gone.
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
