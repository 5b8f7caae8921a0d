package com.talnora.liputan6.android.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view with a crop frame over the picture, used by DropImage for the avatar. The picture is
 * drawn fitted in the middle of the view; the frame is dragged by its inside to move it and by its
 * corners to resize it, and never leaves the picture. getCroppedBitmap cuts the framed part out of
 * the (rotated) bitmap at its full resolution.
 */
public class CropImageView extends ImageView {

    /**
     * Shape of the frame. RATIO_1_1 keeps it square.
     */
    public enum CropMode {
        RATIO_1_1
    }

    /**
     * Clockwise turns of the picture.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_270D(270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private static final int TOUCH_NONE = 0, TOUCH_MOVE = 1, TOUCH_LEFT_TOP = 2, TOUCH_RIGHT_TOP = 3,
            TOUCH_LEFT_BOTTOM = 4, TOUCH_RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    /**
     * Null until setCropMode is called: the frame then has a free shape.
     */
    private CropMode cropMode;
    /**
     * Where the picture is drawn, in view coordinates.
     */
    private final RectF imageRect = new RectF();
    /**
     * The frame, in view coordinates, always inside imageRect.
     */
    private final RectF frameRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final float density;
    private int touchMode = TOUCH_NONE;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xAA000000);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        handlePaint.setColor(0xFFFFFFFF);
        handlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        layoutImage();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        layoutImage();
    }

    /**
     * Turns the picture clockwise by the given degrees and puts a new frame on it.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(rotated);
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution. Null while no
     * picture is set or the view has not been laid out.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.width() <= 0) return null;
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((frameRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((frameRect.top - imageRect.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frameRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frameRect.height() * scale));
        if (cropMode == CropMode.RATIO_1_1) {
            w = h = Math.min(w, h);
        }
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the picture in the view (inside the padding) and puts the largest frame of the current
     * shape in its middle.
     */
    private void layoutImage() {
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || viewW <= 0 || viewH <= 0) {
            imageRect.setEmpty();
            frameRect.setEmpty();
            invalidate();
            return;
        }
        float scale = Math.min((float) viewW / bitmap.getWidth(), (float) viewH / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (viewW - w) / 2f;
        float top = getPaddingTop() + (viewH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(left, top);

        if (cropMode == CropMode.RATIO_1_1) {
            float side = Math.min(w, h);
            frameRect.set(imageRect.centerX() - side / 2f, imageRect.centerY() - side / 2f,
                    imageRect.centerX() + side / 2f, imageRect.centerY() + side / 2f);
        } else {
            frameRect.set(imageRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);

        // Darkens the picture outside the frame.
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(imageRect, Path.Direction.CW);
        overlayPath.addRect(frameRect, Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);

        canvas.drawRect(frameRect, framePaint);
        float r = 4 * density;
        canvas.drawCircle(frameRect.left, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                if (touchMode == TOUCH_NONE) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchMode != TOUCH_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }

    private int findTouchMode(float x, float y) {
        float reach = 24 * density;
        if (near(x, y, frameRect.left, frameRect.top, reach)) return TOUCH_LEFT_TOP;
        if (near(x, y, frameRect.right, frameRect.top, reach)) return TOUCH_RIGHT_TOP;
        if (near(x, y, frameRect.left, frameRect.bottom, reach)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, frameRect.right, frameRect.bottom, reach)) return TOUCH_RIGHT_BOTTOM;
        if (frameRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frameRect.left, Math.min(dx, imageRect.right - frameRect.right));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(dy, imageRect.bottom - frameRect.bottom));
        frameRect.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (x, y) while the opposite corner stays put. The frame keeps a
     * minimum size, stays inside the picture and, for RATIO_1_1, stays square.
     */
    private void resizeFrame(float x, float y) {
        boolean left = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_LEFT_BOTTOM;
        boolean top = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_RIGHT_TOP;
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;
        float min = 48 * density;

        // The largest width and height the picture leaves on the dragged side.
        float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float w = Math.min(Math.max(left ? anchorX - x : x - anchorX, min), maxW);
        float h = Math.min(Math.max(top ? anchorY - y : y - anchorY, min), maxH);
        if (cropMode == CropMode.RATIO_1_1) {
            w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        }

        frameRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
