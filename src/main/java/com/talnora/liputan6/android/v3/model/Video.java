package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/adapter/storage/VideoStorageAdapter(Impl),
 * v3/converter/storage/VidioVideoConverter, v3/interactor/manager/VideoManager): a Vidio video, by
 * its id (the "video" table's _id).
 */
public class Video {
    private final long id;

    public Video(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
