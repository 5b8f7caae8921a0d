package com.talnora.liputan6.android.v3.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.util.NotificationIdGenerator;
import com.talnora.liputan6.android.util.PushCache;
import com.talnora.liputan6.android.util.PushCacheImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Written from its generated factories (UtilModule_Provides*Factory): the push notifications' id
 * generator and the cache of the notifications shown.
 */
@Module
public class UtilModule {

    @Provides
    NotificationIdGenerator providesNotificationIdGenerator() {
        return new NotificationIdGenerator();
    }

    @Provides
    PushCache providesPushCache(SharedPreferences sharedPreferences) {
        return new PushCacheImpl(sharedPreferences);
    }
}
