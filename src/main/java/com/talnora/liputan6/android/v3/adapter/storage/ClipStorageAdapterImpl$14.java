package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.Cursor;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the rows of the stored clips' cursor, the cursor
 * emitted once at each row. It emits while $15's onNext runs, before the cursor is closed.
 */
class ClipStorageAdapterImpl$14 implements Func1<Cursor, Observable<Cursor>> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$14(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Observable<Cursor> call(final Cursor cursor) {
        return Observable.create(new Observable.OnSubscribe<Cursor>() {
            @Override
            public void call(Subscriber<? super Cursor> subscriber) {
                while (cursor.moveToNext()) {
                    subscriber.onNext(cursor);
                }
                subscriber.onCompleted();
            }
        });
    }
}
