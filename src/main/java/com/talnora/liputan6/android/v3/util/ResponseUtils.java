package com.talnora.liputan6.android.v3.util;

import retrofit.RetrofitError;

/**
 * Written from its caller (ProfileApiAdapterImpl): reads the body of a failed call.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /**
     * The error's body as type, or null when there is none or it is not of that form.
     */
    public static <T> T parseErrorBody(RetrofitError error, Class<T> type) {
        try {
            return type.cast(error.getBodyAs(type));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
