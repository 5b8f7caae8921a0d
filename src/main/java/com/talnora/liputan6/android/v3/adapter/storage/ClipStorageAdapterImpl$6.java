package com.talnora.liputan6.android.v3.adapter.storage;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its caller (ClipStorageAdapterImpl.deleteClip): deletes the clip's row and emits its id.
 */
class ClipStorageAdapterImpl$6 implements Observable.OnSubscribe<String> {
    final ClipStorageAdapterImpl adapter;
    final String clipId;

    ClipStorageAdapterImpl$6(ClipStorageAdapterImpl adapter, String clipId) {
        this.adapter = adapter;
        this.clipId = clipId;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        adapter.database.delete("clip", "_id = ?", new String[]{clipId});
        subscriber.onNext(clipId);
        subscriber.onCompleted();
    }
}
