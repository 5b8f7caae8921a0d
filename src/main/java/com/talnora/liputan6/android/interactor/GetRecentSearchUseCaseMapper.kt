/*
 * An RxJava Func1 that keeps at most the first COLUMN_COUNT articles; shorter lists pass through
 * whole.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.constant.COLUMN_COUNT
import com.talnora.liputan6.android.entity.Article

import rx.functions.Func1

private object GetRecentSearchUseCaseMapper : Func1<List<Article>, List<Article>> {
    override fun call(articles: List<Article>) = articles.take(COLUMN_COUNT).toList()
}
