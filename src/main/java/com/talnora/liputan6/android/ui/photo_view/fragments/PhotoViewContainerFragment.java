/*
 * Hosts a full-screen pager of photos and reports zoom-ins and swipes to trackers. The controller
 * is built in initComponents and filled from the fragment arguments in init. setupViews then hands
 * its article, photos, captions and start position to the pager adapter. TrackPhotoSwipe shares
 * isFirstPage with the fragment, so the selection caused by opening at a stored position is not
 * counted as a swipe. Closing, by button or home item, finishes the host activity.
 */
package com.talnora.liputan6.android.ui.photo_view.fragments;

import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.PhotoViewController;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.photo_view.adapters.PhotoViewContainerViewPagerAdapter;

public class PhotoViewContainerFragment extends BaseFragment {

    View closeButton;
    ViewPager photoViewPager;

    ArticleTracker articleTracker;
    SmartTopicTracker smartTopicTracker;
    PhotoViewController controller;
    private PhotoViewContainerViewPagerAdapter pagerAdapter;

    boolean isFirstPage = true;

    /**
     * Both trackers are fetched from the application component at construction, so they are set
     * before the controller or any view exists.
     */
    public PhotoViewContainerFragment() {
        articleTracker = ApplicationExtensionsKt.getAppComponent().articleTracker();
        smartTopicTracker = ApplicationExtensionsKt.getAppComponent().smartTopicTracker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view_container;
    }

    @Override
    protected void setupViews() {
        if (photoViewPager != null) {
            pagerAdapter = new PhotoViewContainerViewPagerAdapter(this.getChildFragmentManager());
            pagerAdapter.setArticle(controller.getArticle());
            pagerAdapter.setPhotos(controller.getPhotos());
            pagerAdapter.setCaptions(controller.getCaptions());
            photoViewPager.setAdapter(pagerAdapter);
            // The listener is added before setCurrentItem, so a jump to a non-zero stored position
            // reaches onPageSelected while isFirstPage is still true and is skipped rather than
            // tracked.
            photoViewPager.addOnPageChangeListener(new TrackPhotoSwipe(this));
            photoViewPager.setCurrentItem(controller.getCurrentPosition());
        }

        closeButton.setOnClickListener(closeClickListener);
    }

    @Override
    protected void init() {
        super.init();
        // readArguments is called on the controller made in initComponents; if init ran first,
        // controller would still be null here.
        controller.readArguments(getArguments());
    }

    @Override
    protected void initData() {
        // Zoom-in is tracked only when the controller holds an article; otherwise nothing is
        // recorded.
        if (controller.getArticle() != null) {
            articleTracker.trackZoomIn(ModelConverterKt.toArticleModel(controller.getArticle()));
        }
    }

    @Override
    protected void initComponents() {
        controller = new PhotoViewController(this.getContext());
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        // Home finishes the activity; false is returned for every item, home included.
        return false;
    }

    /**
     * Page listener owned by the container fragment. A selection before the first drag only flips isFirstPage.
     */
    static class TrackPhotoSwipe implements ViewPager.OnPageChangeListener {
        final PhotoViewContainerFragment fragment;

        TrackPhotoSwipe(PhotoViewContainerFragment fragment) {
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
            // Swipes inside an article go to the article tracker with a converted model; otherwise
            // the smart-topic tracker gets a plain swipe event.
            if (this.fragment.controller.getArticle() != null) {
                this.fragment.articleTracker.trackPhotoSwipe(ModelConverterKt.toArticleModel(this.fragment.controller.getArticle()));
            } else {
                this.fragment.smartTopicTracker.trackPhotoSwipe();
            }
        }

        @Override
        public final void onPageScrollStateChanged(final int state) {
            // A user drag clears the flag, so when the pager opens at position 0 and no selection
            // callback has fired yet, the first real swipe is still tracked.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                this.fragment.isFirstPage = false;
            }
        }

    }
}
