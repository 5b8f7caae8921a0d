package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One TV channel's live stream (sctv, ochannel, indosiar): found by its slug, played from its URL.
 * Filled by Gson from the API and from the list cached in SharedPreferences.
 */
public class TvStream {

    @SerializedName("slug")
    private String slug;

    @SerializedName("url")
    private String url;

    public String getSlug() {
        return slug;
    }

    public String getUrl() {
        return url;
    }
}
