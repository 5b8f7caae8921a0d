/*
 * Builds an RxJava source of text from the search view's edit field. Subscribing on the UI thread
 * attaches a watcher built around the subscriber and registers a main-thread subscription that
 * detaches the same watcher when the subscriber unsubscribes. The current query is then emitted at
 * once, so subscribers start with a value before any typing happens.
 */
package com.talnora.liputan6.android.ui.binding

import android.view.View
import android.widget.EditText

import com.jakewharton.rxbinding.internal.Preconditions
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.SearchView

import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class SearchViewTextChanges(private val view: SearchView) : Observable.OnSubscribe<CharSequence> {
    override fun call(subscriber: Subscriber<in CharSequence>) {
        // Throws when subscribed off the main thread, since the edit field may only be touched
        // there.
        Preconditions.checkUiThread()
        val watcher = SearchTextWatcher(subscriber)
        (view.findViewById<View>(R.id.searchEditText) as EditText).addTextChangedListener(watcher)
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                (view.findViewById<View>(R.id.searchEditText) as EditText).removeTextChangedListener(watcher)
            }
        })
        // Emit the current query right away
        subscriber.onNext(view.getQuery())
    }
}
