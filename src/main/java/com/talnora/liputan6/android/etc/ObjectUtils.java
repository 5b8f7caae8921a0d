package com.talnora.liputan6.android.etc;

/**
 * Written from its callers (EditProfileApiResponse, controllers/TvStreamController): null fallbacks.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** {@code object}, or {@code defaultValue} when it is null. */
    public static <T> T defaultIfNull(T object, T defaultValue) {
        return object != null ? object : defaultValue;
    }
}
