package com.talnora.liputan6.android.v3.exception;

/**
 * A failed call to the news API, wrapping its cause.
 */
public class ApiErrorException extends RuntimeException {
    public ApiErrorException(Throwable cause) {
        super(cause);
    }
}
