package com.talnora.liputan6.android.v3.adapter.storage;

import android.util.Pair;

import com.talnora.liputan6.android.v3.model.Clip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its caller (ClipStorageAdapterImpl.saveClips): the clips to save, in their order, each with whether
 * a row of it is already stored (its id among the stored ids).
 */
class ClipStorageAdapterImpl$5 implements Func1<List<Long>, Observable<Pair<Clip, Boolean>>> {
    final ClipStorageAdapterImpl adapter;
    final List<Clip> clips;

    ClipStorageAdapterImpl$5(ClipStorageAdapterImpl adapter, List<Clip> clips) {
        this.adapter = adapter;
        this.clips = clips;
    }

    @Override
    public Observable<Pair<Clip, Boolean>> call(List<Long> storedIds) {
        List<Pair<Clip, Boolean>> clipsToSave = new ArrayList<>();
        for (Clip clip : clips) {
            clipsToSave.add(new Pair<>(clip, storedIds.contains(clip.getId())));
        }
        return Observable.from(clipsToSave);
    }
}
