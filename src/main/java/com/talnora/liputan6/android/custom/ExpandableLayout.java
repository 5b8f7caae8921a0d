package com.talnora.liputan6.android.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout shown at its full height that collapse() folds away: its height shrinks to
 * nothing over DURATION_MS (its content clipped from the bottom), then it is gone. Made visible
 * again, it stands at its full height.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 300;

    /** 1 while expanded, 0 when collapsed. */
    private float expansion = 1f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Folds the layout away; nothing happens when it is collapsed or collapsing already.
     */
    public void collapse() {
        if (expansion == 0f || animator != null) return;
        animator = ValueAnimator.ofFloat(expansion, 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            expansion = (float) a.getAnimatedValue();
            if (expansion == 0f) {
                animator = null;
                setVisibility(GONE);
            }
            requestLayout();
        });
        animator.start();
    }

    /**
     * Shown again (VISIBLE) after a collapse, it stands at its full height again.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && animator == null) expansion = 1f;
        super.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expansion < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
        }
    }
}
