package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;

/**
 * Written from its callers (ProfileApiResponse, v3/converter/response/CoverConverter, the edit
 * profile screen): the profile's cover picture as the API sends it.
 */
public class CoverApiResponse {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
