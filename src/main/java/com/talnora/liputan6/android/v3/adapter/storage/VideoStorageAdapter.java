package com.talnora.liputan6.android.v3.adapter.storage;

import com.talnora.liputan6.android.v3.model.Video;

import rx.Observable;

/**
 * Persistence for videos.
 */
public interface VideoStorageAdapter {

    /**
     * Emits true when the row is stored.
     */
    Observable<Boolean> saveVideo(Video video);

    /**
     * Stores the video and emits it.
     */
    Observable<Video> insertVideo(Video video);

    /**
     * Removes the stored video and emits the id of its clip, null when none is known.
     */
    Observable<String> deleteVideo(long videoId);

    /**
     * Removes all stored videos.
     */
    Observable<Void> clearVideos();
}
