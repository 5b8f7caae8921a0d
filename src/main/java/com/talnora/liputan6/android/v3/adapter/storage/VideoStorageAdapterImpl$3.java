package com.talnora.liputan6.android.v3.adapter.storage;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its caller (VideoStorageAdapterImpl.deleteVideo): deletes the video's row and emits
 * null, the clip id the table does not keep.
 */
class VideoStorageAdapterImpl$3 implements Observable.OnSubscribe<String> {
    final VideoStorageAdapterImpl adapter;
    final long videoId;

    VideoStorageAdapterImpl$3(VideoStorageAdapterImpl adapter, long videoId) {
        this.adapter = adapter;
        this.videoId = videoId;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        adapter.database.delete("video", "_id = ?", new String[]{String.valueOf(videoId)});
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
