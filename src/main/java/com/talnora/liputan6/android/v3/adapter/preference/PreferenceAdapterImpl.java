/*
 * Stores, removes and reads the signed-in user's token in SharedPreferences under one key. Each
 * operation is wrapped as an Observable whose OnSubscribe class holds this adapter and does the
 * work in call(). Save and remove go through commit(), which writes synchronously and returns
 * whether it succeeded, so a false result becomes onError instead of the single null. Reading
 * never reports an error; a missing key yields the empty string.
 */
package com.talnora.liputan6.android.v3.adapter.preference;

import android.content.SharedPreferences;

import rx.Observable;
import rx.Subscriber;

/**
 * Written from its callers (SaveToken, RemoveToken, ReadToken, v3/module): the token in the app's preferences. Each
 * call runs when it is subscribed, on the subscribing thread.
 */
public class PreferenceAdapterImpl implements PreferenceAdapter {
    /**
     * The one key that all three operations share; changing it would leave a token stored under
     * the old key unread by getToken.
     */
    static final String KEY_TOKEN = "token";

    SharedPreferences preferences;

    public PreferenceAdapterImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Observable<Void> saveToken(String token) {
        // The token is captured now, but nothing is written until subscription, and each further
        // subscription writes it again.
        return Observable.create(new SaveToken(this, token));
    }

    @Override
    public final Observable<Void> removeToken() {
        return Observable.create(new RemoveToken(this));
    }

    @Override
    public final Observable<String> getToken() {
        return Observable.create(new ReadToken(this));
    }

    static class SaveToken implements Observable.OnSubscribe<Void> {
        final PreferenceAdapterImpl adapter;
        final String token;

        SaveToken(PreferenceAdapterImpl adapter, String token) {
            this.adapter = adapter;
            this.token = token;
        }

        @Override
        public void call(Subscriber subscriber) {
            // commit() blocks until the write is done and returns false on failure; that false is
            // turned into an error and no null is emitted.
            if (!adapter.preferences.edit().putString(PreferenceAdapterImpl.KEY_TOKEN, token).commit()) {
                subscriber.onError(new RuntimeException("Failed to save token"));
                return;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    static class RemoveToken implements Observable.OnSubscribe<Void> {
        final PreferenceAdapterImpl adapter;

        RemoveToken(PreferenceAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            if (!adapter.preferences.edit().remove(PreferenceAdapterImpl.KEY_TOKEN).commit()) {
                subscriber.onError(new RuntimeException("Failed to remove token"));
                return;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    static class ReadToken implements Observable.OnSubscribe<String> {
        final PreferenceAdapterImpl adapter;

        ReadToken(PreferenceAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            // The "" default stands for "no token", so a stored empty token cannot be told apart
            // from an absent one.
            subscriber.onNext(adapter.preferences.getString(PreferenceAdapterImpl.KEY_TOKEN, ""));
            subscriber.onCompleted();
        }
    }
}
