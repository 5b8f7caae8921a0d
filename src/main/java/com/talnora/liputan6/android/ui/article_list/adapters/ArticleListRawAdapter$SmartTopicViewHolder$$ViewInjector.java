/*
 * Binds the four views of the smart-topic row to fields on its view holder, and clears them on
 * reset. Each lookup is required, so a layout missing any of these ids fails when the holder is
 * made instead of leaving a null field. The cast checks that each view has the type its field
 * declares.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;

public class ArticleListRawAdapter$SmartTopicViewHolder$$ViewInjector<T extends ArticleListRawAdapter$SmartTopicViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.topicName, "field 'topicName'");
    target.topicName = (TextView) finder.castView(view, R.id.topicName, "field 'topicName'");
    view = (View) finder.findRequiredView(source, R.id.topicType, "field 'topicType'");
    target.topicType = (TextView) finder.castView(view, R.id.topicType, "field 'topicType'");
    view = (View) finder.findRequiredView(source, R.id.topicDescription, "field 'topicDescription'");
    target.topicDescription = (TextView) finder.castView(view, R.id.topicDescription, "field 'topicDescription'");
    view = (View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
    target.avatarView = (SimpleDraweeView) finder.castView(view, R.id.avatarView, "field 'avatarView'");
  }

  @Override
  public void reset(T target) {
    target.topicName = null;
    target.topicType = null;
    target.topicDescription = null;
    target.avatarView = null;
  }
}
