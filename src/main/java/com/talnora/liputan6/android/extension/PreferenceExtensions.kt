package com.talnora.liputan6.android.extension

import android.content.SharedPreferences

/*
 * Written from their callers (adapter/preference): single writes to a SharedPreferences, each committed at once.
 */

fun SharedPreferences.putString(key: String, value: String) {
    edit().putString(key, value).commit()
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit().putInt(key, value).commit()
}

/** Marks the coach mark of [key] as shown. */
fun SharedPreferences.markShown(key: String) {
    edit().putBoolean(key, true).commit()
}
