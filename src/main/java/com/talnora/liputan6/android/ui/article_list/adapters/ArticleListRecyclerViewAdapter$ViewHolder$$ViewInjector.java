package com.talnora.liputan6.android.ui.article_list.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class ArticleListRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends ArticleListRecyclerViewAdapter.ViewHolder> implements Injector<T> {
    public void inject(Finder finder, final T target, Object source) {
        // Only title and image are looked up with a field description. The other views can be
        // missing from some layouts.
        target.container = finder.a(source, R.id.root_layout);
        target.sourceLabel = Finder.a((View) finder.a(source, R.id.labelSource));
        target.photoCount = Finder.a((View) finder.a(source, R.id.count));
        target.readIndicator = finder.a(source, R.id.read_indicator);
        target.title = Finder.a((View) finder.a(source, R.id.title, "field 'title'"));
        target.videoIcon = Finder.a((View) finder.a(source, R.id.icon_video));
        target.image = Finder.a((View) finder.a(source, R.id.imageView, "field 'image'"));
        target.labelText = Finder.a((View) finder.a(source, R.id.labelText));
    }

    /**
     * Clears every injected view so the holder drops its view references.
     */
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
