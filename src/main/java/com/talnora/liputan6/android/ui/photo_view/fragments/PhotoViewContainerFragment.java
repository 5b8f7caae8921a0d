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

/**
 * Pages through the controller's photos with captions. Swipes are tracked against the article when
 * there is one, otherwise as a smart-topic swipe.
 */
public class PhotoViewContainerFragment extends BaseFragment {

    View closeButton;
    ViewPager photoViewPager;

    ArticleTracker articleTracker;
    SmartTopicTracker smartTopicTracker;
    PhotoViewController controller;
    private PhotoViewContainerViewPagerAdapter pagerAdapter;

    /**
     * The page listener clears this on its first call, so the starting page is never reported as a
     * swipe.
     */
    boolean isFirstPage = true;

    /**
     * Trackers come from the app component at construction, before any lifecycle callback runs.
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
        // With no bound pager, no adapter or listener is attached, but the close button is still
        // wired below.
        if (photoViewPager != null) {
            pagerAdapter = new PhotoViewContainerViewPagerAdapter(this.getChildFragmentManager());
            // The article may be null; trackScreen and the page listener both check for that.
            pagerAdapter.setArticle(controller.getArticle());
            pagerAdapter.setPhotos(controller.getPhotos());
            pagerAdapter.setCaptions(controller.getCaptions());
            photoViewPager.setAdapter(pagerAdapter);
            photoViewPager.addOnPageChangeListener(new PhotoViewContainerFragment$2(this));
            photoViewPager.setCurrentItem(controller.getCurrentPosition());
        }

        closeButton.setOnClickListener(closeClickListener);
    }

    @Override
    protected void init() {
        super.init();
        controller.readArguments(getArguments());
    }

    @Override
    protected void initData() {
        // A photo view is tracked only when an article was passed; otherwise nothing is logged
        // here.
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
        // Returns false even after finishing, so normal menu processing still continues.
        return false;
    }
}
