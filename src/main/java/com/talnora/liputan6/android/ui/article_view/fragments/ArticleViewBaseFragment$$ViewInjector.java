/*
 * Binds the article fragment's layout views to its fields through the ButterKnife Injector
 * contract, and clears them again. inject looks up each view by resource id in source through the
 * Finder. It casts the view to the field's declared type and assigns it to target.
 * findRequiredView fails with the quoted description when an id is absent, so every listed id must
 * exist in the inflated layout. The comment-failure view is the only one that also gets a click
 * listener, which forwards to target.onFailMessageClicked. reset nulls the same fields, so the
 * fragment keeps no references to a torn-down view hierarchy.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnora.liputan6.android.R;

/**
 * T is bounded by the abstract base fragment, so one binder serves every subclass; all bound
 * fields are declared on the base and are package-private so this class can assign them.
 */
public class ArticleViewBaseFragment$$ViewInjector<T extends com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewBaseFragment> implements ButterKnife.Injector<T> {
  /**
   * The lookups are independent of each other, but the first id that is missing from the layout
   * stops the rest, leaving later fields unassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's type, so a layout view of the wrong class
    // fails here with the field description instead of at a later use site.
    target.nextArticleTitle = finder.castView((View) finder.findRequiredView(source, R.id.next_article_title, "field 'nextArticleTitle'"), R.id.next_article_title, "field 'nextArticleTitle'");
    // Fields declared as plain View skip castView because findRequiredView already returns a View.
    target.nextArticleLayout = finder.findRequiredView(source, R.id.next_article, "field 'nextArticleLayout'");
    target.commentProgressIndicator = finder.castView((View) finder.findRequiredView(source, R.id.article_comment_pb, "field 'commentProgressIndicator'"), R.id.article_comment_pb, "field 'commentProgressIndicator'");
    target.prevAndNextArticleSeparator = finder.findRequiredView(source, R.id.separator, "field 'prevAndNextArticleSeparator'");
    target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.article_title, "field 'titleTextView'"), R.id.article_title, "field 'titleTextView'");
    target.categoryTextView = finder.castView((View) finder.findRequiredView(source, R.id.article_category, "field 'categoryTextView'"), R.id.article_category, "field 'categoryTextView'");
    target.tagList = finder.castView((View) finder.findRequiredView(source, R.id.tag_list, "field 'tagList'"), R.id.tag_list, "field 'tagList'");
    target.previousArticleLayout = finder.findRequiredView(source, R.id.prev_article, "field 'previousArticleLayout'");
    target.articleImageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'articleImageView'"), R.id.image, "field 'articleImageView'");
    target.dateTextView = finder.castView((View) finder.findRequiredView(source, R.id.article_date_text_field, "field 'dateTextView'"), R.id.article_date_text_field, "field 'dateTextView'");
    target.nextArticleIndicator = finder.castView((View) finder.findRequiredView(source, R.id.prev_next_indicator_label, "field 'nextArticleIndicator'"), R.id.prev_next_indicator_label, "field 'nextArticleIndicator'");
    target.prevAndNextArticleContainer = finder.findRequiredView(source, R.id.prev_next, "field 'prevAndNextArticleContainer'");
    target.shareViewTop = finder.castView((View) finder.findRequiredView(source, R.id.share_view_top, "field 'shareViewTop'"), R.id.share_view_top, "field 'shareViewTop'");
    target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.articleContentContainer = finder.castView((View) finder.findRequiredView(source, R.id.article_layout, "field 'articleContentContainer'"), R.id.article_layout, "field 'articleContentContainer'");
    target.articleViewRelatedGridView = finder.castView((View) finder.findRequiredView(source, R.id.article_view_related_article_gridview, "field 'articleViewRelatedGridView'"), R.id.article_view_related_article_gridview, "field 'articleViewRelatedGridView'");
    target.articleViewCommentContainer = finder.castView((View) finder.findRequiredView(source, R.id.article_view_comment_container, "field 'articleViewCommentContainer'"), R.id.article_view_comment_container, "field 'articleViewCommentContainer'");
    target.previousArticleTitle = finder.castView((View) finder.findRequiredView(source, R.id.prev_article_title, "field 'previousArticleTitle'"), R.id.prev_article_title, "field 'previousArticleTitle'");
    target.articleViewRelatedContainer = finder.castView((View) finder.findRequiredView(source, R.id.article_view_related_container, "field 'articleViewRelatedContainer'"), R.id.article_view_related_container, "field 'articleViewRelatedContainer'");
    // The view is kept in a local so it can be both assigned and given a listener without a second
    // lookup; its description names both the field and the method.
    View view = finder.findRequiredView(source, R.id.article_comment_fail, "field 'articleCommentFailLabel' and method 'onFailMessageClicked'");
    target.articleCommentFailLabel = finder.castView(view, R.id.article_comment_fail, "field 'articleCommentFailLabel' and method 'onFailMessageClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not launch the comment screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onFailMessageClicked();
        }
      });
    target.observableScrollView = finder.castView((View) finder.findRequiredView(source, R.id.article_scroll_view, "field 'observableScrollView'"), R.id.article_scroll_view, "field 'observableScrollView'");
    target.editorTextView = finder.castView((View) finder.findRequiredView(source, R.id.article_editor, "field 'editorTextView'"), R.id.article_editor, "field 'editorTextView'");
  }

  /**
   * reset mirrors inject field for field; any field added to inject but not here would keep a
   * reference to a destroyed view. The click listener is not removed here; it goes away with the
   * view.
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
