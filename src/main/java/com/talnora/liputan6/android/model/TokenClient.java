/*
 * A Gson model of a token reply that keeps only access_token. Gson ignores the other keys, and the
 * token is null when the key is missing.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenClient {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

}
