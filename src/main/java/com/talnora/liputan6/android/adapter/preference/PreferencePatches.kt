package com.talnora.liputan6.android.adapter.preference

import android.content.SharedPreferences

/**
 * Written from its callers (PreferencePatch.kt's update, CoachMarkPatch1, CoachMarkPatch2): a change to a
 * preferences file that brings it up to [version].
 */
interface PreferencePatch {
    val version: Int

    fun apply(preference: SharedPreferences)
}

/** The version a preferences file was last brought up to by [update]. */
const val INTERNAL_PREFERENCE_VERSION = "internal_preference_version"

/** The coach marks' keys (the legacy ones also in the default preferences); true once a coach mark was shown. */
const val LEGACY_COACH_MARK_KEY = "coach_mark"
const val LEGACY_SECOND_COACH_MARK_KEY = "second_coach_mark"
const val SHOULD_SHOW_LIST_COACH_MARK = "should_show_list_coach_mark"
const val SHOULD_SHOW_SHARE_COACH_MARK = "should_show_share_coach_mark"
const val SHOULD_SHOW_SETTING_COACH_MARK = "should_show_setting_coach_mark"
const val SHOULD_SHOW_SHARE_COACH_MARK_V2 = "should_show_share_coach_mark_v2"
