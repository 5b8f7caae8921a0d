package com.talnora.liputan6.android.etc;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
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

    /** The given density-independent pixels in the device's pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Written from its callers (the toolbars of ui/ and v3/presenter): the app's logo, which the
     * screens show at the start of their toolbar.
     */
    public static Drawable getPrimaryIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.logo_one3);
    }

    /**
     * Written from its caller (ui/photo_view's PhotoViewContainerActivity): hides the status and
     * navigation bars (full screen, immersive) until the user swipes them back in.
     */
    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Whether the activity is still there to show something: neither finishing nor destroyed. */
    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
