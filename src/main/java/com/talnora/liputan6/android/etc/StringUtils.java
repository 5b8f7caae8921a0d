package com.talnora.liputan6.android.etc;

import android.text.TextUtils;
import android.util.Log;

/**
 * Written from its callers (ui/article_view/fragments/ArticleViewTextFragment, ui/tag_result/fragments/TagResultFragment,
 * ui/article_list/fragments/BaseArticleListFragment, ui/article_section/fragments/ArticleSectionContainerFragment,
 * v3/presenter/auth/LoginPresenter$1$4): text checks and a debug log line.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Null or "" (as {@link TextUtils#isEmpty}). */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Logs the message at debug level; a null message logs "null". */
    public static void logMessage(String message) {
        Log.d("StringUtils", String.valueOf(message));
    }
}
