package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/adapter/storage/VideoStorageAdapter(Impl),
 * v3/converter/storage/VidioVideoConverter, v3/interactor/manager/VideoManager): a Vidio video, by
 * its id (the "video" table's _id), and the picture the video site gives it (ui/adapter/articleview/VideoViewModel,
 * ArticleViewTextFragment.ToVideoThumbnailUrl show it; null when none is sent, and a stored video has none).
 */
public class Video {
    private final long id;
    private final String imageUrl;

    public Video(long id) {
        this(id, null);
    }

    public Video(long id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public final long getId() {
        return id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
