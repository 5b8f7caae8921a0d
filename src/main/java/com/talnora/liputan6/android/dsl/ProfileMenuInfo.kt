package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse

/**
 * Written from its callers (DrawerBuilder.profile, ui/drawermenu/adapter/DrawerBuilderKt): the signed-in user's row,
 * the address of the user's avatar (DrawerBuilder names it `iconResId`) and the user's name.
 */
data class ProfileMenuInfo(var iconResId: String? = null, var name: String = "") {

    /**
     * Takes the row's name and avatar from the signed-in user's stored profile.
     */
    fun setProfile(profile: ProfileApiResponse?) {
        name = profile?.fullName ?: profile?.name ?: ""
        iconResId = profile?.avatar?.url
    }
}
