/*
 * Moves the window's content view into a full-size panel that a ViewDragHelper drags sideways
 * only, between flush and fully off the right edge. Each move sets the scrim's alpha from how far
 * the screen has gone, and the panel paints the scrim over the strip left of the screen before
 * drawing it. On release the helper settles the screen to one edge, a frame at a time. Once it
 * rests off the right edge the activity finishes. lock() and unlock() turn drag capture and touch
 * handling off and on.
 */
package com.talnora.liputan6.android.custom.swipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.talnora.liputan6.android.custom.swipe.model.SlidrConfig;
import com.talnora.liputan6.android.custom.swipe.model.SlidrInterface;

/**
 * Swipe-to-close for a screen: attach moves the activity's window content into a panel that
 * follows a drag away from the configured edge (LEFT: a drag to the right) over a dark scrim
 * that fades from the start to the end alpha. Let go past a quarter of the width (or flung) the
 * screen slides out and the activity finishes; otherwise it slides back. The scrim covers only
 * the strip the screen has uncovered.
 */
public final class Slidr {

    private Slidr() {
    }

    /**
     * Call after setContentView.
     */
    public static SlidrInterface attach(Activity activity, SlidrConfig config) {
        // The decor view's first child holds the activity's content, so attach expects
        // setContentView to have run.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View screen = decor.getChildAt(0);
        // The screen leaves the decor first because a view with a parent can't be added to another
        // one; index 0 keeps the panel beneath any other decor children.
        decor.removeViewAt(0);
        SliderPanel panel = new SliderPanel(activity, screen, config);
        decor.addView(panel, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    private static final class SliderPanel extends FrameLayout implements SlidrInterface {
        private final Activity activity;
        private final View screen;
        private final Paint scrim = new Paint();
        private final SlidrConfig config;
        private final ViewDragHelper dragHelper;
        private final float flingVelocity;
        /**
         * Read by tryCaptureView and both touch handlers, so while set no drag can start.
         */
        private boolean locked;
        /** Moves the let-go screen on, a frame at a time, until it has settled. */
        private final Runnable settle = new Runnable() {
            @Override
            public void run() {
                // continueSettling keeps returning true while the screen is still moving; when it
                // stops, the helper goes idle and onViewDragStateChanged decides whether to
                // finish.
                if (dragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation(SliderPanel.this, this);
                }
            }
        };

        SliderPanel(Activity activity, View screen, SlidrConfig config) {
            super(activity);
            this.activity = activity;
            this.screen = screen;
            this.config = config;
            scrim.setColor(Color.BLACK);
            scrim.setAlpha(Math.round(255 * config.getScrimStartAlpha()));
            setWillNotDraw(false);
            addView(screen);
            // 1000 dp per second in pixels: at density 2 a release must be faster than 2000 px/s
            // to count as a fling.
            flingVelocity = 1000 * getResources().getDisplayMetrics().density;
            dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return !locked && child == SliderPanel.this.screen;
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    // A leftward drag stops flush at 0, and a rightward one at the panel's width.
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    // Keeping the current top pins the screen vertically.
                    return child.getTop();
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    // Example with width 1000, left 250 and the default alphas 0.8 and 0: moved is
                    // 0.25, alpha 0.8 - 0.8 * 0.25 = 0.6, paint alpha 153; the zero-width check
                    // avoids dividing by zero.
                    float moved = getWidth() == 0 ? 0f : left / (float) getWidth();
                    float alpha = SliderPanel.this.config.getScrimStartAlpha()
                            + (SliderPanel.this.config.getScrimEndAlpha() - SliderPanel.this.config.getScrimStartAlpha()) * moved;
                    scrim.setAlpha(Math.round(255 * alpha));
                    invalidate();
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    // With width 1080 the quarter is 270: let go at left 300 with no speed it
                    // slides out, but with any leftward speed it slides back.
                    boolean away = xvel > flingVelocity || (xvel >= 0 && releasedChild.getLeft() > getWidth() / 4);
                    // A false result means the screen already rests at the target, so no frames
                    // are posted.
                    if (dragHelper.settleCapturedViewAt(away ? getWidth() : 0, 0)) {
                        ViewCompat.postOnAnimation(SliderPanel.this, settle);
                    }
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    // The width check stops a zero-width panel, where left 0 is not below the
                    // width, from finishing the activity.
                    if (state == ViewDragHelper.STATE_IDLE && getWidth() > 0 && SliderPanel.this.screen.getLeft() >= getWidth()) {
                        SliderPanel.this.activity.finish();
                        // No exit animation, since the screen has already slid away.
                        SliderPanel.this.activity.overridePendingTransition(0, 0);
                    }
                }
            });
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Drawn before the children, so the scrim lies only on the uncovered strip, not over
            // the screen.
            if (screen.getLeft() > 0) {
                canvas.drawRect(0, 0, screen.getLeft(), getHeight(), scrim);
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (locked) {
                return false;
            }
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (locked) {
                return false;
            }
            dragHelper.processTouchEvent(event);
            // Claiming every event keeps the rest of the gesture coming to the helper.
            return true;
        }


        @Override
        public void lock() {
            // Ends any drag or settle under way, so locking mid-swipe leaves no capture running.
            dragHelper.abort();
            locked = true;
        }

        @Override
        public void unlock() {
            dragHelper.abort();
            locked = false;
        }
    }
}
