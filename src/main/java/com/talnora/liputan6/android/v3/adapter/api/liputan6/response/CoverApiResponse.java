package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

/**
 * Written from its callers (ProfileApiResponse): the profile's cover picture as the API sends it. Its
 * fields come with the callers that read them (v3/converter/response/CoverConverter is still out).
 */
public class CoverApiResponse {
}
