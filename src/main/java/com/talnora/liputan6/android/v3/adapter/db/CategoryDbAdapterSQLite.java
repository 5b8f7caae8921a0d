/*
 * Stores and reads news categories through the app's categories content provider. Each public
 * operation is an RxJava Observable that does its work on the io scheduler and delivers results on
 * RxUtils.mainThread(). Loading queries the visible child rows of one parent, builds
 * CategoryApiResponse objects from the cursor and turns each into a Category. Saving runs the
 * reverse conversion and writes row by row: it updates by id and inserts when nothing changed.
 * Hiding marks every row hidden, writing to the provider's database directly. Static nested Func1
 * and OnSubscribe classes hold each step and reach the Context through the adapter they are given.
 */
package com.talnora.liputan6.android.v3.adapter.db;

import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.model.ApiCategory;
import com.talnora.liputan6.android.v3.model.Category;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CategoryDbAdapterSQLite implements CategoryDbAdapter {

    private CategoryConverter converter;

    /**
     * Package-private so the nested static classes can reach the resolver through their adapter
     * field.
     */
    Context context;

    /**
     * Builds the columns shared by update and insert; the publish dates are left out here, so an
     * update never overwrites stored dates. A null name throws NullPointerException at trim().
     */
    static ContentValues toContentValues(CategoryApiResponse response) {
        ContentValues values = new ContentValues();
        values.put("_id", response.getId());
        values.put("name", response.getName().trim());
        values.put("parentId", response.getParentId());
        // The key carries backticks because order is an SQL keyword, and the key is written into
        // the generated SQL as given.
        values.put("`order`", response.getOrder());
        values.put("updatedAt", response.getUpdatedAt());
        // The Boolean is stored as 1 or 0, which the hidden = 0 filter in queryVisibleCategories
        // matches against.
        values.put("hidden", response.isHidden());
        values.put("icon", response.getIcon());
        return values;
    }

    /**
     * Addresses the row by appending the category id to the content URI, so id 7 gives
     * CONTENT_URI/7. It returns true when the provider reports at least one changed row; false
     * sends StoreCategories on to insertCategory.
     */
    static boolean updateCategory(CategoryDbAdapterSQLite adapter, ContentValues values, CategoryApiResponse response) {
        return adapter.context.getContentResolver()
                .update(ContentUris.withAppendedId(CategoriesProvider.CONTENT_URI, response.getId()), values, "_id", null) > 0;
    }

    /**
     * Adds the two publish dates only for new rows, putting them into the same values object the
     * failed update used.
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
        // One query emits the whole list, flatMapIterable splits it, each item is converted, and
        // toList gathers them again in the query's order; an empty table still emits an empty
        // list.
        return Observable
                .create(new QueryVisibleCategories(this))
                .flatMapIterable(new EachCategory(this))
                .map(new ToCategory(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> saveCategories(List<Category> categories) {
        // Nothing is written until toList has converted every category; StoreCategories then
        // writes them in one pass and emits a single null. An empty list still emits that null.
        return Observable
                .from(categories)
                .map(new ToStoredCategory(this))
                .toList()
                .map(new StoreCategories(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> hideAllCategories() {
        return Observable
                .create(new HideAllCategories(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    /**
     * Runs synchronously on the calling thread; the Observables above move it onto io.
     */
    final List<CategoryApiResponse> queryVisibleCategories() {
        String selection = "parentId = ? AND hidden = 0";
        // Selects only rows whose parentId is 188 and that are not hidden, in ascending order
        // column.
        String[] selectionArgs = new String[]{"188"};
        String sortOrder = "`order` ASC";

        final List<CategoryApiResponse> categories = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CategoriesProvider.CONTENT_URI, new String[]{"*"}, selection, selectionArgs, sortOrder);

            // moveToFirst is false for an empty cursor, so no rows gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    categories.add(new CategoryApiResponse(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally, so a failure while reading rows still releases the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        return categories;
    }

    /**
     * Written from its caller (CategoryDbAdapterSQLite.loadCategories): a stored category as the app's model.
     */
    static class ToCategory implements Func1<CategoryApiResponse, Category> {
        final CategoryDbAdapterSQLite adapter;

        ToCategory(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public Category call(CategoryApiResponse response) {
            return CategoryConverter.toCategory(response);
        }
    }

    /**
     * Written from its caller (CategoryDbAdapterSQLite.loadCategories): the queried list, its categories emitted one by
     * one.
     */
    static class EachCategory implements Func1<List<CategoryApiResponse>, Iterable<CategoryApiResponse>> {
        final CategoryDbAdapterSQLite adapter;

        EachCategory(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public Iterable<CategoryApiResponse> call(List<CategoryApiResponse> categories) {
            return categories;
        }
    }

    /**
     * Emits the whole query result as one list and then completes; each subscription runs the
     * query again.
     */
    static class QueryVisibleCategories implements Observable.OnSubscribe<List<CategoryApiResponse>> {
        final CategoryDbAdapterSQLite adapter;

        QueryVisibleCategories(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            subscriber.onNext(adapter.queryVisibleCategories());
            subscriber.onCompleted();
        }
    }

    /**
     * Sets hidden on every row of the categories table through the provider's own database rather
     * than through the resolver.
     */
    static class HideAllCategories implements Observable.OnSubscribe<Void> {
        final CategoryDbAdapterSQLite adapter;

        HideAllCategories(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            ContentProviderClient client = adapter.context.getContentResolver().acquireContentProviderClient(CategoriesProvider.CONTENT_URI);
            // getLocalContentProvider returns the provider object only when it runs in this
            // process, and the cast depends on that.
            CategoriesProvider categoriesprovider = (CategoriesProvider) client.getLocalContentProvider();
            categoriesprovider.getDatabase().beginTransaction();
            ContentValues values = new ContentValues();
            values.put("hidden", true);
            // A null where clause updates all rows; a later saveCategories writes each category's
            // own hidden value back over this.
            categoriesprovider.getDatabase().update("categories", values, null, null);
            categoriesprovider.getDatabase().setTransactionSuccessful();
            categoriesprovider.getDatabase().endTransaction();
            client.release();
            // A single null is the only item an Observable<Void> can carry, marking that the
            // update finished.
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    /**
     * Written from its caller (CategoryDbAdapterSQLite.saveCategories): stores each category, updating its row or, when
     * it has none yet, inserting one with its publish dates. Emits a single null.
     */
    static class StoreCategories implements Func1<List<CategoryApiResponse>, Void> {
        final CategoryDbAdapterSQLite adapter;

        StoreCategories(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public Void call(List<CategoryApiResponse> responses) {
            for (CategoryApiResponse response : responses) {
                ContentValues values = CategoryDbAdapterSQLite.toContentValues(response);
                if (!CategoryDbAdapterSQLite.updateCategory(adapter, values, response)) {
                    CategoryDbAdapterSQLite.insertCategory(adapter, values, response);
                }
            }
            return null;
        }
    }

    /**
     * Written from its caller (CategoryDbAdapterSQLite.saveCategories): the app's category in the stored shape.
     */
    static class ToStoredCategory implements Func1<Category, CategoryApiResponse> {
        final CategoryDbAdapterSQLite adapter;

        ToStoredCategory(CategoryDbAdapterSQLite adapter) {
            this.adapter = adapter;
        }

        @Override
        public CategoryApiResponse call(Category category) {
            CategoryApiResponse response = CategoryConverter.toCategoryApiResponse(category);
            // The API's categories keep their parent (ApiCategory), which the table's parentId column takes.
            if (category instanceof ApiCategory) {
                response.setParentId(((ApiCategory) category).getParentId());
            }
            return response;
        }
    }
}
