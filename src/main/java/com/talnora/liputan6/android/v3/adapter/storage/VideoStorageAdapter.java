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
     * Removes all stored videos.
     */
    Observable<Void> clearVideos();
}
