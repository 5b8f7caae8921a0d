package com.talnora.liputan6.android.ui.comment.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Binds the three views by id onto the fragment's package-private fields, which is why those
 * fields are not private.
 */
public class CommentFragment$$ViewInjector<T extends CommentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, 2131624185, "field 'toolbar'");
    target.toolbar = (Toolbar) ButterKnife.Finder.a(view);
    view = finder.a(source, 2131624186, "field 'sendCommentView'");
    target.sendCommentView = (Button) ButterKnife.Finder.a(view);
    view = finder.a(source, 2131624131, "field 'commentContentView'");
    target.commentContentView = (EditText) ButterKnife.Finder.a(view);
  }

  /**
   * Clears the view references so the fragment does not keep views after its view is destroyed.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.sendCommentView = null;
    target.commentContentView = null;
  }
}
