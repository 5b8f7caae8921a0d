package com.talnora.liputan6.android.interactor

import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvidesGetCategoryNameFactory, ui/article/fragment/TopStoriesFragment,
 * viewmodel/TopStoriesViewModel, viewmodel/PromotedContentTitleAction, which reads what it emits as the channel's
 * name): a stored category's name.
 */
interface GetCategory {
    operator fun invoke(categoryId: Long): Observable<String>
}
