package com.talnora.liputan6.android.ui.history.activity

import android.os.Bundle

import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.common.BaseActivity
import com.talnora.liputan6.android.ui.history.fragment.HistoryFragment

/**
 * Written from its callers (ui/article_section/fragments/ArticleSectionContainerFragment starts it from the
 * drawer's history item, with no extras) and the fragment it hosts: shows [HistoryFragment], the reading
 * history, which sets its own toolbar as the action bar and closes this activity from its home button.
 */
class HistoryActivity: BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_history)
    // A recreated activity keeps the fragment the system restored.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.container, HistoryFragment())
          .commit()
    }
  }
}
