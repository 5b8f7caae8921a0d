package com.talnora.liputan6.android.interactor.tracking

import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant

/**
 * Written from its factory (InteractorModule_ProvidesLiveStreamTrackingFactory: a Plenty tracker, a Google
 * Analytics tracker, the tracking flag): sends the plays as Google Analytics events (category "Live Streaming",
 * label "<stream>" or "<stream>::<seconds watched>"); nothing is sent while tracking is off. The Plenty tracker is
 * held, not used: it offers no event (README, "Older architecture (C3/C4)").
 */
class LiveStreamTrackingImpl(
        private val plentyTracker: PlentyTracker,
        private val gaTracker: GoogleAnalyticsTracker,
        private val trackingEnabled: Boolean) : LiveStreamTracking {

    override fun trackPlay(stream: String) {
        if (trackingEnabled) {
            gaTracker.sendEvent(AnalyticConstant.CATEGORY_LIVE_STREAMING, EventConstant.ACTION_PLAY, stream)
        }
    }

    override fun trackStop(stream: String, position: Long) {
        if (trackingEnabled) {
            gaTracker.sendEvent(AnalyticConstant.CATEGORY_LIVE_STREAMING, EventConstant.ACTION_STOP,
                    "$stream::${position / 1000}")
        }
    }
}
