package com.talnora.liputan6.android.ui.search.activity

import android.os.Bundle

import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.common.BaseActivity
import com.talnora.liputan6.android.ui.search.fragment.SearchResultFragment

/**
 * Class to show activity for the search result.
 */
class SearchResultActivity: BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_search_result)
    // Put the search result fragment in place, handing it the intent's extras.
    with(supportFragmentManager.beginTransaction()) {
      replace(R.id.fr_search_view, with(SearchResultFragment()) {
        // Extras may be null, leaving the fragment without arguments; otherwise it reads the query
        // from them.
        arguments = intent.extras
        this
      })
      commit()
    }
  }

  companion object {
    /**
     * Extra key for the search query; it reaches SearchResultFragment through its arguments.
     */
    const val BUNDLE_SEARCH_QUERY = "com.talnora.liputan6.android.bundle_search_query"
  }
}
