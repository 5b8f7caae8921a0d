package com.talnora.liputan6.android.v3.adapter.db;

import android.content.ContentValues;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.List;

import rx.functions.Func1;

/**
 * Written from its caller (CategoryDbAdapterSQLite.saveCategories): stores each category, updating its row or, when
 * it has none yet, inserting one with its publish dates. Emits a single null.
 */
class CategoryDbAdapterSQLite$5 implements Func1<List<CategoryApiResponse>, Void> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$5(CategoryDbAdapterSQLite adapter) {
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
