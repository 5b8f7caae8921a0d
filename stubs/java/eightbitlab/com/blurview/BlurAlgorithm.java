// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * How a BlurView blurs the snapshot of the content behind it.
 */
public interface BlurAlgorithm {
    /**
     * Blurs the bitmap with the given radius (in pixels of the bitmap) and returns the result,
     * which may be the same bitmap.
     */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
