package com.talnora.liputan6.android.interactor.tracking

import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.EventConstant

/**
 * Written from its factory (InteractorModule_ProvidesArticleVideoTrackingFactory: a Plenty tracker, a Google
 * Analytics tracker, the tracking flag): sends the plays as Google Analytics events (category "VOD", label
 * "<video>" or "<video>::<seconds watched>/<seconds long>"); nothing is sent while tracking is off. The Plenty
 * tracker is held, not used: it offers no event (README, "Older architecture (C3/C4)").
 */
class ArticleVideoTrackingImpl(
        private val plentyTracker: PlentyTracker,
        private val gaTracker: GoogleAnalyticsTracker,
        private val trackingEnabled: Boolean) : ArticleVideoTracking {

    override fun trackPlay(video: String) {
        if (trackingEnabled) {
            gaTracker.sendEvent(AnalyticConstant.CATEGORY_VOD, EventConstant.ACTION_PLAY, video)
        }
    }

    override fun trackStop(video: String, position: Long, duration: Long) {
        if (trackingEnabled) {
            gaTracker.sendEvent(AnalyticConstant.CATEGORY_VOD, EventConstant.ACTION_STOP,
                    "$video::${position / 1000}/${duration / 1000}")
        }
    }
}
