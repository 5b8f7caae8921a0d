package com.talnora.liputan6.android.etc;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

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

    /** The toolbar's second icon (the way back), which the profile screen shows. */
    public static Drawable getSecondaryIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black);
    }

    /** The device's id as a UUID (made from its Android id, so the same on each call), or "" without one. */
    public static String getDeviceUuid(Context context) {
        String androidId = getDeviceId2(context);
        if (androidId == null) return "";
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Puts the text on the clipboard (as its own label). */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) PublishingApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** The installed app's version name, or "" where the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A short toast with the given text resource, not yet shown. */
    public static Toast makeToastFromRes(Context context, int messageResId) {
        return Toast.makeText(context, messageResId, Toast.LENGTH_SHORT);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        if (focused == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): whether an image address names a portrait
     * size ("...WIDTHxHEIGHT..." with the height above the width, as the image server's resized paths do); an
     * address without a size is not.
     */
    public static boolean isBigPortrait(String url) {
        if (url == null) {
            return false;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d{2,5})x(\\d{2,5})").matcher(url);
        return matcher.find() && Integer.parseInt(matcher.group(2)) > Integer.parseInt(matcher.group(1));
    }
}
