package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.util.Pair;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): a row already stored is updated with the clip's values
 * and goes no further; a new one passes on to be inserted ($2).
 */
class ClipStorageAdapterImpl$3 implements Func1<Pair<ContentValues, Boolean>, Boolean> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$3(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean call(Pair<ContentValues, Boolean> row) {
        if (!row.second) {
            return true;
        }
        adapter.database.update("clip", row.first, "_id = ?", new String[] {
            row.first.getAsString("_id")
        });
        return false;
    }
}
