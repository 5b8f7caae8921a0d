/*
 * Binds the photo item's SimpleDraweeView from the inflated row into the photo adapter's
 * ViewHolder, and clears it on reset.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;

public class ArticleViewPhotoRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends ArticleViewPhotoRecyclerViewAdapter.ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // The view is required, so a row layout missing article_photo_image_SDV fails at binding
        // time.
        view = finder.findRequiredView(source, R.id.article_photo_image_SDV, "field 'image'");
        target.image = (SimpleDraweeView) finder.castView(view, R.id.article_photo_image_SDV, "field 'image'");
    }

    @Override public void reset(T target) {
        target.image = null;
    }
}
