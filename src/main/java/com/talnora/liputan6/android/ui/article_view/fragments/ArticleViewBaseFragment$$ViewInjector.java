package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnora.liputan6.android.R;

/**
 * Binds the fragment's view fields by resource id and wires the fail label click. Every binding
 * uses a view id from the article layout, so the layout must contain all of them.
 */
public class ArticleViewBaseFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.nextArticleTitle = ButterKnife.Finder.a((View) finder.a(source, R.id.next_article_title, "field 'nextArticleTitle'"));
    target.nextArticleLayout = (View) finder.a(source, R.id.next_article, "field 'nextArticleLayout'");
    target.commentProgressIndicator = ButterKnife.Finder.a((View) finder.a(source, R.id.article_comment_pb, "field 'commentProgressIndicator'"));
    target.prevAndNextArticleSeparator = (View) finder.a(source, R.id.separator, "field 'prevAndNextArticleSeparator'");
    target.titleTextView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_title, "field 'titleTextView'"));
    target.categoryTextView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_category, "field 'categoryTextView'"));
    target.tagList = ButterKnife.Finder.a((View) finder.a(source, R.id.tag_list, "field 'tagList'"));
    target.previousArticleLayout = (View) finder.a(source, R.id.prev_article, "field 'previousArticleLayout'");
    target.articleImageView = ButterKnife.Finder.a((View) finder.a(source, R.id.image, "field 'articleImageView'"));
    target.dateTextView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_date_text_field, "field 'dateTextView'"));
    target.nextArticleIndicator = ButterKnife.Finder.a((View) finder.a(source, R.id.prev_next_indicator_label, "field 'nextArticleIndicator'"));
    target.prevAndNextArticleContainer = (View) finder.a(source, R.id.prev_next, "field 'prevAndNextArticleContainer'");
    target.shareViewTop = ButterKnife.Finder.a((View) finder.a(source, R.id.share_view_top, "field 'shareViewTop'"));
    target.container = ButterKnife.Finder.a((View) finder.a(source, R.id.container, "field 'container'"));
    target.articleContentContainer = ButterKnife.Finder.a((View) finder.a(source, R.id.article_layout, "field 'articleContentContainer'"));
    target.articleViewRelatedGridView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_view_related_article_gridview, "field 'articleViewRelatedGridView'"));
    target.articleViewCommentContainer = ButterKnife.Finder.a((View) finder.a(source, R.id.article_view_comment_container, "field 'articleViewCommentContainer'"));
    target.previousArticleTitle = ButterKnife.Finder.a((View) finder.a(source, R.id.prev_article_title, "field 'previousArticleTitle'"));
    target.articleViewRelatedContainer = ButterKnife.Finder.a((View) finder.a(source, R.id.article_view_related_container, "field 'articleViewRelatedContainer'"));
    View view = (View) finder.a(source, R.id.article_comment_fail, "field 'articleCommentFailLabel' and method 'onFailMessageClicked'");
    target.articleCommentFailLabel = ButterKnife.Finder.a(view);
    // DebouncingOnClickListener ignores repeated taps in quick succession, so one tap launches the
    // comment screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onFailMessageClicked();
        }
      });
    target.observableScrollView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_scroll_view, "field 'observableScrollView'"));
    target.editorTextView = ButterKnife.Finder.a((View) finder.a(source, R.id.article_editor, "field 'editorTextView'"));
  }

  /**
   * All view fields are nulled here. The comment callbacks that may finish later check these
   * fields for null before use.
   */
  @Override public void reset(T target) {
    target.nextArticleTitle = null;
    target.nextArticleLayout = null;
    target.commentProgressIndicator = null;
    target.prevAndNextArticleSeparator = null;
    target.titleTextView = null;
    target.categoryTextView = null;
    target.tagList = null;
    target.previousArticleLayout = null;
    target.articleImageView = null;
    target.dateTextView = null;
    target.nextArticleIndicator = null;
    target.prevAndNextArticleContainer = null;
    target.shareViewTop = null;
    target.container = null;
    target.articleContentContainer = null;
    target.articleViewRelatedGridView = null;
    target.articleViewCommentContainer = null;
    target.previousArticleTitle = null;
    target.articleViewRelatedContainer = null;
    target.articleCommentFailLabel = null;
    target.observableScrollView = null;
    target.editorTextView = null;
  }
}
