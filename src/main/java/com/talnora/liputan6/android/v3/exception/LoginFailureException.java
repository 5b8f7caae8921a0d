package com.talnora.liputan6.android.v3.exception;

/**
 * Written from its callers (LoginPresenter.LoginErrorAction, which logs its message): a sign-in the API refused, with the
 * API's message.
 */
public class LoginFailureException extends RuntimeException {
    public LoginFailureException(String message) {
        super(message);
    }
}
