package com.talnora.liputan6.android.apis.response;

import com.google.gson.annotations.SerializedName;

/**
 * Written from its caller (adapter/api/RegisterResponseMapper): the answer to a push token's
 * registration.
 */
public class GcmDeviceApiResponse {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
