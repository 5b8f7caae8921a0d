package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.model.Category;

import java.util.List;

import rx.Observable;

/**
 * Written from its callers (v3/interactor/manager/CategoryManager, v3/module/AdapterModule): the news
 * API's categories.
 */
public interface CategoryApiAdapter {

    Observable<List<Category>> getCategories();
}
