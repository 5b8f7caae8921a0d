package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.adapter.api.response.LiveStreamingDetailResponse;
import com.talnora.liputan6.android.v3.adapter.api.vidio.response.VideoDetailResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

/**
 * Written from its caller (adapter/api/VideoAPIImpl): the video site's API (Retrofit 1), which plays the
 * videos embedded in articles.
 */
public interface VidioService {

    /** A video and its clips' HLS addresses. */
    @GET("/api/videos/{id}")
    Observable<VideoDetailResponse> getVideoDetail(@Path("id") long id);

    /** A live stream; its items are empty when there is no such stream. */
    @GET("/api/livestreamings/{id}")
    Observable<LiveStreamingDetailResponse> getLiveStreamingDetail(@Path("id") long id);
}
