package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/adapter/storage/ClipStorageAdapter(Impl) and its inner classes,
 * v3/converter/storage/ClipConverter): one playable clip of a Vidio video, its HLS address and its
 * position among the video's clips (the "clip" table's _id, hls_url and position).
 */
public class Clip {
    private final long id;
    private final String hlsUrl;
    private final int position;

    public Clip(long id, String hlsUrl, int position) {
        this.id = id;
        this.hlsUrl = hlsUrl;
        this.position = position;
    }

    public final long getId() {
        return id;
    }

    public final String getHlsUrl() {
        return hlsUrl;
    }

    public final int getPosition() {
        return position;
    }
}
