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
     * Written from its caller (ui/article_view's ArticleViewPhotoFragment, which gives such a photo 500 dp of height
     * instead of 200): true when the image url names its size as {@code <width>x<height>} (as resized image urls do)
     * and that size is portrait and at least 800 px tall. An url without a size is not known to be one.
     */
    public static boolean isBigPortrait(String url) {
        if (url == null) {
            return false;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d+)x(\\d+)").matcher(url);
        if (!matcher.find()) {
            return false;
        }
        long width = Long.parseLong(matcher.group(1));
        long height = Long.parseLong(matcher.group(2));
        return height > width && height >= 800;
    }
}
