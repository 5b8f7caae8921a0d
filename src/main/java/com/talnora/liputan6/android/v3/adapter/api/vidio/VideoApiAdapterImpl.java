/*
 * Looks up one video's details on the video site and converts the answer to the app's Video. The
 * request goes through the service without the site's authorization, and the converter's result is
 * what subscribers receive.
 */
package com.talnora.liputan6.android.v3.adapter.api.vidio;

import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.v3.adapter.api.vidio.response.VideoDetailResponse;
import com.talnora.liputan6.android.v3.converter.response.ClipConverter;
import com.talnora.liputan6.android.v3.converter.response.VideoConverter;
import com.talnora.liputan6.android.v3.model.Video;

import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its callers (v3/module/AdapterModule, VideoManager): the video site's API, through the
 * service without and the one with the site's authorization (ServiceModule); a video's details need
 * none.
 */
public class VideoApiAdapterImpl implements VideoApiAdapter {

    /**
     * The service without the site's authorization, which getVideo calls.
     */
    private final VidioService vidioService;
    private final VidioService vidioServiceWithAuth;
    private final VideoConverter videoConverter;
    private final ClipConverter clipConverter;

    public VideoApiAdapterImpl(VidioService vidioService, VidioService vidioServiceWithAuth,
                               VideoConverter videoConverter, ClipConverter clipConverter) {
        this.vidioService = vidioService;
        this.vidioServiceWithAuth = vidioServiceWithAuth;
        this.videoConverter = videoConverter;
        this.clipConverter = clipConverter;
    }

    @Override
    public final Observable<Video> getVideo(long videoId) {
        // Each VideoDetailResponse the service emits becomes one Video through videoConverter. No
        // error mapping is applied here, so a failed request reaches subscribers as the service's
        // own error.
        return vidioService.getVideoDetail(videoId)
                .map(new Func1<VideoDetailResponse, Video>() {
                    @Override
                    public Video call(VideoDetailResponse response) {
                        return videoConverter.toVideo(response);
                    }
                });
    }
}
