/*
 * Draws five dots in a horizontal row centred in the indicator's bounds, each scaled by its own
 * entry in scaleFloats. onCreateAnimators builds one repeating animator per dot, which writes into
 * that array and then calls postInvalidate, so draw renders the latest scales.
 */
package com.talnora.liputan6.android.custom.Indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {
    public static final float SCALE = 1.0f;

    //scale x ,y
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE,SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Each dot's diameter is one twelfth of the shorter side, less the spacing. For a 100 by
        // 100 box, radius is about 3.83 and x about 26.67, and dot 2 lands exactly on the centre.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 24;
        float x = getWidth() / 2 - 2 * (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays staggered by 120 ms make each dot shrink to 0.3 and grow back one after
        // another, a wave running left to right.
        int[] delays = new int[]{120, 240, 360,480,600};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
