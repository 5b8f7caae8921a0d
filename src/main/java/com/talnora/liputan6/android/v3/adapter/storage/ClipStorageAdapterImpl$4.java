package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.util.Pair;

import com.talnora.liputan6.android.v3.converter.storage.ClipConverter;
import com.talnora.liputan6.android.v3.model.Clip;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip as its "clip" row, still marked stored or not.
 */
class ClipStorageAdapterImpl$4 implements Func1<Pair<Clip, Boolean>, Pair<ContentValues, Boolean>> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$4(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public Pair<ContentValues, Boolean> call(Pair<Clip, Boolean> clip) {
        return new Pair<>(ClipConverter.toContentValues(clip.first), clip.second);
    }
}
