package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;
import com.talnora.liputan6.android.v3.model.Video;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its caller (VideoStorageAdapterImpl.insertVideo): stores the video's row, replacing a
 * row of the same id, and emits the video; a rejected row arrives as an error.
 */
class VideoStorageAdapterImpl$2 implements Observable.OnSubscribe<Video> {
    final VideoStorageAdapterImpl adapter;
    final Video video;

    VideoStorageAdapterImpl$2(VideoStorageAdapterImpl adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void call(Subscriber<? super Video> subscriber) {
        if (adapter.database.insertWithOnConflict("video", null, VidioVideoConverter.toContentValues(video),
                SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
            subscriber.onNext(video);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new RuntimeException("Failed to save data"));
        }
    }
}
