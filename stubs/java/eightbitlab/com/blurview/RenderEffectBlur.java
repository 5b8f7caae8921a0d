// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * The blur the app picks on API 31 and up. Here it is the plain pixel blur of SoftwareBlur.
 */
public class RenderEffectBlur implements BlurAlgorithm {

    public RenderEffectBlur() {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return SoftwareBlur.blur(bitmap, blurRadius);
    }
}
