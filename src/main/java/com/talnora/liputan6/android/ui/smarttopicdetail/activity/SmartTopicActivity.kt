/*
 * Hosts a SmartTopicDetailFragment full-screen, passing the launching intent's extras as its
 * arguments, and lets it record a page view before back navigation proceeds.
 */
package com.talnora.liputan6.android.ui.smarttopicdetail.activity

import android.os.Bundle

import com.talnora.liputan6.android.ui.common.BaseActivity
import com.talnora.liputan6.android.ui.smarttopicdetail.fragment.SmartTopicDetailFragment

class SmartTopicActivity : BaseActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // After recreation the restored fragment is already in the content view, so a new one is
        // added only when none is present.
        if (supportFragmentManager.findFragmentById(android.R.id.content) !is SmartTopicDetailFragment) {
            val fragment = SmartTopicDetailFragment()
            fragment.arguments = intent.extras

            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)

        if (fragment is SmartTopicDetailFragment) {
            fragment.getAhoyUtil()
        }

        super.onBackPressed()
    }

}
