/*
 * Holds the icon and name that a home drawer entry is built from.
 */
package com.talnora.liputan6.android.dsl

data class HomeMenuInfo(var iconResId: Int = 0, var name: String = "")
