package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import retrofit.client.OkClient;

/**
 * Written from its generated factory (OkClientModule_ProvideOkClientFactory): the HTTP client of the
 * Retrofit services (ServiceModule, apis/PublishingModule). It takes the Context and the Analisis.io
 * data provider the reporter reads; the reporter here (a stand-in, stubs/java) hooks nothing into
 * the client, so the client is OkHttp's own.
 */
@Module
public class OkClientModule {

    @Provides
    OkClient provideOkClient(Context context, AnalisisDotIoReporter.IAnalisisDotIoDataProvider dataProvider) {
        return new OkClient(new OkHttpClient());
    }
}
