package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.widget.EditText;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.FormValidator;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Results are not returned. They are posted on the EventBus as OnChangePasswordSuccess or
 * OnSubmitFormFailed.
 */
public class ChangePasswordController extends BaseController {
    private static void onChangePasswordSuccess(EditProfileApiResponse response) {
        BusEvents.OnChangePasswordSuccess event = new BusEvents.OnChangePasswordSuccess();
        event.setResponse(response);
        EventBus.getDefault().post(event);
    }

    public ChangePasswordController(Context c) {
        super(c);
    }

    public final void changePassword2(String currentPassword, String newPassword) {
        // The outcome reaches subscribers only through the callback. Success carries the parsed
        // response; every failure goes through onChangePasswordError.
        getPublishingService().changePassword(currentPassword, newPassword, new Callback<EditProfileApiResponse>() {
            @Override
            public void success(EditProfileApiResponse apiResp, Response response) {
                onChangePasswordSuccess(apiResp);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                onChangePasswordError(retrofitError);
            }
        });
    }

    /**
     * Something went wrong, get the error and pass it to the EventBus
     *
     * @param err Exception object
     */
    public static void onChangePasswordError(RetrofitError err) {
        EventBus bus = EventBus.getDefault();
        BusEvents.OnSubmitFormFailed event;

        Object body = null;
        // A RuntimeException while reading the error body is ignored, so a failure event is still
        // posted in every case.
        try {
            body = err.getBody();
        } catch (RuntimeException ignore) {

        }

        // Only a body parsed as EditProfileApiResponse carries field errors. Network errors and
        // other bodies post null errors and a null message, which subscribers must accept.
        if (body instanceof EditProfileApiResponse) {
            EditProfileApiResponse apiResp = (EditProfileApiResponse) body;

            event = new BusEvents.OnSubmitFormFailed<>(apiResp.getErrors(), apiResp.getErrorMessage());
        } else {
            // Something unknown (maybe server or network error)
            event = new BusEvents.OnSubmitFormFailed<>(null, null);
        }

        bus.post(event);
    }

    /**
     * Validate the form, check if the form is valid or not
     *
     * @return True if form is valid, otherwise false
     */
    public static boolean isFormValid(EditText edOldPass, EditText edNewPass, EditText edConPass) {
        // every field is validated so that each one shows its own error
        boolean oldPass = FormValidator.validate(edOldPass, FormValidator.REQUIRED);
        // Each validate call sits left of && so it always runs. Swapping the operands would skip
        // validating, and marking, this field after an earlier failure.
        boolean newPass = FormValidator.validate(edNewPass, 9) && oldPass;

        return FormValidator.validate(edConPass, FormValidator.REQUIRED) && newPass;
    }

    public static boolean validatePasswordMatch(EditText edNewPass, EditText edConPass) {
        // The comparison is exact: case-sensitive, with no trimming. Only the confirmation field
        // receives the error.
        boolean isPasswordMatch = edNewPass.getText().toString().equals(edConPass.getText().toString());

        if (!isPasswordMatch) {
            // message: new password and confirmation do not match
            edConPass.setError(edConPass.getContext().getString(R.string.pw_does_not_match));
        }

        return isPasswordMatch;
    }
}
