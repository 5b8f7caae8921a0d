package com.talnora.liputan6.android.custom.progress_storises;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of progress bars over a story: one segment per page, the current one filling over the
 * story duration. When a segment is full the listener hears onNext and the next segment starts;
 * after the last one it hears onComplete. skip() fills the current segment at once (onNext, or
 * onComplete on the last), reverse() empties it and starts the one before (onPrev); both do
 * nothing once the story is complete, until startStories starts it again. pause()/resume() hold
 * and continue the running segment; destroy() stops it without calling the listener.
 */
public class StoriesProgressView extends LinearLayout {

    /**
     * Told when the running segment moves on, steps back, or the last one ends.
     */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<Segment> segments = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener storiesListener;
    private int current = -1;
    private boolean complete;
    private boolean skipping;
    private boolean reversing;

    public StoriesProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one empty segment per page; nothing runs until startStories.
     */
    public void setStoriesCount(int storiesCount) {
        destroy();
        removeAllViews();
        segments.clear();
        current = -1;
        complete = false;
        skipping = false;
        reversing = false;
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < storiesCount; i++) {
            Segment segment = new Segment(i);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.leftMargin = i == 0 ? 0 : gap;
            addView(segment.root, params);
            segments.add(segment);
        }
    }

    public void setStoryDuration(long storyDuration) {
        this.storyDuration = storyDuration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    /**
     * Segments before from show full, from runs, the rest are empty.
     */
    public void startStories(int from) {
        if (from < 0 || from >= segments.size()) {
            return;
        }
        for (int i = 0; i < segments.size(); i++) {
            if (i < from) {
                segments.get(i).fill();
            } else {
                segments.get(i).clear();
            }
        }
        complete = false;
        skipping = false;
        reversing = false;
        run(from);
    }

    public void skip() {
        if (skipping || reversing || complete || current < 0) {
            return;
        }
        skipping = true;
        segments.get(current).end(1f);
    }

    public void reverse() {
        if (skipping || reversing || complete || current < 0) {
            return;
        }
        reversing = true;
        segments.get(current).end(0f);
    }

    public void pause() {
        if (current >= 0 && current < segments.size()) {
            segments.get(current).pause();
        }
    }

    public void resume() {
        if (current >= 0 && current < segments.size()) {
            segments.get(current).resume();
        }
    }

    public void destroy() {
        for (Segment segment : segments) {
            segment.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }

    private void run(int index) {
        current = index;
        segments.get(index).start();
    }

    /**
     * The segment at index has ended: filled by its time or skip(), or emptied by reverse().
     */
    private void onSegmentEnd(int index) {
        if (reversing) {
            reversing = false;
            if (storiesListener != null) {
                storiesListener.onPrev();
            }
            if (index > 0) {
                segments.get(index - 1).clear();
                run(index - 1);
            } else {
                run(index);
            }
            return;
        }
        skipping = false;
        if (index + 1 < segments.size()) {
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            run(index + 1);
        } else {
            complete = true;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    /**
     * One bar: a dim track with a white bar over it, scaled from its left edge by the time the
     * page has been shown out of the story duration (the clock runs only while it is not paused).
     */
    private final class Segment implements Runnable {
        private static final long FRAME_MS = 32L;
        final int index;
        final FrameLayout root;
        final View bar;
        boolean running;
        boolean paused;
        long startedAt;
        long shownMs;

        Segment(int index) {
            this.index = index;
            root = new FrameLayout(getContext());
            root.setBackgroundColor(Color.parseColor("#66FFFFFF"));
            bar = new View(getContext());
            bar.setBackgroundColor(Color.WHITE);
            bar.setPivotX(0f);
            bar.setScaleX(0f);
            root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        void start() {
            stop();
            bar.setScaleX(0f);
            running = true;
            paused = false;
            shownMs = 0L;
            startedAt = SystemClock.uptimeMillis();
            root.postDelayed(this, FRAME_MS);
        }

        /**
         * One frame: moves the bar on, and ends the segment once its time is up.
         */
        @Override
        public void run() {
            if (!running || paused) {
                return;
            }
            long shown = shownMs + SystemClock.uptimeMillis() - startedAt;
            if (shown >= storyDuration) {
                running = false;
                bar.setScaleX(1f);
                onSegmentEnd(index);
            } else {
                bar.setScaleX(shown / (float) storyDuration);
                root.postDelayed(this, FRAME_MS);
            }
        }

        /**
         * Stops the running bar at scale (1 full, 0 empty) and reports its end.
         */
        void end(float scale) {
            stop();
            bar.setScaleX(scale);
            onSegmentEnd(index);
        }

        void fill() {
            stop();
            bar.setScaleX(1f);
        }

        void clear() {
            stop();
            bar.setScaleX(0f);
        }

        void pause() {
            if (running && !paused) {
                paused = true;
                shownMs += SystemClock.uptimeMillis() - startedAt;
                root.removeCallbacks(this);
            }
        }

        void resume() {
            if (running && paused) {
                paused = false;
                startedAt = SystemClock.uptimeMillis();
                root.postDelayed(this, FRAME_MS);
            }
        }

        /**
         * Stops without reporting an end.
         */
        void stop() {
            running = false;
            paused = false;
            root.removeCallbacks(this);
        }
    }
}
