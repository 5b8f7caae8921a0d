/*
 * Migrates coach-mark preferences to version 2 in one commit: drops the two legacy keys and writes
 * the list and share flags as false.
 */
package com.talnora.liputan6.android.adapter.preference

import android.content.SharedPreferences

class CoachMarkPatch1 : PreferencePatch {
    override val version: Int
        get() = 2

    override fun apply(preference: SharedPreferences) {
        preference.edit()
                .remove(LEGACY_COACH_MARK_KEY)
                .remove(LEGACY_SECOND_COACH_MARK_KEY)
                .putBoolean(SHOULD_SHOW_LIST_COACH_MARK, false)
                .putBoolean(SHOULD_SHOW_SHARE_COACH_MARK, false)
                .commit()
    }
}
