package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter

import dagger.Module
import dagger.Provides

/**
 * Written from its factory (AhoyModule_ProvideAhoyDataProviderFactory): the data the Analisis.io reporter reads
 * from the app, which ClientModule's OkClient takes. The reporter's provider interface (a stand-in) declares no
 * member, so the provider gives none.
 */
@Module
class AhoyModule {

    @Provides
    fun provideAhoyDataProvider(context: Context): AnalisisDotIoReporter.IAnalisisDotIoDataProvider =
            object : AnalisisDotIoReporter.IAnalisisDotIoDataProvider {}
}
