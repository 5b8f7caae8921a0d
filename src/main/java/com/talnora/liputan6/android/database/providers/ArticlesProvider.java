/*
 * Keeps the articles table's bookkeeping columns through ContentProvider.call. Two methods reset a
 * headline position column to 9999, one zeroes pageRequestCount, and one reads the newest
 * publishDate, each limited to a channel's category ids when the extras carry them. These calls
 * write through getDatabase directly rather than through update, so the provider sends its own
 * change notice afterwards. Row access and deleteArticle go through the base class's URI handling.
 */
package com.talnora.liputan6.android.database.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.talnora.liputan6.android.PublishingApp;

import java.util.ArrayList;

/**
 * Written from its callers (database/tasks, controllers): the articles table as a content provider, with the calls
 * the save tasks make before a save ({@link #call}). A headline position of 9999 means no headline place.
 */
public class ArticlesProvider extends BaseContentProvider {
    public static final String AUTHORITY = "com.talnora.liputan6.android.articles_provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/articles");

    /**
     * Method names carry the authority as a prefix, and call matches them with equals, so any
     * other string falls through to the base ContentProvider.call.
     */
    private static final String METHOD_RESET_HEADLINE_POSITION_IN_HOME = AUTHORITY + ".reset_headline_position_in_home";
    private static final String METHOD_RESET_HEADLINE_POSITION_IN_CHANNEL = AUTHORITY + ".reset_headline_position_in_channel";
    private static final String METHOD_RESET_PAGE_REQUEST_COUNT = AUTHORITY + ".reset_page_request_count";
    private static final String METHOD_GET_NEWEST_ARTICLE_ID_IN_CATEGORY = AUTHORITY + ".get_newest_article_id_in_category";

    public ArticlesProvider() {
        super("articles");
    }

    /**
     * Deletes the stored article with this id.
     */
    public static void deleteArticle(int articleId) {
        // The row URI (…/articles/42 for id 42) reaches the base delete, which narrows the delete
        // to _id = 42 and notifies observers of that URI.
        PublishingApp.getInstance().getContentResolver().delete(ContentUris.withAppendedId(CONTENT_URI, articleId), null, null);
    }

    /**
     * The extras' child category ids (CategoriesProvider.EXTRA_CHILD_CATEGORIES_ID) limit a channel call to those
     * categories; without them it covers every article. get_newest_article_id_in_category answers the newest publish
     * date there as "publishDate" (0 when there is none); the other calls answer null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ArrayList<Integer> categoryIds = extras == null ? null
                : extras.getIntegerArrayList(CategoriesProvider.EXTRA_CHILD_CATEGORIES_ID);

        if (METHOD_RESET_HEADLINE_POSITION_IN_HOME.equals(method)) {
            ContentValues values = new ContentValues();
            values.put("headlinePositionInhome", 9999);
            // A null where clause updates every row, so every article loses its home headline
            // place.
            getDatabase().update("articles", values, null, null);
        } else if (METHOD_RESET_HEADLINE_POSITION_IN_CHANNEL.equals(method)) {
            ContentValues values = new ContentValues();
            values.put("headlinePositionInChannel", 9999);
            // The placeholders and their arguments are built from the same list, so their counts
            // match.
            getDatabase().update("articles", values, inCategories(categoryIds), categoryArgs(categoryIds));
        } else if (METHOD_RESET_PAGE_REQUEST_COUNT.equals(method)) {
            ContentValues values = new ContentValues();
            values.put("pageRequestCount", 0);
            getDatabase().update("articles", values, null, null);
        } else if (METHOD_GET_NEWEST_ARTICLE_ID_IN_CATEGORY.equals(method)) {
            Bundle result = new Bundle();
            Cursor cursor = getDatabase().query("articles", new String[]{"MAX(publishDate)"},
                    inCategories(categoryIds), categoryArgs(categoryIds), null, null, null);
            try {
                result.putLong("publishDate", cursor.moveToFirst() ? cursor.getLong(0) : 0);
            } finally {
                cursor.close();
            }
            return result;
        } else {
            return super.call(method, arg, extras);
        }
        // Only the three reset branches reach this line; the query branch and unknown methods
        // return earlier without a change notice. Cursors whose notification URI is the articles
        // URI are told to reload.
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return null;
    }

    /**
     * Builds one placeholder per id: for ids [5, 7, 9] the clause is categoryId IN (?, ?, ?). Null
     * gives no where clause, which covers the whole table.
     */
    private static String inCategories(ArrayList<Integer> categoryIds) {
        if (categoryIds == null) {
            return null;
        }
        StringBuilder where = new StringBuilder("categoryId IN (");
        for (int i = 0; i < categoryIds.size(); i++) {
            where.append(i == 0 ? "?" : ", ?");
        }
        return where.append(")").toString();
    }

    /**
     * Gives the values for inCategories' placeholders in the same order: [5, 7, 9] gives {"5",
     * "7", "9"}.
     */
    private static String[] categoryArgs(ArrayList<Integer> categoryIds) {
        if (categoryIds == null) {
            return null;
        }
        String[] args = new String[categoryIds.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(categoryIds.get(i));
        }
        return args;
    }
}
