package com.talnora.liputan6.android.etc;

import java.util.Collections;
import java.util.List;

/**
 * Written from its callers (EditProfileApiResponse, controllers/TvStreamController): the one shared,
 * immutable empty list they fall back to, {@link #INSTANCE}, usable as a list of any element type.
 */
@SuppressWarnings("rawtypes")
public final class EmptyList {

    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
