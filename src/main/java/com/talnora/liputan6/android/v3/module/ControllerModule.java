/*
 * Builds the three controllers from the graph's Context. VersionController also takes the remote
 * config, the SharedPreferences and the installed version code. None of the methods is scoped, so
 * each injection builds a fresh controller.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.controllers.ArticleViewContainerController;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.controllers.VersionController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Written from its generated factories (ControllerModule_Provide*Factory): the controllers the C4
 * graph hands to the screens.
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
        // The versionCode comes from AndroidModule's @Named("versionCode") binding, which throws
        // IllegalStateException when the package lookup fails. Such a failure stops this
        // controller from being built.
        return new VersionController(context, remoteConfig, preferences, versionCode);
    }

    @Provides
    ArticleViewContainerController provideArticleViewContainerController(Context context) {
        return new ArticleViewContainerController(context);
    }
}
