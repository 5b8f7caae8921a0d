/*
 * Turns each emitted value into the list's loading state: true shows the indicator, false hides
 * it, and values must be non-null Booleans or the cast throws.
 */
package com.talnora.liputan6.android.ui.binding

import com.talnora.liputan6.android.ui.widget.RefreshableList

import rx.functions.Action1

class LoadingIndicatorAction(private val list: RefreshableList) : Action1<Any?> {
    override fun call(o: Any?) {
        if (o as Boolean) {
            list.setLoading(true)
        } else {
            list.setLoading(false)
        }
    }
}
