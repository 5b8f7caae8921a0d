/*
 * Binds CommentFragment's toolbar, send button and comment text field to views found by id in the
 * given source, and clears them again on reset. BaseFragment drives both steps through
 * ButterKnife.inject and ButterKnife.reset.
 */
package com.talnora.liputan6.android.ui.comment.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class CommentFragment$$ViewInjector<T extends CommentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btnvw_send, "field 'sendCommentView'");
    target.sendCommentView = (Button) finder.castView(view, R.id.btnvw_send, "field 'sendCommentView'");
    view = finder.findRequiredView(source, R.id.commentContentView, "field 'commentContentView'");
    target.commentContentView = (EditText) finder.castView(view, R.id.commentContentView, "field 'commentContentView'");
  }

  /**
   * Setting the fields to null drops the view references once the fragment's view is destroyed.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.sendCommentView = null;
    target.commentContentView = null;
  }
}
