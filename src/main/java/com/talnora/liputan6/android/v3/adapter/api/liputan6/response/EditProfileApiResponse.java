/*
 * Describes the JSON body of the profile edit endpoint. It has the profile fields inherited from
 * ProfileApiResponse, a token on success, and on refusal an error message and per-field message
 * lists. ProfileApiAdapterImpl reads successful replies into it and also parses RetrofitError
 * bodies into it, so one class serves both outcomes. getErrors and getErrorMessage return the same
 * fields as getFields and getError.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.etc.EmptyList;
import com.talnora.liputan6.android.etc.ObjectUtils;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.TokenApi;

import java.util.List;

public class EditProfileApiResponse extends ProfileApiResponse implements TokenApi {

    /**
     * Returned through TokenApi; on a successful edit this object is handed to
     * AuthenticationConverter alongside ProfileConverter.
     */
    @SerializedName("token")
    private String token;

    /**
     * Set only when the server refuses the request; ProfileApiAdapterImpl copies it into
     * EditProfileFailureException as the message.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("fields")
    private ErrorFields fields;

    @Override
    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getError() {
        return error;
    }

    public final ErrorFields getFields() {
        return fields;
    }

    public final void setFields(ErrorFields fields) {
        this.fields = fields;
    }

    /**
     * Written from its callers (controllers/ChangePasswordController, ProfileController): the field errors of a
     * refused form, getFields() under the name the controllers read.
     */
    public final ErrorFields getErrors() {
        return fields;
    }

    /**
     * Written from its callers (controllers/ChangePasswordController, ProfileController): the refusal's message,
     * getError() under the name the controllers read.
     */
    public final String getErrorMessage() {
        return error;
    }

    /**
     * Maps each JSON key under fields to a list of messages for that form field. Every getter
     * passes its field, with EmptyList.INSTANCE, to ObjectUtils.defaultIfNull. Only the two
     * password lists have setters.
     */
    public static class ErrorFields {
        @SerializedName("fullname")
        private List<String> fullname;

        @SerializedName("phone")
        private List<String> phone;

        @SerializedName("short_bio")
        private List<String> shortBio;

        @SerializedName("avatar")
        private List<String> avatar;

        @SerializedName("cover")
        private List<String> cover;

        /**
         * The password keys are not among the five lists that ProfileApiAdapterImpl's error mapper
         * copies, so the profile edit path never reads them.
         */
        @SerializedName("current_password")
        private List<String> currentPassword;

        @SerializedName("new_password")
        private List<String> newPassword;

        public final List<String> getFullname() {
            return ObjectUtils.defaultIfNull(fullname, EmptyList.INSTANCE);
        }

        public final List<String> getPhone() {
            return ObjectUtils.defaultIfNull(phone, EmptyList.INSTANCE);
        }

        public final List<String> getShortBio() {
            return ObjectUtils.defaultIfNull(shortBio, EmptyList.INSTANCE);
        }

        public final List<String> getAvatar() {
            return ObjectUtils.defaultIfNull(avatar, EmptyList.INSTANCE);
        }

        public final List<String> getCover() {
            return ObjectUtils.defaultIfNull(cover, EmptyList.INSTANCE);
        }

        public final List<String> getCurrentPassword() {
            return ObjectUtils.defaultIfNull(currentPassword, EmptyList.INSTANCE);
        }

        public final void setCurrentPassword(List<String> currentPassword) {
            this.currentPassword = currentPassword;
        }

        public final List<String> getNewPassword() {
            return ObjectUtils.defaultIfNull(newPassword, EmptyList.INSTANCE);
        }

        public final void setNewPassword(List<String> newPassword) {
            this.newPassword = newPassword;
        }

        // Written from their caller (ui/profile/fragments/ChangePasswordFragment, which counts them among
        // the form's errors): the other profile fields' messages, never null like the getters above.
        @SerializedName("email")
        private List<String> email;

        @SerializedName("username")
        private List<String> username;

        @SerializedName("gender")
        private List<String> gender;

        @SerializedName("birth_date")
        private List<String> birthDate;

        /**
         * These getters end in Errors, unlike the ones above, although they follow the same
         * pattern; a new key needs both a field and a getter.
         */
        public final List<String> getEmailErrors() {
            return ObjectUtils.defaultIfNull(email, EmptyList.INSTANCE);
        }

        public final List<String> getUsernameErrors() {
            return ObjectUtils.defaultIfNull(username, EmptyList.INSTANCE);
        }

        public final List<String> getGenderErrors() {
            return ObjectUtils.defaultIfNull(gender, EmptyList.INSTANCE);
        }

        public final List<String> getBirthDateErrors() {
            return ObjectUtils.defaultIfNull(birthDate, EmptyList.INSTANCE);
        }
    }

}
