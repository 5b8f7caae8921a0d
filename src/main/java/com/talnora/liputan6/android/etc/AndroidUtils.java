package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talnora.liputan6.android.R;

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

    /**
     * Written from its callers (the toolbars of ui/ and v3/presenter): the app's logo, which the
     * screens show at the start of their toolbar.
     */
    public static Drawable getPrimaryIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.logo_one3);
    }
}
