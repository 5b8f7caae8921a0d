package com.talnora.liputan6.android.v3.adapter.storage;

import com.talnora.liputan6.android.v3.model.Clip;

import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip's selection argument, its id.
 */
class ClipStorageAdapterImpl$12 implements Func1<Clip, String> {
    final ClipStorageAdapterImpl adapter;

    ClipStorageAdapterImpl$12(ClipStorageAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public String call(Clip clip) {
        return String.valueOf(clip.getId());
    }
}
