package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/converter/response/CoverConverter, v3/model/Profile): the profile's
 * cover picture.
 */
public class Cover {

    private String url;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
