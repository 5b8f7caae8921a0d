package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.R

data class LogoMenuInfo(var imageResId: Int = 0) {

    /**
     * Sets the image to a fixed resource id instead of one chosen in the block.
     */
    fun useLogoIcon() {
        // drawable resource id of the logo image
        imageResId = R.drawable.drawer_logo
    }

}
