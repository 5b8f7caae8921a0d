package com.talnora.liputan6.android.dsl

/**
 * Written from its caller (DrawerBuilder.profile): the signed-in user's row, its icon and name.
 */
data class ProfileMenuInfo(var iconResId: Int = 0, var name: String = "")
