/*
 * View contract for an explore screen. It shows a tag or query, query and tag suggestions and
 * errors, and toggles loading, empty and retry states.
 */
package com.talnora.liputan6.android.view

import com.talnora.liputan6.android.entity.Tag

interface ExploreIView {
    fun showTag(tag: Tag)

    fun showQuery(query: String)

    fun showSuggestions(querySuggestions: List<String>, tagSuggestions: List<Tag>)

    fun showError(message: String)

    fun isLoading() : Boolean

    fun hasMore(): Boolean

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun hideEmpty()

    fun showRetry()

    fun hideRetry()
}
