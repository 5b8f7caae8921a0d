package com.talnora.liputan6.android.database.providers;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;

/**
 * Written from its callers (database/tasks, v3/adapter/db/CategoryDbAdapterSQLite, MenuNavigationFragment): the
 * categories table as a content provider, with the call that reads a category's stored publish-date window.
 */
public class CategoriesProvider extends BaseContentProvider {
    public static final String AUTHORITY = "com.talnora.liputan6.android.categories_provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/categories");

    /**
     * The extras key of a channel's category ids (an Integer ArrayList) in the articles provider's calls.
     */
    public static final String EXTRA_CHILD_CATEGORIES_ID = AUTHORITY + ".get_child_categories_id";

    private static final String METHOD_GET_CATEGORY_PUBLISH_DATE = AUTHORITY + ".get_category_publish_date";

    public CategoriesProvider() {
        super("categories");
    }

    /**
     * get_category_publish_date: the category given as the extras' _id, its oldestArticlePublishDate and
     * newestArticlePublishDate; a category not stored answers Long.MAX_VALUE and 0 (no date known yet).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!METHOD_GET_CATEGORY_PUBLISH_DATE.equals(method)) {
            return super.call(method, arg, extras);
        }
        Bundle result = new Bundle();
        result.putLong("oldestArticlePublishDate", Long.MAX_VALUE);
        result.putLong("newestArticlePublishDate", 0);
        Cursor cursor = getDatabase().query("categories",
                new String[]{"oldestArticlePublishDate", "newestArticlePublishDate"}, BaseColumns._ID + " = ?",
                new String[]{String.valueOf(extras.getInt(BaseColumns._ID))}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                result.putLong("oldestArticlePublishDate", cursor.getLong(0));
                result.putLong("newestArticlePublishDate", cursor.getLong(1));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
