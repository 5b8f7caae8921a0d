package com.talnora.liputan6.android.custom.ViewImage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Full-screen viewer of a list of pictures (their URLs, T's toString()): a dialog over the screen
 * with the pictures side by side in a pager, starting at the start position, and the overlay view
 * on top. Each page change (and the first picture) is told to the image change listener. With
 * swipe-to-dismiss a vertical drag moves the picture away and closes the viewer past a quarter of
 * the height; with zooming a pinch or a double tap enlarges the picture, which a finger then
 * moves. Back closes it as well.
 */
public class ImageViewer {

    /**
     * The viewer's dialog while it is on screen, null after it closed.
     */
    public static Dialog dialog;

    /**
     * Told the position of the picture now shown.
     */
    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private final Builder<?> builder;
    private final Dialog own;
    private final ViewPager pager;

    private ImageViewer(final Builder<?> builder) {
        this.builder = builder;
        Context context = builder.context;
        own = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ColorDrawable background = new ColorDrawable(Color.BLACK);
        final FrameLayout root = new FrameLayout(context);
        root.setBackground(background);

        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        SwipeDismissLayout swipeLayout = new SwipeDismissLayout(context, background);
        swipeLayout.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(swipeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            if (builder.overlayView.getParent() != null) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        own.setContentView(root);
        own.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == own) {
                    dialog = null;
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.imageChangeListener != null) {
                    builder.imageChangeListener.onImageChange(position);
                }
            }
        });
    }

    private void showDialog() {
        int start = Math.max(0, Math.min(builder.startPosition, builder.images.size() - 1));
        pager.setCurrentItem(start, false);
        dialog = own;
        own.show();
        if (builder.imageChangeListener != null && !builder.images.isEmpty()) {
            builder.imageChangeListener.onImageChange(start);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private View overlayView;
        private OnImageChangeListener imageChangeListener;
        private boolean swipeToDismiss = true;
        private boolean zooming = true;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public Builder<T> allowZooming(boolean allow) {
            zooming = allow;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.showDialog();
            return viewer;
        }
    }

    /**
     * One page per picture, loaded by Picasso.
     */
    private final class Pages extends PagerAdapter {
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
            ZoomImageView image = new ZoomImageView(container.getContext(), builder.zooming);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Object item = builder.images.get(position);
            if (item != null && item.toString().length() > 0) {
                Picasso.get().load(item.toString()).into(image);
            }
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Follows a vertical drag of the pictures, fading the black behind them, and closes the
     * viewer when let go past a quarter of the height.
     */
    private final class SwipeDismissLayout extends FrameLayout {
        private final ColorDrawable background;
        private final int touchSlop;
        private float downX, downY;
        private boolean dragging;

        SwipeDismissLayout(Context context, ColorDrawable background) {
            super(context);
            this.background = background;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!builder.swipeToDismiss) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > 1.5f * Math.abs(dx)) {
                        dragging = true;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN && builder.swipeToDismiss;
            }
            float dy = ev.getY() - downY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    pager.setTranslationY(dy);
                    float gone = Math.min(1f, Math.abs(dy) / Math.max(1f, getHeight() / 2f));
                    background.setAlpha(Math.round(255 * (1f - gone)));
                    if (builder.overlayView != null) {
                        builder.overlayView.setAlpha(1f - gone);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (Math.abs(dy) > getHeight() / 4f) {
                        own.dismiss();
                    } else {
                        pager.animate().translationY(0f).setDuration(200).start();
                        background.setAlpha(255);
                        if (builder.overlayView != null) {
                            builder.overlayView.setAlpha(1f);
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    /**
     * A picture that a pinch (1 to 4 times) or a double tap (1 or 2.5 times) enlarges and a
     * finger then moves within its bounds; while enlarged it keeps the drags from the pager.
     */
    private static final class ZoomImageView extends ImageView {
        private static final float MAX_SCALE = 4f;
        private static final float DOUBLE_TAP_SCALE = 2.5f;
        private final boolean zoomable;
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private float zoom = 1f;
        private float lastX, lastY;

        ZoomImageView(Context context, boolean zoomable) {
            super(context);
            this.zoomable = zoomable;
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    setZoom(zoom * detector.getScaleFactor());
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    setZoom(zoom > 1f ? 1f : DOUBLE_TAP_SCALE);
                    return true;
                }
            });
        }

        private void setZoom(float value) {
            zoom = Math.max(1f, Math.min(MAX_SCALE, value));
            setScaleX(zoom);
            setScaleY(zoom);
            if (zoom == 1f) {
                setTranslationX(0f);
                setTranslationY(0f);
            } else {
                moveBy(0f, 0f);
            }
        }

        private void moveBy(float dx, float dy) {
            float maxX = (zoom - 1f) * getWidth() / 2f;
            float maxY = (zoom - 1f) * getHeight() / 2f;
            setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
            setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!zoomable) {
                return super.onTouchEvent(event);
            }
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                default:
                    break;
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(zoom > 1f || scaleDetector.isInProgress());
            }
            return true;
        }
    }
}
