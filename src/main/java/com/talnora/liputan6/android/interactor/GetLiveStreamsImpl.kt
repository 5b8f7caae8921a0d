/*
 * Implements GetLiveStreams, holding a LiveStreamAPI and a UI scheduler.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.LiveStreamAPI

import rx.Scheduler

class GetLiveStreamsImpl(
        private val liveStreamAPI: LiveStreamAPI,
        private val uiScheduler: Scheduler)
: GetLiveStreams{
}
