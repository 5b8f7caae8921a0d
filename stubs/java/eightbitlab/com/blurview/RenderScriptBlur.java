// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blur the app picks below API 31. Here it is the plain pixel blur of SoftwareBlur; the
 * radius is capped at 25 as RenderScript's blur caps it.
 */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return SoftwareBlur.blur(bitmap, Math.min(blurRadius, 25f));
    }
}
