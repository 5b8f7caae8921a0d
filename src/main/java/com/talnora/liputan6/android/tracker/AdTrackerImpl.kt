/*
 * Sends ad view and ad click events to plentyProvider, each with an empty detail map because no ad
 * data is passed in.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.PlentyConstant
import com.talnora.liputan6.android.tracker.provider.PlentyProvider

class AdTrackerImpl(private val plentyProvider: PlentyProvider) : AdTracker {

    override fun trackAdView() {
        plentyProvider.track(PlentyConstant.EVENT_AD_VIEW, mapOf())
    }

    override fun trackAdClick() {
        plentyProvider.track(PlentyConstant.EVENT_AD_CLICK, mapOf())
    }
}
