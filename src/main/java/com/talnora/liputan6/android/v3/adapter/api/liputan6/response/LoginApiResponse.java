package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;

/**
 * Written from its callers (adapter/api/FacebookLoginResponseMapper, GoogleLoginResponseMapper): the answer
 * to a sign-in, the API token it gives and where the account was registered from.
 */
public class LoginApiResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("register_from")
    private String registerFrom;

    public String getToken() {
        return token;
    }

    public String getRegisterFrom() {
        return registerFrom;
    }
}
