package com.talnora.liputan6.android.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content is clipped to rounded corners (16dp), used for the share cards.
 */
public class RoundedCornerLayout extends FrameLayout {
    private static final float CORNER_RADIUS_DP = 16f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        // Needed so draw runs even without a background, and the background is clipped as well.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
