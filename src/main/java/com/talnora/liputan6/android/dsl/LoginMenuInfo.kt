package com.talnora.liputan6.android.dsl

data class LoginMenuInfo(var iconResId: Int = 0, var name: String = "") {

    /**
     * Sets the icon to a fixed resource id instead of one chosen in the block.
     */
    fun useLoginIcon() {
        // drawable resource id of the login icon
        iconResId = 2130837739
    }
}
