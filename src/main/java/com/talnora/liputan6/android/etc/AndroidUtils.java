package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

/**
 * The older architecture's Android helpers (C3/C4), written from their callers: only the members the
 * built files call.
 */
public class AndroidUtils {

    /** A short toast with the given text, not yet shown. */
    public static Toast makeToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** The device's Android id, or null where it has none. */
    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The given density-independent pixels in the device's pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
