package com.talnora.liputan6.android.v3.module;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.v3.wrapper.android.NotificationWrapper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Written from its generated factories (AndroidModule_Provide*Factory): the Android side of the C4
 * graph. The graphs build it with its default constructor, so the Context is the app's own
 * (PublishingApp.getAppContext()).
 */
@Module
public class AndroidModule {

    @Provides
    Context provideContext() {
        return PublishingApp.getAppContext();
    }

    @Provides
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    NotificationWrapper provideNotificationWrapper(Context context) {
        return new NotificationWrapper(context);
    }

    /**
     * The installed app's version code.
     */
    @Provides
    @Named("versionCode")
    int provideVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
