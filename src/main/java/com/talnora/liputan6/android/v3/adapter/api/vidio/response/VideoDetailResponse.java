package com.talnora.liputan6.android.v3.adapter.api.vidio.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Written from its callers (apis/VidioService, adapter/api/VideoDetailResponseMapper, converter's toVideo, v3/converter/response/VideoConverter): a
 * video as the video site's API sends it, its clips in order with their HLS addresses.
 */
public class VideoDetailResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("clips")
    private List<ClipResponse> clips;

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ClipResponse> getClips() {
        return clips;
    }

    /**
     * One clip, at its position among the video's clips.
     */
    public static class ClipResponse {

        @SerializedName("id")
        private long id;

        @SerializedName("hls_url")
        private String hlsUrl;

        @SerializedName("position")
        private int position;

        public long getId() {
            return id;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public int getPosition() {
            return position;
        }
    }
}
