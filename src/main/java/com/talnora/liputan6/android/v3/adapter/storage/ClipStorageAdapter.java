package com.talnora.liputan6.android.v3.adapter.storage;

import com.talnora.liputan6.android.v3.model.Clip;

import java.util.List;

import rx.Observable;

/**
 * Persistence for clips. Both calls emit only a completion signal.
 */
public interface ClipStorageAdapter {

    Observable<Void> saveClips(List<Clip> clips);

    /**
     * Removes the stored clip of that id and emits the id.
     */
    Observable<String> deleteClip(String clipId);

    /**
     * Removes every stored clip.
     */
    Observable<Void> clearClips();
}
