package com.talnora.liputan6.android.interactor.tracking

/**
 * Written from its callers (InteractorModule_ProvidesArticleVideoTrackingFactory; ui/videoview/activity/
 * VideoViewActivity, which hands it to presenter/VideoViewPresenterImpl): the plays of an article's video.
 * [video] is the video site's id or the video's address.
 */
interface ArticleVideoTracking {

    fun trackPlay(video: String)

    /** [position] and [duration] in milliseconds. */
    fun trackStop(video: String, position: Long, duration: Long)
}
