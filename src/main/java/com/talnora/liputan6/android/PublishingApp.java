package com.talnora.liputan6.android;

import android.app.Application;

/**
 * The older architecture's Application (C3/C4), written from its callers: so far only what the built
 * helpers of {@code etc/} call, {@link #getInstance()}. It keeps itself as the instance when it is
 * created; the app's Application ({@code activities/AnalyticsApplication}) does not extend it yet, so
 * while nothing of the older architecture runs, the instance is null.
 */
public class PublishingApp extends Application {

    private static PublishingApp instance;

    public static PublishingApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
