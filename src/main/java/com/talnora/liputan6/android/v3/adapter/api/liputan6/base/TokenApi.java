/*
 * Exposes a token string; EditProfileApiResponse supplies it from JSON.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6.base;

public interface TokenApi {
    public String getToken();
}
