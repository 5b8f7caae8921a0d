package com.talnora.liputan6.android.ui.photo_view.fragments;

import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;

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
        return 2130903173;
    }

    @Override
    protected void initViews() {
        // With no bound pager, no adapter or listener is attached, but the close button is still
        // wired below.
        if (photoViewPager != null) {
            pagerAdapter = new PhotoViewContainerViewPagerAdapter(this.getChildFragmentManager());
            // The article may be null; trackScreen and the page listener both check for that.
            pagerAdapter.setArticle(controller.getArticle());
            pagerAdapter.setPhotos(controller.getPhotos());
            pagerAdapter.setCaptions(controller.getCaptions());
            photoViewPager.setAdapter(pagerAdapter);
            photoViewPager.a(new PhotoViewContainerFragment$2(this));
            photoViewPager.b(controller.getCurrentPosition());
        }

        closeButton.setOnClickListener(closeClickListener);
    }

    @Override
    protected void setUp() {
        super.setUp();
        controller.readArguments(getArguments());
    }

    @Override
    protected void trackScreen() {
        // A photo view is tracked only when an article was passed; otherwise nothing is logged
        // here.
        if (controller.getArticle() != null) {
            articleTracker.trackPhotoView(ModelConverterKt.toArticleModel(controller.getArticle()));
        }
    }

    @Override
    protected void initController() {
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
