package com.talnora.liputan6.android.v3.adapter.storage;

import com.talnora.liputan6.android.v3.model.Clip;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip's place in the "_id in (...)" selection, one
 * argument placeholder.
 */
class ClipStorageAdapterImpl$11 implements Func1<Clip, String> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$11(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public String call(Clip clip) {
        return "?";
    }
}
