package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.adapter.platform.ApplicationInfo
import com.talnora.liputan6.android.adapter.platform.InstalledApp

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Written from its factories (AppModule_*Factory): the application and what the platform gives it. The
 * components are built with create(), so the Context is the running application's, not a constructor argument
 * (AppModule_ProvideContextFactory, written with it: no committed factory supplies the Context the other modules
 * take).
 */
@Module
class AppModule {

    @Provides
    fun provideContext(): Context = PublishingApp.getAppContext()

    @Provides
    fun provideApplicationInfo(): ApplicationInfo = ApplicationInfo()

    @Provides
    fun provideFirebaseInstanceId(): FirebaseInstanceId = FirebaseInstanceId.getInstance()

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    fun provideInstalledApp(context: Context): InstalledApp = InstalledApp(context)

    /**
     * The installed package's version code, which the publishing interceptor sends with every request.
     */
    @Provides
    @Named("versionCode")
    fun provideVersionCode(context: Context): Int =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
