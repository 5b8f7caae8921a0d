/*
 * Reports each value a stream emits, with the fixed title, to the view model's promoted content
 * tracker.
 */
package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.tracker.PromotedContentTracker

import rx.functions.Action1

internal class PromotedContentTitleAction(private val viewModel: TopStoriesViewModel, private val title: String) : Action1<Any?> {

    override fun call(t: Any?) {
        val tracker: PromotedContentTracker = viewModel.promotedContentTracker
        // Each value must be a non-null String, or the cast throws.
        tracker.trackPromotedContent(t as String, title)
    }

}
