package com.talnora.liputan6.android.v3.adapter.storage;

import rx.Observable;
import rx.Subscriber;

class VideoStorageAdapterImpl$4 implements Observable.OnSubscribe<Void> {
    final VideoStorageAdapterImpl adapter;

    VideoStorageAdapterImpl$4(VideoStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // With no where clause every video row goes, and the deleted count is ignored.
        adapter.database.delete("video", null, null);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
