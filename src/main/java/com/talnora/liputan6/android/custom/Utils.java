/*
 * Converts dp values to pixels using the display density from the context's resources.
 */
package com.talnora.liputan6.android.custom;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // densityDpi divided by 160 gives the scale, so at 480 dpi, 2 dp becomes 6 px.
        float scale = metrics.densityDpi / 160.0f;
        float px = dp * scale;
        return px;
    }

    public static int convertDpToPixelSize(float dp, Context context) {
        float px = convertDpToPixel(dp, context);
        // Adding 0.5 and truncating rounds positive values. A value of 0.3 px becomes 0 here and
        // is then returned as 1, and -0.3 px is returned as -1.
        int size = (int) (px + 0.5f);
        if (size != 0) {
            return size;
        }
        // Never round a non-zero value down to zero
        if (px == 0f) {
            return 0;
        }
        if (px > 0f) {
            return 1;
        }
        return -1;
    }

}
