/*
 * Shows one photo with its caption and page counter, all taken from a controller that reads the
 * fragment arguments. Picasso loads the image into a ZoomView, and tapping the image shows or
 * hides the description area.
 */
package com.talnora.liputan6.android.ui.photo_view.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.PhotoViewController;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.widgets.ZoomView;

public class PhotoViewFragment extends BaseFragment {

    ZoomView imageView;
    View descriptionLayout;
    TextView pageCounter;
    TextView imageDescription;

    private PhotoViewController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    protected void initComponents() {
        controller = new PhotoViewController(getContext());
    }

    @Override
    protected void init() {
        super.init();
        // The controller must already exist from initComponents, since readArguments is called on
        // it directly.
        controller.readArguments(getArguments());
    }

    @Override
    protected void setupViews() {
        imageDescription.setText(controller.getImageDescription());
        // Scale and centre are reset before the image is requested, so the view starts unzoomed
        // and centred before Picasso fills it.
        imageView.resetScaleAndCenter();
        imageView.setZoomEnabled(true);
        Picasso.get()
                .load(Uri.parse(controller.getImageUrl()))
                .into(imageView);
        pageCounter.setText(controller.getPageCounterText());
        imageView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only INVISIBLE switches to VISIBLE; VISIBLE and GONE both become INVISIBLE, which
            // keeps the description's space in the layout.
            if (descriptionLayout.getVisibility() == View.INVISIBLE) {
                descriptionLayout.setVisibility(View.VISIBLE);
            } else {
                descriptionLayout.setVisibility(View.INVISIBLE);
            }
        }
    };
}
