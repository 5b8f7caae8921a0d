package com.talnora.liputan6.android.ui.binding

import android.text.Editable
import android.text.TextWatcher

import rx.Subscriber

/**
 * Written from its caller (SearchViewTextChanges): hands each new text of the search field to the subscriber while
 * it is subscribed.
 */
class SearchTextWatcher(private val subscriber: Subscriber<in CharSequence>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!subscriber.isUnsubscribed) {
            subscriber.onNext(s)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
