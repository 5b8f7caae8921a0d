package com.talnora.liputan6.android.v3.adapter.api.vidio;

import com.talnora.liputan6.android.v3.model.Video;

import rx.Observable;

/**
 * Written from its callers (v3/interactor/manager/VideoManager, v3/module/AdapterModule): the video
 * site's videos.
 */
public interface VideoApiAdapter {

    Observable<Video> getVideo(long videoId);
}
