package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter
import com.squareup.okhttp.OkHttpClient

import dagger.Module
import dagger.Provides

import retrofit.client.OkClient

/**
 * Written from its factory (ClientModule_ProvideOkClientFactory): the HTTP client of PublishingService, Retrofit's
 * OkClient over OkHttp 2. The Analisis.io data provider is taken as the factory gives it; its reporter (a stand-in)
 * has nothing to add to the client.
 */
@Module(includes = arrayOf(AhoyModule::class))
class ClientModule {

    @Provides
    fun provideOkClient(context: Context, dataProvider: AnalisisDotIoReporter.IAnalisisDotIoDataProvider): OkClient =
            OkClient(OkHttpClient())
}
