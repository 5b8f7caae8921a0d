package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.R

data class LoginMenuInfo(var iconResId: Int = 0, var name: String = "") {

    /**
     * Sets the icon to a fixed resource id instead of one chosen in the block.
     */
    fun useLoginIcon() {
        // drawable resource id of the login icon
        iconResId = R.drawable.ic_drawer_login
    }
}
