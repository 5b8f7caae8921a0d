package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the id of the stored clip at the cursor's row.
 */
class ClipStorageAdapterImpl$13 implements Func1<Cursor, Long> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$13(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Long call(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex("_id"));
    }
}
