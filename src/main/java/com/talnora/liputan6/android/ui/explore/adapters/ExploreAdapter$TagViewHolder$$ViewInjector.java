/*
 * Binds a tag row's container, smart-topic icon and title to the holder by id, casting each view
 * to its field's declared type. reset nulls the three fields.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ExploreAdapter$TagViewHolder$$ViewInjector<T extends ExploreAdapter$TagViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'containerView'");
    // castView fails if the view found under an id is not of the field's type, for example a
    // container that is not a ViewGroup.
    target.containerView = finder.castView(view, R.id.container, "field 'containerView'");

    view = finder.findRequiredView(source, R.id.tag_iv_smart_topic_icon, "field 'smartTopicIcon'");
    target.smartTopicIcon = finder.castView(view, R.id.tag_iv_smart_topic_icon, "field 'smartTopicIcon'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
  }

  @Override public void reset(T target) {
    target.containerView = null;
    target.smartTopicIcon = null;
    target.titleView = null;
  }
}
