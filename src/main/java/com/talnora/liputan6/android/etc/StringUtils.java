package com.talnora.liputan6.android.etc;

import android.util.Log;

/**
 * Written from its callers (ArticleSectionContainerFragment, BaseArticleListFragment, ArticleViewTextFragment,
 * TagResultFragment, LoginPresenter.LoginErrorAction): text checks and the log of a message.
 */
public final class StringUtils {

    private static final String TAG = "StringUtils";

    private StringUtils() {
    }

    /** True for null or a text with no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Writes the message to the debug log (nothing for null). */
    public static void logMessage(String message) {
        if (message != null) {
            Log.d(TAG, message);
        }
    }
}
