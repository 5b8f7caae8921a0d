package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.Cursor;

import rx.Observable;
import rx.Subscriber;

class ClipStorageAdapterImpl$15 implements Observable.OnSubscribe<Cursor> {
    final ClipStorageAdapterImpl adapter;
    final String selection;
    final String selectionArgs[];

    ClipStorageAdapterImpl$15(ClipStorageAdapterImpl adapter, String selection, String selectionArgs[]) {
        this.adapter = adapter;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public void call(Subscriber subscriber) {
        Cursor cursor = null;
        try {
            // Only _id is fetched, and the prebuilt selection is wrapped in an in-list.
            cursor = adapter.database.query("clip", new String[] {
                "_id"
            }, "_id in (" + selection + ")", selectionArgs, null, null, null);
            // The cursor is closed as soon as onNext returns, so downstream steps must read it
            // during that call and never keep it.
            subscriber.onNext(cursor);
            subscriber.onCompleted();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
