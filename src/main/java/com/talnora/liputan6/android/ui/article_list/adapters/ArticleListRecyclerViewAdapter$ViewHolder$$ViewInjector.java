/*
 * Wires the article row's views into an ArticleListRecyclerViewAdapter.ViewHolder for ButterKnife,
 * called through ButterKnife.inject in the holder's constructor. Only title and imageView are
 * required. Every other field stays null when a row layout lacks that view, which is why the
 * adapter null-checks them. reset clears all eight references.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ArticleListRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends ArticleListRecyclerViewAdapter.ViewHolder> implements Injector<T> {
    public void inject(Finder finder, final T target, Object source) {
        // findOptionalView returns null instead of failing, which lets row layouts that lack some
        // of these views share this holder.
        target.container = finder.findOptionalView(source, R.id.root_layout, null);
        target.sourceLabel = finder.castView((View) finder.findOptionalView(source, R.id.labelSource, null), R.id.labelSource, null);
        target.photoCount = finder.castView((View) finder.findOptionalView(source, R.id.count, null), R.id.count, null);
        target.readIndicator = finder.findOptionalView(source, R.id.read_indicator, null);
        // findRequiredView fails with the given field description if the row has no title view.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.videoIcon = finder.castView((View) finder.findOptionalView(source, R.id.icon_video, null), R.id.icon_video, null);
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'image'"), R.id.imageView, "field 'image'");
        target.labelText = finder.castView((View) finder.findOptionalView(source, R.id.labelText, null), R.id.labelText, null);
    }

    public void reset(T target) {
        target.container = null;
        target.sourceLabel = null;
        target.photoCount = null;
        target.readIndicator = null;
        target.title = null;
        target.videoIcon = null;
        target.image = null;
        target.labelText = null;
    }
}
