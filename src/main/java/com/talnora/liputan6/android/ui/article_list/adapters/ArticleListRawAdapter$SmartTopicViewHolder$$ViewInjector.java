package com.talnora.liputan6.android.ui.article_list.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the topic row's three text views and its avatar. Reset nulls them all, so the holder keeps
 * no views after unbinding.
 */
public class ArticleListRawAdapter$SmartTopicViewHolder$$ViewInjector<T extends ArticleListRawAdapter$SmartTopicViewHolder> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131624318, "field 'topicName'");
    target.topicName = (TextView) ButterKnife$Finder.a(view);
    view = (View) finder.a(source, 2131624319, "field 'topicType'");
    target.topicType = (TextView) ButterKnife$Finder.a(view);
    view = (View) finder.a(source, 2131624320, "field 'topicDescription'");
    target.topicDescription = (TextView) ButterKnife$Finder.a(view);
    view = (View) finder.a(source, 2131624200, "field 'avatarView'");
    target.avatarView = (SimpleDraweeView) ButterKnife$Finder.a(view);
  }

  @Override
  public void reset(T target) {
    target.topicName = null;
    target.topicType = null;
    target.topicDescription = null;
    target.avatarView = null;
  }
}
