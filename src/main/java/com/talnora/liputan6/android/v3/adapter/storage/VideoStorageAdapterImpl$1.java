package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;

import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;
import com.talnora.liputan6.android.v3.model.Video;

import rx.Observable;
import rx.Subscriber;

class VideoStorageAdapterImpl$1 implements Observable.OnSubscribe<Boolean> {
    final VideoStorageAdapterImpl adapter;
    final Video video;

    VideoStorageAdapterImpl$1(VideoStorageAdapterImpl adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void call(Subscriber subscriber) {
        ContentValues contentvalues = VidioVideoConverter.toContentValues(video);
        // SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, for
        // example on a constraint conflict, so that value is turned into onError.
        if (adapter.database.insert("video", null, contentvalues) != -1L) {
            subscriber.onNext(true);
            subscriber.onCompleted();
            return;
        } else {
            subscriber.onError(new RuntimeException("Failed to save data"));
            return;
        }
    }
}
