package com.talnora.liputan6.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Written from its callers (ui/article/fragment/TopStoriesFragment, ui/search/fragment/SearchResultFragment,
 * ui/binding/LoadingIndicatorAction): a pull-to-refresh list. The list itself is the RecyclerView its layout
 * puts inside it; callers find it by that view's id.
 */
class RefreshableList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /** Where the refresh indicator starts and ends, in pixels from the top. */
    fun setProgressOffset(start: Int, end: Int) {
        setProgressViewOffset(false, start, end)
    }

    fun setLoading(loading: Boolean) {
        isRefreshing = loading
    }
}
