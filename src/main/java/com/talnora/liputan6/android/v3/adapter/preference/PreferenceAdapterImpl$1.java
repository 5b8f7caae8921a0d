package com.talnora.liputan6.android.v3.adapter.preference;

import rx.Observable;
import rx.Subscriber;

class PreferenceAdapterImpl$1 implements Observable.OnSubscribe<Void> {
    final PreferenceAdapterImpl adapter;
    final String token;

    PreferenceAdapterImpl$1(PreferenceAdapterImpl adapter, String token) {
        this.adapter = adapter;
        this.token = token;
    }

    @Override
    public void call(Subscriber subscriber) {
        // commit() writes synchronously and returns false when the value did not reach storage.
        if (!adapter.preferences.edit().putString(PreferenceAdapterImpl.KEY_TOKEN, token).commit()) {
            subscriber.onError(new RuntimeException("Failed to save token"));
            return;
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
