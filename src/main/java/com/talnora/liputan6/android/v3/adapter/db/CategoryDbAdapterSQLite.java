package com.talnora.liputan6.android.v3.adapter.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.model.Category;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stores categories through CategoriesProvider. Every read and write goes through the context's
 * content resolver.
 */
public class CategoryDbAdapterSQLite implements CategoryDbAdapter {

    private CategoryConverter converter;

    Context context;

    /**
     * Maps an API category to provider columns. A null name throws on trim(). The order column is
     * backtick-quoted because ORDER is an SQL keyword.
     */
    static ContentValues toContentValues(CategoryApiResponse response) {
        ContentValues values = new ContentValues();
        values.put("_id", response.getId());
        values.put("name", response.getName().trim());
        values.put("parentId", response.getParentId());
        values.put("`order`", response.getOrder());
        values.put("updatedAt", response.getUpdatedAt());
        values.put("hidden", response.isHidden());
        values.put("icon", response.getIcon());
        return values;
    }

    /**
     * True when the provider reports at least one changed row for the URI built from this
     * category's _id.
     */
    static boolean updateCategory(CategoryDbAdapterSQLite adapter, ContentValues values, CategoryApiResponse response) {
        return adapter.context.getContentResolver()
                .update(ContentUris.withAppendedId(CategoriesProvider.CONTENT_URI, response.getId()), values, "_id", null) > 0;
    }

    /**
     * The publish-date columns are added only here, so values built by toContentValues and used
     * for an update leave stored dates alone. This also changes the passed values.
     */
    static void insertCategory(CategoryDbAdapterSQLite adapter, ContentValues values, CategoryApiResponse response) {
        values.put("newestArticlePublishDate", response.getNewestArticlePublishDate());
        values.put("oldestArticlePublishDate", response.getOldestArticlePublishDate());
        adapter.context.getContentResolver().insert(CategoriesProvider.CONTENT_URI, values);
    }

    @Inject
    public CategoryDbAdapterSQLite(Context context, CategoryConverter converter) {
        this.context = context;
        this.converter = converter;
    }

    @Override
    public final Observable<List<Category>> loadCategories() {
        return Observable
                .create(new CategoryDbAdapterSQLite$3(this))
                .flatMapIterable(new CategoryDbAdapterSQLite$2(this))
                .map(new CategoryDbAdapterSQLite$1(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> saveCategories(List<Category> categories) {
        return Observable
                .from(categories)
                .map(new CategoryDbAdapterSQLite$6(this))
                .toList()
                .map(new CategoryDbAdapterSQLite$5(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> hideAllCategories() {
        return Observable
                .create(new CategoryDbAdapterSQLite$4(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    /**
     * Returns the children of parent 188 that are not hidden, sorted by order ascending. No
     * matching rows gives an empty list.
     */
    final List<CategoryApiResponse> queryVisibleCategories() {
        String selection = "parentId = ? AND hidden = 0";
        String[] selectionArgs = new String[]{"188"};
        String sortOrder = "`order` ASC";

        final List<CategoryApiResponse> categories = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CategoriesProvider.CONTENT_URI, new String[]{"*"}, selection, selectionArgs, sortOrder);

            if (cursor.moveToFirst()) {
                do {
                    categories.add(new CategoryApiResponse(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Runs even when building a row throws, so the cursor is never left open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return categories;
    }
}
