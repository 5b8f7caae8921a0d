package com.talnora.liputan6.android.ui.photo_view.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.controllers.PhotoViewController;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.widgets.ZoomView;

/**
 * One page of the photo pager. The image, caption and page counter all come from this fragment's
 * own arguments through the controller.
 */
public class PhotoViewFragment extends BaseFragment {

    ZoomView imageView;
    View descriptionLayout;
    TextView pageCounter;
    TextView imageDescription;

    private PhotoViewController controller;

    @Override
    protected int getLayoutId() {
        return 2130903174;
    }

    @Override
    protected void initController() {
        controller = new PhotoViewController(getContext());
    }

    @Override
    protected void setUp() {
        super.setUp();
        controller.readArguments(getArguments());
    }

    @Override
    protected void initViews() {
        imageDescription.setText(controller.getImageDescription());
        imageView.resetZoom();
        imageView.enableZoom();
        // Picasso loads asynchronously, so the image may appear after initViews has returned.
        Picasso.with(getContext())
                .load(Uri.parse(controller.getImageUrl()))
                .into(imageView);
        pageCounter.setText(controller.getPageCounterText());
        imageView.setOnClickListener(clickListener);
    }

    /**
     * A tap toggles the caption panel. Any state other than INVISIBLE, including GONE, becomes
     * INVISIBLE.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (descriptionLayout.getVisibility() == View.INVISIBLE) {
                descriptionLayout.setVisibility(View.VISIBLE);
            } else {
                descriptionLayout.setVisibility(View.INVISIBLE);
            }
        }
    };
}
