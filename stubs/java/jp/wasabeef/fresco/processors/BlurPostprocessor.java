// Stand-in for fresco-processors' BlurPostprocessor: not served by the Maven registry here; only the member this app
// calls (its constructor). It blurs by scaling the image down and back up with filtering, not as the library does.
package jp.wasabeef.fresco.processors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * A Fresco postprocessor that blurs the image.
 */
public class BlurPostprocessor extends BasePostprocessor {

    /** How many times smaller the image is made before it is scaled back up. */
    private static final int SAMPLING = 16;

    public BlurPostprocessor(Context context) {
    }

    @Override
    public void process(Bitmap dest, Bitmap source) {
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        new Canvas(dest).drawBitmap(small, null, new Rect(0, 0, dest.getWidth(), dest.getHeight()), paint);
        if (small != source) {
            small.recycle();
        }
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }
}
