// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows a blurred copy of what lies behind it. After setupWith, before each frame
 * the root view is drawn, scaled down by 6, into a bitmap covering this view's area (this view
 * itself left out), the bitmap is blurred and then drawn as this view's background, under its
 * children.
 */
public class BlurView extends FrameLayout {
    private static final float SCALE_FACTOR = 6f;

    private ViewGroup rootView;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius = 16f;
    private Bitmap internalBitmap;
    private Canvas internalCanvas;
    /**
     * True while the root view is being drawn into internalBitmap, so this view skips itself.
     */
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] blurViewLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        updateBlur();
        return true;
    };
    private final BlurViewFacade facade = new BlurViewFacade() {
        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }
    };

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * rootView is the view whose content is blurred; it must hold this view somewhere inside or
     * lie behind it.
     */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        this.rootView = rootView;
        this.blurAlgorithm = algorithm;
        internalBitmap = null;
        rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        invalidate();
        return facade;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDetachedFromWindow();
    }

    private void updateBlur() {
        if (rootView == null || blurAlgorithm == null || getVisibility() != VISIBLE
                || getWidth() == 0 || getHeight() == 0) return;
        int w = (int) Math.ceil(getWidth() / SCALE_FACTOR);
        int h = (int) Math.ceil(getHeight() / SCALE_FACTOR);
        if (internalBitmap == null || internalBitmap.getWidth() != w || internalBitmap.getHeight() != h) {
            internalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            internalCanvas = new Canvas(internalBitmap);
        }
        internalBitmap.eraseColor(0);

        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(blurViewLocation);
        int save = internalCanvas.save();
        internalCanvas.scale(1f / SCALE_FACTOR, 1f / SCALE_FACTOR);
        internalCanvas.translate(rootLocation[0] - blurViewLocation[0], rootLocation[1] - blurViewLocation[1]);
        capturing = true;
        try {
            rootView.draw(internalCanvas);
        } finally {
            capturing = false;
            internalCanvas.restoreToCount(save);
        }
        internalBitmap = blurAlgorithm.blur(internalBitmap, blurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn into its own snapshot: leave this view out.
        if (capturing) return;
        if (internalBitmap != null) {
            int save = canvas.save();
            canvas.scale(getWidth() / (float) internalBitmap.getWidth(), getHeight() / (float) internalBitmap.getHeight());
            canvas.drawBitmap(internalBitmap, 0, 0, paint);
            canvas.restoreToCount(save);
        }
        super.draw(canvas);
    }
}
