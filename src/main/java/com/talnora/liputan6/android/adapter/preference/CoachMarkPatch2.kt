/*
 * Migrates to version 3 in one commit: removes the list and share flags written by the version 2
 * patch and writes the setting and share v2 flags as false.
 */
package com.talnora.liputan6.android.adapter.preference

import android.content.SharedPreferences

class CoachMarkPatch2 : PreferencePatch {
    override val version: Int
        get() = 3
    override fun apply(preference: SharedPreferences) {
        preference.edit()
                .remove(SHOULD_SHOW_LIST_COACH_MARK)
                .remove(SHOULD_SHOW_SHARE_COACH_MARK)
                .putBoolean(SHOULD_SHOW_SETTING_COACH_MARK, false)
                .putBoolean(SHOULD_SHOW_SHARE_COACH_MARK_V2, false)
                .commit()
    }
}
