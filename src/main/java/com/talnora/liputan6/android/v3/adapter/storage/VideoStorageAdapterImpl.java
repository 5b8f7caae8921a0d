package com.talnora.liputan6.android.v3.adapter.storage;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;
import com.talnora.liputan6.android.v3.model.Video;
import com.talnora.liputan6.android.v3.util.RxUtils;

import rx.Observable;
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
                .create(new VideoStorageAdapterImpl$1(this, video))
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
                .create(new VideoStorageAdapterImpl$2(this, video))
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
                .create(new VideoStorageAdapterImpl$3(this, videoId))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Deletes every video row and emits a single null.
     */
    @Override
    public final Observable<Void> clearVideos() {
        return Observable
                .create(new VideoStorageAdapterImpl$4(this))
                .observeOn(RxUtils.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
