package com.talnora.liputan6.android.v3.adapter.db;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.model.Category;

import rx.functions.Func1;

/**
 * Written from its caller (CategoryDbAdapterSQLite.loadCategories): a stored category as the app's model.
 */
class CategoryDbAdapterSQLite$1 implements Func1<CategoryApiResponse, Category> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$1(CategoryDbAdapterSQLite adapter) {
        this.adapter = adapter;
    }

    @Override
    public Category call(CategoryApiResponse response) {
        return CategoryConverter.toCategory(response);
    }
}
