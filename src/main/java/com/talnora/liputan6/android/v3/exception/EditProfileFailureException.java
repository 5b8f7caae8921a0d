package com.talnora.liputan6.android.v3.exception;

import com.talnora.liputan6.android.etc.EmptyList;
import com.talnora.liputan6.android.etc.ObjectUtils;

import java.util.List;

/**
 * Written from its callers (ProfileApiAdapterImpl, EditProfileFragment): a profile edit the API refused or
 * that failed, with the API's message and its messages for each form field. The field lists are never null
 * (empty when the answer had none).
 */
public class EditProfileFailureException extends RuntimeException {
    private final List<String> fullNameErrors;
    private final List<String> phoneErrors;
    private final List<String> shortBioErrors;
    private final List<String> avatarErrors;
    private final List<String> coverErrors;

    @SuppressWarnings("unchecked")
    public EditProfileFailureException(String message, List<String> fullNameErrors, List<String> phoneErrors,
                                       List<String> shortBioErrors, List<String> avatarErrors,
                                       List<String> coverErrors, Throwable cause) {
        super(message, cause);
        this.fullNameErrors = ObjectUtils.defaultIfNull(fullNameErrors, EmptyList.INSTANCE);
        this.phoneErrors = ObjectUtils.defaultIfNull(phoneErrors, EmptyList.INSTANCE);
        this.shortBioErrors = ObjectUtils.defaultIfNull(shortBioErrors, EmptyList.INSTANCE);
        this.avatarErrors = ObjectUtils.defaultIfNull(avatarErrors, EmptyList.INSTANCE);
        this.coverErrors = ObjectUtils.defaultIfNull(coverErrors, EmptyList.INSTANCE);
    }

    public List<String> getFullNameErrors() {
        return fullNameErrors;
    }

    public List<String> getPhoneErrors() {
        return phoneErrors;
    }

    public List<String> getShortBioErrors() {
        return shortBioErrors;
    }

    public List<String> getAvatarErrors() {
        return avatarErrors;
    }

    public List<String> getCoverErrors() {
        return coverErrors;
    }
}
