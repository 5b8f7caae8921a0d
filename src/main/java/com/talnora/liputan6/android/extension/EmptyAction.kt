package com.talnora.liputan6.android.extension

import rx.functions.Action1

/**
 * Written from its caller (ui/adapter/ArticleAdapter): the binding target of a view a row layout
 * lacks; it drops every value, as bindNothing does.
 */
fun <T> emptyAction(): Action1<T> = bindNothing()
