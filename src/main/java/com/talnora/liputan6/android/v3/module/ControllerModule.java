package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.controllers.VersionController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Written from its generated factories (ControllerModule_Provide*Factory): the controllers the C4
 * graph hands to the screens. Its third factory's member, {@code ArticleViewContainerController
 * provideArticleViewContainerController(Context context)} (a new ArticleViewContainerController of the
 * context), is not here yet: that controller calls PublishingApp.getAppController(), which PublishingApp
 * does not have yet, so it and its factory are left out of the build (README, "Older architecture").
 */
@Module
public class ControllerModule {

    @Provides
    SettingsController provideSettingsController(Context context) {
        return new SettingsController(context);
    }

    @Provides
    VersionController provideVersionController(Context context, FirebaseRemoteConfig remoteConfig,
                                                SharedPreferences preferences, @Named("versionCode") int versionCode) {
        return new VersionController(context, remoteConfig, preferences, versionCode);
    }
}
