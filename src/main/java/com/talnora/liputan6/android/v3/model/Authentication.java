package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/converter/response/AuthenticationConverter, v3/model/AuthenticatedProfile):
 * the session token the API gave out.
 */
public class Authentication {

    private String token;

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
