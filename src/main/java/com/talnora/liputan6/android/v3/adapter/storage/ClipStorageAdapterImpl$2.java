package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.util.Pair;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): inserts a new clip's row; passes on the rows inserted.
 */
class ClipStorageAdapterImpl$2 implements Func1<Pair<ContentValues, Boolean>, Boolean> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$2(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean call(Pair<ContentValues, Boolean> row) {
        return adapter.database.insert("clip", null, row.first) != -1L;
    }
}
