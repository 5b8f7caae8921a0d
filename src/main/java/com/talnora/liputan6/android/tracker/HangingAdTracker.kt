/*
 * Declares the single call used to report a hanging ad interaction.
 */
package com.talnora.liputan6.android.tracker

interface HangingAdTracker {

    fun trackHangingAd()
}
