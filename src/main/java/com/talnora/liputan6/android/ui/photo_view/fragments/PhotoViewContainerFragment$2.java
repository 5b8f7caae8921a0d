package com.talnora.liputan6.android.ui.photo_view.fragments;

import androidx.viewpager.widget.ViewPager;

import com.talnora.liputan6.android.converter.ModelConverterKt;

/**
 * Page listener owned by the container fragment. A selection before the first drag only flips isFirstPage.
 */
class PhotoViewContainerFragment$2 implements ViewPager.OnPageChangeListener {
    final PhotoViewContainerFragment fragment;

    PhotoViewContainerFragment$2(PhotoViewContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(final int position) {
        // A call before the first drag comes from the initial page and is not tracked
        if (this.fragment.isFirstPage) {
            this.fragment.isFirstPage = false;
            return;
        }
        // Each later call is recorded exactly once: against the article if present, else with the
        // smart-topic tracker.
        if (this.fragment.controller.getArticle() != null) {
            this.fragment.articleTracker.trackPhotoSwipe(ModelConverterKt.toArticleModel(this.fragment.controller.getArticle()));
        } else {
            this.fragment.smartTopicTracker.trackPhotoSwipe();
        }
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            this.fragment.isFirstPage = false;
        }
    }

}
