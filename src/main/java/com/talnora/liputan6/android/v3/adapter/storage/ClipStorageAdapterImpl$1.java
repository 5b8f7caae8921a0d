package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.util.Pair;

import java.util.List;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the end of the save, a single null.
 */
class ClipStorageAdapterImpl$1 implements Func1<List<Pair<ContentValues, Boolean>>, Void> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$1(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Void call(List<Pair<ContentValues, Boolean>> rows) {
        return null;
    }
}
