package com.talnora.liputan6.android.adapter.preference

import android.content.Context
import android.preference.PreferenceManager
import com.talnora.liputan6.android.BuildConfig
import com.talnora.liputan6.android.extension.markShown

/**
 * Handles coach mark preferences.
 *
 * [resetCoachMarks] clears the old coach mark flags and brings the stored flags up to
 * [patchVersion] by running [update] with the coach mark patches.
 */
class CoachMarkPreferences(private val context: Context) {
    private val preferences = context.getSharedPreferences("coach_mark_preferences", Context.MODE_PRIVATE)
    /**
     * Keep this equal to the highest patch version, or a higher patch reruns on every reset.
     */
    private val patchVersion = 3

    /**
     * With the build flag off this always returns true; otherwise it returns the stored flag,
     * false when unset.
     */
    fun shouldShowCoachMark(): Boolean =
        if (BuildConfig.ENABLE_COACH_MARK.get()) {
            preferences.getBoolean(SHOULD_SHOW_SHARE_COACH_MARK_V2, false)
        } else {
            true
        }

    fun markCoachMarkShown() {
        preferences.markShown(SHOULD_SHOW_SHARE_COACH_MARK_V2)
    }

    fun isSecondCoachMarkShown(): Boolean =
        preferences.getBoolean(SHOULD_SHOW_SETTING_COACH_MARK, false)

    fun markSecondCoachMarkShown() {
        preferences.markShown(SHOULD_SHOW_SETTING_COACH_MARK)
    }

    fun resetCoachMarks() {
        // The legacy keys also live in the default preferences, which the patches never touch.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .remove(LEGACY_COACH_MARK_KEY)
            .remove(LEGACY_SECOND_COACH_MARK_KEY)
            .commit()

        preferences.update(patchVersion, listOf(CoachMarkPatch1(), CoachMarkPatch2()))
    }
}
