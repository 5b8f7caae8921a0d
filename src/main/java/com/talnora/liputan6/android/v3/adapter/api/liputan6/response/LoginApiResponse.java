package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.TokenApi;

/**
 * Written from its callers (adapter/api/FacebookLoginResponseMapper, GoogleLoginResponseMapper,
 * v3/adapter/api/liputan6/LoginApiAdapterImpl, RegisterApiAdapterImpl): the answer to a sign-in or a sign-up, the
 * API token it gives, the user's profile (which the screens read through AuthUtil) and where the account was
 * registered from, or the API's error when it refuses.
 */
public class LoginApiResponse extends ProfileApiResponse implements TokenApi {

    @SerializedName("token")
    private String token;

    @SerializedName("register_from")
    private String registerFrom;

    @SerializedName("error")
    private String error;

    @Override
    public String getToken() {
        return token;
    }

    public String getRegisterFrom() {
        return registerFrom;
    }

    public String getError() {
        return error;
    }
}
