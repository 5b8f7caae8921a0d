/*
 * Binds the four views of a related-article grid cell into the related adapter's ViewHolder: the
 * thumbnail, play icon, title and photo count.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;

public class ArticleViewRelatedGridViewAdapter$ViewHolder$$ViewInjector<T extends ArticleViewRelatedGridViewAdapter.ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required and the cast targets the field's type, so a missing id or a
        // mismatched widget in item_article_related_gridview fails when the holder is created.
        view = finder.findRequiredView(source, R.id.article_related_image_SDV, "field 'articleRelatedImage'");
        target.articleRelatedImage = (SimpleDraweeView) finder.castView(view, R.id.article_related_image_SDV, "field 'articleRelatedImage'");
        view = finder.findRequiredView(source, R.id.article_related_play_icon_IV, "field 'articleRelatedPlayIcon'");
        target.articleRelatedPlayIcon = (ImageView) finder.castView(view, R.id.article_related_play_icon_IV, "field 'articleRelatedPlayIcon'");
        view = finder.findRequiredView(source, R.id.article_related_title_TV, "field 'articleRelatedTitle'");
        target.articleRelatedTitle = (TextView) finder.castView(view, R.id.article_related_title_TV, "field 'articleRelatedTitle'");
        view = finder.findRequiredView(source, R.id.article_related_photo_count_TV, "field 'articleRelatedPhotoCount'");
        target.articleRelatedPhotoCount = (TextView) finder.castView(view, R.id.article_related_photo_count_TV, "field 'articleRelatedPhotoCount'");
    }

    /**
     * Nulls every bound field, leaving the holder with no view references.
     */
    @Override public void reset(T target) {
        target.articleRelatedImage = null;
        target.articleRelatedPlayIcon = null;
        target.articleRelatedTitle = null;
        target.articleRelatedPhotoCount = null;
    }
}
