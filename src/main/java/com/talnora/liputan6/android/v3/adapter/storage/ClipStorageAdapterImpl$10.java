package com.talnora.liputan6.android.v3.adapter.storage;

import rx.Observable;
import rx.Subscriber;

class ClipStorageAdapterImpl$10 implements Observable.OnSubscribe<Void> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$10(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // A null where clause deletes every clip row. One null is emitted, then completion.
        adapter.database.delete("clip", null, null);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
