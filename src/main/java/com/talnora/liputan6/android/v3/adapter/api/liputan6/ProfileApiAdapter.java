/*
 * Declares the profile edit call: optional avatar and cover image files plus three text fields,
 * answered asynchronously as an Observable of AuthenticatedProfile.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.v3.model.AuthenticatedProfile;

import java.io.File;

import rx.Observable;

public interface ProfileApiAdapter {
    public Observable<AuthenticatedProfile> editProfile(
            File avatar,
            File cover,
            String fullName,
            String shortBio,
            String phone
    );
}
