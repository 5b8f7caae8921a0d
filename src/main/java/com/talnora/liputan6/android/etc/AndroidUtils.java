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
