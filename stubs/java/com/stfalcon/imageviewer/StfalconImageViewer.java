// Stand-in for StfalconImageViewer (com.github.stfalcon:stfalcon-imageviewer): not served by the Maven registry here; only the members this app calls.
package com.stfalcon.imageviewer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Shows the images full screen in a dialog, one page each (the loader fills each page's view),
 * over the background colour, with the overlay view on top. The view the viewer opens from is
 * hidden while it is open. A vertical drag past a quarter of the height closes it when swiping to
 * dismiss is allowed, and Back closes it; the dismiss listener then hears onDismiss.
 */
public class StfalconImageViewer<T> {

    private final Dialog dialog;

    private StfalconImageViewer(final Builder<T> builder) {
        Context context = builder.context;
        dialog = new Dialog(context, builder.hiddenStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView scaled to fit, so images can't be zoomed in this
                // stub, unlike the library, whose pages support pinch zoom.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                builder.imageLoader.loadImage(image, builder.images.get(position));
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        FrameLayout root = new FrameLayout(context) {
            private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            private float downY;
            private boolean dragging;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (!builder.swipeToDismiss) return false;
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = ev.getY();
                    dragging = false;
                } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > slop) {
                    dragging = true;
                }
                return dragging;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (!dragging) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && builder.swipeToDismiss;
                float dy = ev.getY() - downY;
                if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    pager.setTranslationY(dy);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    dragging = false;
                    if (Math.abs(dy) > getHeight() / 4f) dialog.dismiss();
                    else pager.setTranslationY(0f);
                }
                return true;
            }
        };
        root.setBackgroundColor(builder.backgroundColor);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (builder.transitionView != null) builder.transitionView.setVisibility(View.VISIBLE);
                if (builder.dismissListener != null) builder.dismissListener.onDismiss();
            }
        });
        // The view the viewer opens from is only hidden here, with no animation; the library
        // animates the image opening out of that view and closing back into it.
        if (builder.transitionView != null) builder.transitionView.setVisibility(View.INVISIBLE);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private ImageView transitionView;
        private View overlayView;
        private int backgroundColor = Color.BLACK;
        private boolean hiddenStatusBar = true;
        private boolean swipeToDismiss = true;
        private OnDismissListener dismissListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withTransitionFrom(ImageView view) {
            transitionView = view;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> withBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hiddenStatusBar = hidden;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
