package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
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
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        setImage(ImageSource.bitmap(bitmap));
    }

    /**
     * Written for Picasso 2.71828's Target (the first commit's ZoomView has only the bitmap
     * callback): a failed load leaves the view as it is.
     */
    @Override
    public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
    }

    /**
     * Written for Picasso 2.71828's Target, as onBitmapFailed: no placeholder is shown while loading.
     */
    @Override
    public void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
}
