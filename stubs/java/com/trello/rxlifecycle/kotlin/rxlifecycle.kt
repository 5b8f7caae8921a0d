// Stand-in for RxLifecycle's Kotlin binders (com.trello.rxlifecycle.kotlin.bindToLifecycle): the registry serves
// rxlifecycle-kotlin only from 0.8 (the LifecycleProvider API, not the 0.5.0 core in the build); the two binders the
// app calls (extension/BindingExtensions, ui/article/adapter/PromotedArticleItemViewHolder), over the served
// rxlifecycle 0.5.0 core.
package com.trello.rxlifecycle.kotlin

import android.view.View
import com.trello.rxlifecycle.FragmentLifecycleProvider
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable

/** Ends the subscription when the view is detached from its window. */
fun <T> Observable<T>.bindToLifecycle(view: View): Observable<T> =
        compose(RxLifecycle.bindView<T>(view))

/** Ends the subscription at the fragment's event that matches the one it was subscribed in. */
fun <T> Observable<T>.bindToLifecycle(provider: FragmentLifecycleProvider): Observable<T> =
        compose(provider.bindToLifecycle<T>())
