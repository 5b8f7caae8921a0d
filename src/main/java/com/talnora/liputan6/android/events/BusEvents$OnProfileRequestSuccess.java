/*
 * Event object carrying an edit-profile API response together with the kind of profile request
 * that produced it; both fields are null until set.
 */
package com.talnora.liputan6.android.events;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;

public class BusEvents$OnProfileRequestSuccess {
    private BusEvents$OnProfileRequestSuccess$ActionType actionType;
    private EditProfileApiResponse profile;

    public final EditProfileApiResponse getProfile() {
        return profile;
    }

    public final void setProfile(EditProfileApiResponse profile) {
        this.profile = profile;
    }

    public final void setActionType(BusEvents$OnProfileRequestSuccess$ActionType actionType) {
        this.actionType = actionType;
    }
}
