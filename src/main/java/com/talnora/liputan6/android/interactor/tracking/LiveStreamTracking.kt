package com.talnora.liputan6.android.interactor.tracking

/**
 * Written from its callers (InteractorModule_ProvidesLiveStreamTrackingFactory; ui/videoview/activity/
 * VideoViewActivity, which hands it to presenter/VideoViewPresenterImpl): the plays of a TV channel's live
 * broadcast or a live stream of the video site. [stream] is the channel's key or the live stream's name.
 */
interface LiveStreamTracking {

    fun trackPlay(stream: String)

    /** [position] in milliseconds: how long it was watched. */
    fun trackStop(stream: String, position: Long)
}
