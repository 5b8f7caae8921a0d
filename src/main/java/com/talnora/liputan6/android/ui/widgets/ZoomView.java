package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Target;

/**
 * Acts as a Picasso Target, so a loaded bitmap can go straight into the zoomable view.
 */
public class ZoomView extends SubsamplingScaleImageView implements Target {

    public ZoomView(Context context) {
        super(context);
    }

    public ZoomView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Wraps the received bitmap as an ImageSource for this view.
     */
    @Override
    public final void a(final Bitmap bitmap) {
        a(ImageSource.a(bitmap));
    }
}
