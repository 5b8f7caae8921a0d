package com.talnora.liputan6.android.v3.adapter.db;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.model.ApiCategory;
import com.talnora.liputan6.android.v3.model.Category;

import rx.functions.Func1;

/**
 * Written from its caller (CategoryDbAdapterSQLite.saveCategories): the app's category in the stored shape.
 */
class CategoryDbAdapterSQLite$6 implements Func1<Category, CategoryApiResponse> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$6(CategoryDbAdapterSQLite adapter) {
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
