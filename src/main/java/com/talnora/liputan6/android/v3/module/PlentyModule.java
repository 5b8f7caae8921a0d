package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;

import dagger.Module;
import dagger.Provides;

/**
 * Written from its generated factory (PlentyModule_ProvideAnalisisIODataProviderFactory): the data
 * provider of the Analisis.io reporter, which the HTTP client (OkClientModule) takes. The reporter's
 * provider type (a stand-in, stubs/java) asks for nothing, so the provider supplies nothing.
 */
@Module
public class PlentyModule {

    @Provides
    AnalisisDotIoReporter.IAnalisisDotIoDataProvider provideAnalisisIODataProvider(Context context) {
        return new AnalisisDotIoReporter.IAnalisisDotIoDataProvider() {
        };
    }
}
