package com.talnora.liputan6.android.v3.adapter.api.liputan6.base;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.AvatarApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CoverApiResponse;

/**
 * Written from its callers (the response ProfileApiResponse implements it, ProfileConverter reads it):
 * a profile as the API sends it.
 */
public interface ProfileApi {

    int getId();

    String getName();

    String getUsername();

    String getEmail();

    String getGender();

    String getBirthDate();

    String getFullName();

    void setFullName(String fullName);

    String getShortBio();

    void setShortBio(String shortBio);

    String getPhone();

    void setPhone(String phone);

    AvatarApiResponse getAvatar();

    CoverApiResponse getCover();
}
