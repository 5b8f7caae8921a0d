/*
 * Mutable holder pairing an Authentication with a Profile; ProfileManager takes the token from the
 * first and emits the second after saving it.
 */
package com.talnora.liputan6.android.v3.model;

public class AuthenticatedProfile {

    private Authentication authentication;

    private Profile profile;

    public final Authentication getAuthentication() {
        return authentication;
    }

    public final void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public final Profile getProfile() {
        return profile;
    }

    public final void setProfile(Profile profile) {
        this.profile = profile;
    }
}
