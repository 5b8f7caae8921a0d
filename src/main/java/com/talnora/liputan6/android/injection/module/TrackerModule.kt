/*
 * Supplies the raw analytics objects and the global tracking switch that AdapterModule wraps into
 * trackers and providers. SDK entry points come from each library's getInstance, while AhoyManager
 * is built over the Ahoy service from ServiceModule.
 */
package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.talnora.liputan6.android.apis.AhoyService
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager
import com.talnora.liputan6.android.gtm.GtmManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = arrayOf(
    AppModule::class,
    ServiceModule::class
))
class TrackerModule {
    @Provides
    @Named("trackingEnabled")
    fun provideTrackingEnabled(): Boolean = true

    @Provides
    fun provideAhoyManager(context: Context, plentyService: AhoyService): AhoyManager =
            AhoyManager(context, plentyService)

    /**
     * Each time this runs, it first dispatches any locally queued hits and then creates another
     * Tracker with identical settings.
     */
    @Provides
    fun provideTracker(context: Context): Tracker = GoogleAnalytics.getInstance(context).run {
        dispatchLocalHits()
        newTracker("UA-XXXXXXXX-X").apply {
            setAppName("news.example")
            enableExceptionReporting(true)
            enableAdvertisingIdCollection(true)
        }
    }

    @Provides
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @Provides
    fun provideGtmManager(): GtmManager = GtmManager.getInstance()
}
