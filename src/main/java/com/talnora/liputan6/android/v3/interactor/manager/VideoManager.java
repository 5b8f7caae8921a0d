/*
 * Links the video API to the local video and clip stores. loadVideo fetches a video and writes it
 * to the video store. deleteVideos deletes each listed video and then the clip whose id that
 * delete returns. clearVideos empties the video store and then the clip store. Every method
 * returns an Observable that delivers on the injected scheduler.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapter;
import com.talnora.liputan6.android.v3.model.Video;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class VideoManager {
    VideoApiAdapter videoApiAdapter;

    VideoStorageAdapter videoStorageAdapter;

    ClipStorageAdapter clipStorageAdapter;

    private Scheduler scheduler;

    @Inject
    public VideoManager(VideoApiAdapter videoApiAdapter,
                        VideoStorageAdapter videoStorageAdapter,
                        ClipStorageAdapter clipStorageAdapter,
                        Scheduler scheduler) {

        this.videoApiAdapter = videoApiAdapter;
        this.videoStorageAdapter = videoStorageAdapter;
        this.clipStorageAdapter = clipStorageAdapter;
        this.scheduler = scheduler;
    }

    /**
     * Load video and store it
     */
    public final Observable<Video> loadVideo(long videoId) {
        // Emits what insertVideo emits, not the fetched video directly, once per item insertVideo
        // produces.
        return videoApiAdapter.getVideo(videoId)
                .flatMap(new Func1<Video, Observable<Video>>() {
                    @Override
                    public Observable<Video> call(Video video) {
                        return videoStorageAdapter.insertVideo(video);
                    }
                })
                .observeOn(scheduler);
    }

    /**
     * Delete video and clips from db
     */

    public final Observable<Void> deleteVideos(List<Long> videoIds) {
        // The raw Observable cast lets defaultIfEmpty take a null Object. It also lets the chain be returned as
        // Observable<Void> through an unchecked conversion.
        return ((Observable) Observable
                .just(videoIds)
                .flatMap(new Func1<List<Long>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(List<Long> videoIds) {
                        // An empty list emits no ids, so no delete runs and the stream still emits
                        // one null and completes.
                        return Observable.from(videoIds);
                    }
                })
                .flatMap(new Func1<Long, Observable<String>>() {
                    @Override
                    public Observable<String> call(Long videoId) {
                        // For ids [5, 7] two deletes run; if they emit "a" and null, only clip "a"
                        // is deleted in the next step. An error from any delete ends the whole
                        // stream with that error.
                        return videoStorageAdapter.deleteVideo(videoId);
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String clipId) {
                        // A null clip id means no clip is deleted for that video. Observable.empty()
                        // takes the place of deleteClip.
                        return clipId != null ? clipStorageAdapter.deleteClip(clipId) : Observable.empty();
                    }
                })
                .ignoreElements())
                .defaultIfEmpty((Object) null)
                .observeOn(scheduler);
    }

    /**
     * Delete all videos and clips from db
     */
    public final Observable<Void> clearVideos() {
        // The clip store is cleared once for each item the transformed clearVideos stream emits,
        // so if that stream completes without an item the clips are left in place.
        return videoStorageAdapter.clearVideos()
                .compose(RxUtils.defaultTransformer())
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object aVoid) {
                        // clearClips gets the same RxUtils default transformer as clearVideos
                        // before its result is delivered.
                        return clipStorageAdapter.clearClips().compose(RxUtils.defaultTransformer());
                    }
                })
                .observeOn(scheduler);
    }
}
