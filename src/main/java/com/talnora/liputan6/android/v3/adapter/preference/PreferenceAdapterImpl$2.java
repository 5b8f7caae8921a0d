package com.talnora.liputan6.android.v3.adapter.preference;

import rx.Observable;
import rx.Subscriber;

class PreferenceAdapterImpl$2 implements Observable.OnSubscribe<Void> {
    final PreferenceAdapterImpl adapter;

    PreferenceAdapterImpl$2(PreferenceAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // commit() returns false only when writing the change to storage fails.
        if (!adapter.preferences.edit().remove(PreferenceAdapterImpl.KEY_TOKEN).commit()) {
            subscriber.onError(new RuntimeException("Failed to remove token"));
            return;
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
