/*
 * Binds the video grid cell's thumbnail view, which is required, and its play icon, which is
 * optional, into the video adapter's ViewHolder.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;

public class ArticleViewVideoGridViewAdapter$ViewHolder$$ViewInjector<T extends ArticleViewVideoGridViewAdapter.ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_thumbnail_item_SDV, "field 'videoThumbnailItem'");
        target.videoThumbnailItem = (SimpleDraweeView) finder.castView(view, R.id.video_thumbnail_item_SDV, "field 'videoThumbnailItem'");
        // Optional lookup: if the layout has no video_play_icon_item_SDV, playIcon is left null
        // instead of failing.
        view = finder.findOptionalView(source, R.id.video_play_icon_item_SDV, "field 'playIcon'");
        target.playIcon = (ImageView) finder.castView(view, R.id.video_play_icon_item_SDV, "field 'playIcon'");
    }

    /**
     * Both fields are nulled regardless of whether the optional icon was found.
     */
    @Override public void reset(T target) {
        target.videoThumbnailItem = null;
        target.playIcon = null;
    }
}
