package com.talnora.liputan6.android.database.managers;

import android.content.Context;
import android.database.Cursor;

import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.ArrayList;

/**
 * Written from its callers (controllers/BaseController and the controllers over it): reads the stored
 * categories through the CategoriesProvider.
 */
public class DataManager {
    private final Context context;

    public DataManager(Context context) {
        this.context = context;
    }

    /**
     * The stored category of that id, or null.
     */
    public final CategoryApiResponse getCategoryById(int categoryId) {
        Cursor cursor = context.getContentResolver().query(CategoriesProvider.CONTENT_URI, null, "_id = ?",
                new String[]{String.valueOf(categoryId)}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? new CategoryApiResponse(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The category at that place of the menu (the main category's children that are not hidden, in their
     * order), or null.
     */
    public final CategoryApiResponse getCategoryByIndex(int categoryIndex) {
        Cursor cursor = context.getContentResolver().query(CategoriesProvider.CONTENT_URI, null,
                "parentId = ? AND hidden = 0", new String[]{"188"}, "`order` ASC");
        try {
            return cursor != null && categoryIndex >= 0 && cursor.moveToPosition(categoryIndex)
                    ? new CategoryApiResponse(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The ids of the category and of all the categories under it: an article of any of them belongs to the
     * category's lists.
     */
    public final ArrayList<Integer> getCategoryIds(int categoryId) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(categoryId);
        for (int i = 0; i < ids.size(); i++) {
            Cursor cursor = context.getContentResolver().query(CategoriesProvider.CONTENT_URI, new String[]{"_id"},
                    "parentId = ?", new String[]{String.valueOf(ids.get(i))}, null);
            try {
                while (cursor != null && cursor.moveToNext()) {
                    if (!ids.contains(cursor.getInt(0))) {
                        ids.add(cursor.getInt(0));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return ids;
    }

    /**
     * The publish date of the oldest article stored of the category, Long.MAX_VALUE when none is known.
     */
    public final long getOldestArticlePublishDate(int categoryId) {
        CategoryApiResponse category = getCategoryById(categoryId);
        return category == null ? Long.MAX_VALUE : category.getOldestArticlePublishDate();
    }
}
