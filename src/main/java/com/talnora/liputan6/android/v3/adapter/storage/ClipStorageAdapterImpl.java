package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.talnora.liputan6.android.v3.converter.storage.ClipConverter;
import com.talnora.liputan6.android.v3.model.Clip;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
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
        String selection = BlockingObservable.from(Observable.from(clips).map(new ToPlaceholder(this))
                .compose(RxUtils.joinStrings(","))).single();
        // Collected in clip order, because SQLite binds arguments by position.
        String[] selectionArgs = (String[]) ((List) BlockingObservable.from(Observable.from(clips).map(new ToIdArgument(this))
                .toList()).single()).toArray(new String[0]);
        return Observable
                .create(new QueryStoredIds(this, selection, selectionArgs))
                .subscribeOn(Schedulers.io())
                .flatMap(new EachCursorRow(this))
                .map(new ReadStoredId(this))
                .toList()
                .flatMap(new MarkStoredClips(this, clips))
                .map(new ToClipRow(this))
                .filter(new UpdateStoredClip(this))
                .filter(new InsertNewClip(this))
                .toList()
                .map(new SaveDone(this))
                .observeOn(RxUtils.mainThread());
    }

    /**
     * Written from its caller (VideoManager.deleteVideos).
     */
    @Override
    public final Observable<String> deleteClip(String clipId) {
        return Observable
                .create(new DeleteClip(this, clipId))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    @Override
    public final Observable<Void> clearClips() {
        return Observable
                .create(new ClearClips(this))
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.mainThread());
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the end of the save, a single null.
     */
    static class SaveDone implements Func1<List<Pair<ContentValues, Boolean>>, Void> {
        final ClipStorageAdapterImpl adapter;

        SaveDone(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public Void call(List<Pair<ContentValues, Boolean>> rows) {
            return null;
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): inserts a new clip's row; passes on the rows inserted.
     */
    static class InsertNewClip implements Func1<Pair<ContentValues, Boolean>, Boolean> {
        final ClipStorageAdapterImpl adapter;

        InsertNewClip(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public Boolean call(Pair<ContentValues, Boolean> row) {
            return adapter.database.insert("clip", null, row.first) != -1L;
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): a row already stored is updated with the clip's values
     * and goes no further; a new one passes on to be inserted (InsertNewClip).
     */
    static class UpdateStoredClip implements Func1<Pair<ContentValues, Boolean>, Boolean> {
        final ClipStorageAdapterImpl adapter;

        UpdateStoredClip(ClipStorageAdapterImpl adapter) {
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

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip as its "clip" row, still marked stored or not.
     */
    static class ToClipRow implements Func1<Pair<Clip, Boolean>, Pair<ContentValues, Boolean>> {
        final ClipStorageAdapterImpl adapter;

        ToClipRow(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public Pair<ContentValues, Boolean> call(Pair<Clip, Boolean> clip) {
            return new Pair<>(ClipConverter.toContentValues(clip.first), clip.second);
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the clips to save, in their order, each with whether
     * a row of it is already stored (its id among the stored ids).
     */
    static class MarkStoredClips implements Func1<List<Long>, Observable<Pair<Clip, Boolean>>> {
        final ClipStorageAdapterImpl adapter;
        final List<Clip> clips;

        MarkStoredClips(ClipStorageAdapterImpl adapter, List<Clip> clips) {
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

    /**
     * Written from its caller (ClipStorageAdapterImpl.deleteClip): deletes the clip's row and emits its id.
     */
    static class DeleteClip implements Observable.OnSubscribe<String> {
        final ClipStorageAdapterImpl adapter;
        final String clipId;

        DeleteClip(ClipStorageAdapterImpl adapter, String clipId) {
            this.adapter = adapter;
            this.clipId = clipId;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            adapter.database.delete("clip", "_id = ?", new String[]{clipId});
            subscriber.onNext(clipId);
            subscriber.onCompleted();
        }
    }

    static class ClearClips implements Observable.OnSubscribe<Void> {
        final ClipStorageAdapterImpl adapter;

        ClearClips(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            // A null where clause deletes every clip row. One null is emitted, then completion.
            adapter.database.delete("clip", null, null);
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip's place in the "_id in (...)" selection, one
     * argument placeholder.
     */
    static class ToPlaceholder implements Func1<Clip, String> {
        final ClipStorageAdapterImpl adapter;

        ToPlaceholder(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public String call(Clip clip) {
            return "?";
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the clip's selection argument, its id.
     */
    static class ToIdArgument implements Func1<Clip, String> {
        final ClipStorageAdapterImpl adapter;

        ToIdArgument(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public String call(Clip clip) {
            return String.valueOf(clip.getId());
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the id of the stored clip at the cursor's row.
     */
    static class ReadStoredId implements Func1<Cursor, Long> {
        final ClipStorageAdapterImpl adapter;

        ReadStoredId(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public Long call(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex("_id"));
        }
    }

    /**
     * Written from its caller (ClipStorageAdapterImpl.saveClips): the rows of the stored clips' cursor, the cursor
     * emitted once at each row. It emits while QueryStoredIds's onNext runs, before the cursor is closed.
     */
    static class EachCursorRow implements Func1<Cursor, Observable<Cursor>> {
        final ClipStorageAdapterImpl adapter;

        EachCursorRow(ClipStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public Observable<Cursor> call(final Cursor cursor) {
            return Observable.create(new Observable.OnSubscribe<Cursor>() {
                @Override
                public void call(Subscriber<? super Cursor> subscriber) {
                    while (cursor.moveToNext()) {
                        subscriber.onNext(cursor);
                    }
                    subscriber.onCompleted();
                }
            });
        }
    }

    static class QueryStoredIds implements Observable.OnSubscribe<Cursor> {
        final ClipStorageAdapterImpl adapter;
        final String selection;
        final String selectionArgs[];

        QueryStoredIds(ClipStorageAdapterImpl adapter, String selection, String selectionArgs[]) {
            this.adapter = adapter;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        @Override
        public void call(Subscriber subscriber) {
            Cursor cursor = null;
            try {
                // Only _id is fetched, and the prebuilt selection is wrapped in an in-list.
                cursor = adapter.database.query("clip", new String[] {
                    "_id"
                }, "_id in (" + selection + ")", selectionArgs, null, null, null);
                // The cursor is closed as soon as onNext returns, so downstream steps must read it
                // during that call and never keep it.
                subscriber.onNext(cursor);
                subscriber.onCompleted();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
