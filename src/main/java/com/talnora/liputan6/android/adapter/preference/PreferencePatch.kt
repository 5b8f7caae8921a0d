/*
 * Brings SharedPreferences up to a version by running the newer patches in ascending order.
 */
package com.talnora.liputan6.android.adapter.preference

import android.content.SharedPreferences
import com.talnora.liputan6.android.extension.putInt

fun SharedPreferences.update(version: Int, patches: List<PreferencePatch>) {
    val currentVersion = getInt(INTERNAL_PREFERENCE_VERSION, 0)
    // Only the first patch per version is kept; with a stored version of 2 and patches 2 and 3,
    // only patch 3 runs.
    patches.distinctBy { it.version }
            .sortedBy { it.version }
            .forEach {
                if (it.version > currentVersion) {
                    it.apply(this)
                }
            }
    putInt(INTERNAL_PREFERENCE_VERSION, version)
}
