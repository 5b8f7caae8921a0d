package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers: the signed-in reader's profile that v3/model/AuthenticatedProfile holds.
 * Its fields come with the callers that read them (v3/converter/response/ProfileConverter is still out).
 */
public class Profile {
}
