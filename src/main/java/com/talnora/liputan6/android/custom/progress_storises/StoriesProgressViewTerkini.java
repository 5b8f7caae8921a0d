package com.talnora.liputan6.android.custom.progress_storises;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of progress segments over the latest-news tab's headline carousel (Frm_Terkini): one
 * segment per headline, each filling in the story duration; when one is full the listener moves
 * the carousel on (onNext), and after the last one it hears onComplete.
 */
public class StoriesProgressViewTerkini extends LinearLayout {

    /**
     * What the carousel does when a segment is full, or when the viewer goes back.
     */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int GAP_DP = 4;
    private static final int HEIGHT_DP = 3;

    private final List<View> fills = new ArrayList<>();
    private int count;
    private long duration = 2000L;
    private int current = -1;
    private ValueAnimator animator;
    private StoriesListener listener;

    public StoriesProgressViewTerkini(Context context) {
        this(context, null);
    }

    public StoriesProgressViewTerkini(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds count empty segments.
     */
    public void setStoriesCount(int count) {
        this.count = count;
        removeAllViews();
        fills.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            FrameLayout segment = new FrameLayout(getContext());
            segment.setBackgroundColor(Color.argb(90, 255, 255, 255));
            LayoutParams lp = new LayoutParams(0, Math.round(HEIGHT_DP * density), 1f);
            if (i > 0) lp.setMarginStart(Math.round(GAP_DP * density));
            View fill = new View(getContext());
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0f);
            fill.setScaleX(0f);
            segment.addView(fill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            addView(segment, lp);
            fills.add(fill);
        }
    }

    /**
     * How long one segment takes to fill, in milliseconds.
     */
    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the segments before from as full and starts filling segment from.
     */
    public void startStories(int from) {
        stop();
        if (from < 0 || from >= count) return;
        for (int i = 0; i < fills.size(); i++) {
            fills.get(i).setScaleX(i < from ? 1f : 0f);
        }
        play(from);
    }

    /**
     * Stops filling; the segments keep what they show.
     */
    public void destroy() {
        stop();
    }

    private void play(int index) {
        current = index;
        final View fill = fills.get(index);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> fill.setScaleX((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (current + 1 < count) {
                    play(current + 1);
                    if (listener != null) listener.onNext();
                } else if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
