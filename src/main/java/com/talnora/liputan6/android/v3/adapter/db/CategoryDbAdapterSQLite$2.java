package com.talnora.liputan6.android.v3.adapter.db;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.List;

import rx.functions.Func1;

/**
 * Written from its caller (CategoryDbAdapterSQLite.loadCategories): the queried list, its categories emitted one by
 * one.
 */
class CategoryDbAdapterSQLite$2 implements Func1<List<CategoryApiResponse>, Iterable<CategoryApiResponse>> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$2(CategoryDbAdapterSQLite adapter) {
        this.adapter = adapter;
    }

    @Override
    public Iterable<CategoryApiResponse> call(List<CategoryApiResponse> categories) {
        return categories;
    }
}
