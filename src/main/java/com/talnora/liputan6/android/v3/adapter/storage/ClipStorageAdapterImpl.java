package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.converter.storage.ClipConverter;
import com.talnora.liputan6.android.v3.model.Clip;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;

public class ClipStorageAdapterImpl implements ClipStorageAdapter {

    private ClipConverter converter;

    SQLiteDatabase database;

    public ClipStorageAdapterImpl(SQLiteDatabase database, ClipConverter converter) {
        this.converter = converter;
        this.database = database;
    }

    /**
     * selection and selectionArgs are computed here by blocking the calling thread, before anyone
     * subscribes. The query then uses them inside an "_id in (...)" filter.
     */
    @Override
    public final Observable<Void> saveClips(List<Clip> clips) {
        // Per-clip values joined with commas, which form the contents of the in-list.
        String selection = BlockingObservable.from(Observable.from(clips).map(new ClipStorageAdapterImpl$11(this))
                .compose(RxUtils.joinStrings(","))).single();
        // Collected in clip order, because SQLite binds arguments by position.
        String[] selectionArgs = (String[]) ((List) BlockingObservable.from(Observable.from(clips).map(new ClipStorageAdapterImpl$12(this))
                .toList()).single()).toArray(new String[0]);
        return Observable
                .create(new ClipStorageAdapterImpl$15(this, selection, selectionArgs))
                .subscribeOn(Schedulers.io())
                .flatMap(new ClipStorageAdapterImpl$14(this))
                .map(new ClipStorageAdapterImpl$13(this))
                .toList()
                .flatMap(new ClipStorageAdapterImpl$5(this, clips))
                .map(new ClipStorageAdapterImpl$4(this))
                .filter(new ClipStorageAdapterImpl$3(this))
                .filter(new ClipStorageAdapterImpl$2(this))
                .toList()
                .map(new ClipStorageAdapterImpl$1(this))
                .observeOn(RxUtils.mainThread());
    }

    /**
     * Written from its caller (VideoManager.deleteVideos).
     */
    @Override
    public final Observable<String> deleteClip(String clipId) {
        return Observable
                .create(new ClipStorageAdapterImpl$6(this, clipId))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> clearClips() {
        return Observable
                .create(new ClipStorageAdapterImpl$10(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }
}
