package com.talnora.liputan6.android.v3.adapter.preference;

import rx.Observable;
import rx.Subscriber;

class PreferenceAdapterImpl$3 implements Observable.OnSubscribe<String> {
    final PreferenceAdapterImpl adapter;

    PreferenceAdapterImpl$3(PreferenceAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // An absent token comes out as an empty string.
        subscriber.onNext(adapter.preferences.getString(PreferenceAdapterImpl.KEY_TOKEN, ""));
        subscriber.onCompleted();
    }
}
