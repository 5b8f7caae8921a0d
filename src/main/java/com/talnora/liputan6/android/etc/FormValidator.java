package com.talnora.liputan6.android.etc;

import android.widget.EditText;

import com.talnora.liputan6.android.R;

/**
 * Written from its callers (controllers/ProfileController, ChangePasswordController): checks a form
 * field against the rules of the flags given, marks the field with the first rule it breaks and says
 * whether it passed. The flags (added together): 1 the field must not be empty, 8 a password of at
 * least 8 characters, 16 at most 160 characters (a short bio, as the API takes it).
 */
public final class FormValidator {
    public static final int REQUIRED = 1;
    public static final int PASSWORD = 8;
    public static final int SHORT_TEXT = 16;

    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final int SHORT_TEXT_MAX_LENGTH = 160;

    private FormValidator() {
    }

    public static boolean validate(EditText field, int flags) {
        String text = field.getText().toString();
        int error = 0;
        if ((flags & REQUIRED) != 0 && text.trim().isEmpty()) {
            error = R.string.form_error_required;
        } else if ((flags & PASSWORD) != 0 && !text.isEmpty() && text.length() < PASSWORD_MIN_LENGTH) {
            error = R.string.form_error_password_length;
        } else if ((flags & SHORT_TEXT) != 0 && text.trim().length() > SHORT_TEXT_MAX_LENGTH) {
            error = R.string.form_error_too_long;
        }
        field.setError(error == 0 ? null : field.getContext().getString(error));
        return error == 0;
    }
}
