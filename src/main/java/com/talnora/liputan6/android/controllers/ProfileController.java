/*
 * Starts profile fetches, validates the profile form, and turns request results into EventBus
 * events that screens listen for. fetchProfile sends a GET_PROFILE request with a
 * ProfileController$ProfileCallback, which calls back into the static success and failure handlers
 * here. Those handlers post an OnProfileRequestSuccess, an OnSubmitFormFailed carrying server-side
 * form errors, or an OnApiFailure.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.widget.EditText;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.etc.FormValidator;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

public class ProfileController extends BaseController {

    public ProfileController(Context c) {
        super(c);
    }

    /**
     * Fetch profile data from remote server
     */
    public final void fetchProfile() {
        // fetch profile data
        ProfileApiResponse profile = AuthUtil.getCurrentProfile();
        // With no current profile, no request is sent and no event is posted, so listeners hear
        // nothing.
        if (profile != null) {

            final int profileId = profile.getId();

            PublishingService service = getPublishingService();

            BusEvents.OnProfileRequestSuccess.ActionType actionType = BusEvents.OnProfileRequestSuccess.ActionType.GET_PROFILE;
            service.getProfile(profileId, new ProfileController$ProfileCallback(this, actionType));
        }
    }

    /**
     * Validate the profile form, check if the form is valid or not
     *
     * @return True if form is valid, otherwise false
     */
    public static boolean isProfileFormValid(EditText fullnameEditText, EditText describeYourselfEditText) {
        // Both fields are validated before the results are combined, so each shows its own error
        // even when the other fails.
        boolean fullname = FormValidator.validate(fullnameEditText, FormValidator.REQUIRED);
        boolean describeYourself = FormValidator.validate(describeYourselfEditText, FormValidator.SHORT_TEXT);

        return describeYourself && fullname;
    }

    /**
     * Pass a successful profile response to {@link de.greenrobot.event.EventBus}
     */
    static void onProfileRequestSuccess(EditProfileApiResponse profile, BusEvents.OnProfileRequestSuccess.ActionType actionType) {
        BusEvents.OnProfileRequestSuccess event = new BusEvents.OnProfileRequestSuccess();

        event.setProfile(profile);
        // The action type lets one event class serve both fetch and save results.
        event.setActionType(actionType);

        EventBus bus = EventBus.getDefault();
        bus.post(event);
    }

    static void onSaveProfileFailed(RetrofitError retrofitError) {
        EventBus bus = EventBus.getDefault();

        BusEvents.OnSubmitFormFailed event;
        Object body = null;
        // getBody can throw while converting the error response; that case is treated as an
        // unknown failure.
        try {
            body = retrofitError.getBody();
        } catch (RuntimeException ignore) {
        }

        if (body instanceof EditProfileApiResponse) {
            EditProfileApiResponse apiResp = (EditProfileApiResponse) retrofitError.getBody();

            // A parseable error body yields field errors and a message. Anything else posts an
            // event with both values null, which listeners must treat as a generic failure.
            event = new BusEvents.OnSubmitFormFailed<>(apiResp.getErrors(), apiResp.getErrorMessage());
        } else {
            // Something unknown (maybe server or network error)
            event = new BusEvents.OnSubmitFormFailed<>(null, null);
        }

        bus.post(event);
    }

    static void onGetProfileFailed() {
        BusEvents.OnApiFailure event = new BusEvents.OnApiFailure();
        // Reports a failed fetch as a generic API failure with code -8.
        event.setErrorCode(-8);

        EventBus bus = EventBus.getDefault();
        bus.post(event);
    }
}
