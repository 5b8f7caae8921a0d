package com.talnora.liputan6.android.etc;

import android.text.TextUtils;
import android.util.Log;

/**
 * The older architecture's text helpers (C3/C4). Written from its callers (ui/ list, article, tag and
 * section fragments: isEmpty; v3/presenter/auth/LoginPresenter$1$4: logMessage).
 */
public class StringUtils {

    private static final String TAG = "StringUtils";

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Logs the message (a failure's text) at debug level; null is logged as "null". */
    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
