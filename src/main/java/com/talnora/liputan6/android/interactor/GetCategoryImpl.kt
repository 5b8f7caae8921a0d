package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvidesGetCategoryNameFactory hands it the category storage,
 * viewmodel/TopStoriesViewModel): the category's name from the categories table.
 */
class GetCategoryImpl(private val categoryStorage: CategoryStorage) : GetCategory {

    override fun invoke(categoryId: Long): Observable<String> = categoryStorage.getCategoryName(categoryId)
}
