/*
 * Maps each Article to its id, as a stateless RxJava Func1 singleton.
 */
package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.entity.Article

import rx.functions.Func1

internal object ArticleMapper : Func1<Article, Any?> {

    override fun call(article: Article) = article.id

}
