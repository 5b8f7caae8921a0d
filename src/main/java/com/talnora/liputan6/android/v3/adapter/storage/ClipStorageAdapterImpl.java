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
        String selection = (String) BlockingObservable.from(Observable.a(clips).d(new ClipStorageAdapterImpl$11(this))
                .a(RxUtils.joinStrings(","))).b();
        // Collected in clip order, because SQLite binds arguments by position.
        String[] selectionArgs = (String[]) ((List) BlockingObservable.from(Observable.a(clips).d(new ClipStorageAdapterImpl$12(this))
                .h()).b()).toArray(new String[0]);
        return Observable
                .create(new ClipStorageAdapterImpl$15(this, selection, selectionArgs))
                .b(Schedulers.io())
                .b(new ClipStorageAdapterImpl$14(this))
                .d(new ClipStorageAdapterImpl$13(this))
                .h()
                .b(new ClipStorageAdapterImpl$5(this, clips))
                .d(new ClipStorageAdapterImpl$4(this))
                .a(new ClipStorageAdapterImpl$3(this))
                .a(new ClipStorageAdapterImpl$2(this))
                .h()
                .d(new ClipStorageAdapterImpl$1(this))
                .a(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> clearClips() {
        return Observable
                .create(new ClipStorageAdapterImpl$10(this))
                .b(Schedulers.io())
                .a(RxUtils.mainThread());
    }
}
