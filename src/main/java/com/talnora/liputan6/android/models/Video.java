package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One video of an article. An embedded (Vidio) video is played by its id, any other by its URL.
 * Filled by Gson from the API and from the article row's "videos" JSON column.
 */
public class Video {

    @SerializedName("embeddedVideoId")
    private int embeddedVideoId;

    @SerializedName("url")
    private String url;

    /**
     * The picture the article's video grid shows for this video (Article.getVideoThumbnailList).
     */
    @SerializedName("thumbnail")
    Image thumbnail;

    /**
     * A video with an embedded id is played by that id; one without (0) by its URL.
     */
    public boolean isEmbedded() {
        return embeddedVideoId != 0;
    }

    public int getEmbeddedVideoId() {
        return embeddedVideoId;
    }

    public String getUrl() {
        return url;
    }
}
