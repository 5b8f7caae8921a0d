package com.talnora.liputan6.android;

import android.app.Application;
import android.content.Context;

/**
 * The older architecture's Application (C3/C4), written from its callers: so far only what the built
 * helpers of {@code etc/} call, {@link #getInstance()}, and the trackers' {@link #getAppContext()}. It
 * keeps itself as the instance when it is created; the app's Application
 * ({@code activities/AnalyticsApplication}) does not extend it yet, so while nothing of the older
 * architecture runs, the instance is null.
 */
public class PublishingApp extends Application {

    private static PublishingApp instance;

    public static PublishingApp getInstance() {
        return instance;
    }

    /** The application's context, the instance itself. */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
