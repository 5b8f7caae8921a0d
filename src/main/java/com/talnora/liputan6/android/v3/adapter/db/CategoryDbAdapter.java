package com.talnora.liputan6.android.v3.adapter.db;

import com.talnora.liputan6.android.v3.model.Category;

import java.util.List;

import rx.Observable;

/**
 * Written from its implementation (CategoryDbAdapterSQLite) and callers (v3/module, v3/factory): the stored
 * categories.
 */
public interface CategoryDbAdapter {

    /**
     * The menu's categories: the children of the main category that are not hidden, in their order.
     */
    Observable<List<Category>> loadCategories();

    Observable<Void> saveCategories(List<Category> categories);

    Observable<Void> hideAllCategories();
}
