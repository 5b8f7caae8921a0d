package com.talnora.liputan6.android.v3.adapter.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;
import com.talnora.liputan6.android.v3.model.Video;
import com.talnora.liputan6.android.v3.util.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VideoStorageAdapterImpl implements VideoStorageAdapter {

    private VidioVideoConverter converter;

    SQLiteDatabase database;

    public VideoStorageAdapterImpl(SQLiteDatabase database, VidioVideoConverter converter) {
        this.converter = converter;
        this.database = database;
    }

    /**
     * Emits true once per stored video. A failed insert arrives as an error, never as false.
     */
    @Override
    public final Observable<Boolean> saveVideo(final Video video) {
        return Observable
                .create(new SaveVideo(this, video))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Written from its caller (VideoManager.loadVideo): stores the video's row (replacing one of the
     * same id) and emits the video.
     */
    @Override
    public final Observable<Video> insertVideo(final Video video) {
        return Observable
                .create(new InsertOrReplaceVideo(this, video))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Written from its caller (VideoManager.deleteVideos): deletes the video's row and emits the id
     * of its clip. The video table keeps no clip of a video (its one column is the id), so that is
     * null, and VideoManager deletes no clip.
     */
    @Override
    public final Observable<String> deleteVideo(long videoId) {
        return Observable
                .create(new DeleteVideo(this, videoId))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Deletes every video row and emits a single null.
     */
    @Override
    public final Observable<Void> clearVideos() {
        return Observable
                .create(new ClearVideos(this))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }

    static class SaveVideo implements Observable.OnSubscribe<Boolean> {
        final VideoStorageAdapterImpl adapter;
        final Video video;

        SaveVideo(VideoStorageAdapterImpl adapter, Video video) {
            this.adapter = adapter;
            this.video = video;
        }

        @Override
        public void call(Subscriber subscriber) {
            ContentValues contentvalues = VidioVideoConverter.toContentValues(video);
            // SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, for
            // example on a constraint conflict, so that value is turned into onError.
            if (adapter.database.insert("video", null, contentvalues) != -1L) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            } else {
                subscriber.onError(new RuntimeException("Failed to save data"));
                return;
            }
        }
    }

    /**
     * Written from its caller (VideoStorageAdapterImpl.insertVideo): stores the video's row, replacing a
     * row of the same id, and emits the video; a rejected row arrives as an error.
     */
    static class InsertOrReplaceVideo implements Observable.OnSubscribe<Video> {
        final VideoStorageAdapterImpl adapter;
        final Video video;

        InsertOrReplaceVideo(VideoStorageAdapterImpl adapter, Video video) {
            this.adapter = adapter;
            this.video = video;
        }

        @Override
        public void call(Subscriber<? super Video> subscriber) {
            if (adapter.database.insertWithOnConflict("video", null, VidioVideoConverter.toContentValues(video),
                    SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
                subscriber.onNext(video);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new RuntimeException("Failed to save data"));
            }
        }
    }

    /**
     * Written from its caller (VideoStorageAdapterImpl.deleteVideo): deletes the video's row and emits
     * null, the clip id the table does not keep.
     */
    static class DeleteVideo implements Observable.OnSubscribe<String> {
        final VideoStorageAdapterImpl adapter;
        final long videoId;

        DeleteVideo(VideoStorageAdapterImpl adapter, long videoId) {
            this.adapter = adapter;
            this.videoId = videoId;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            adapter.database.delete("video", "_id = ?", new String[]{String.valueOf(videoId)});
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    static class ClearVideos implements Observable.OnSubscribe<Void> {
        final VideoStorageAdapterImpl adapter;

        ClearVideos(VideoStorageAdapterImpl adapter) {
            this.adapter = adapter;
        }

        @Override
        public void call(Subscriber subscriber) {
            // With no where clause every video row goes, and the deleted count is ignored.
            adapter.database.delete("video", null, null);
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }
}
