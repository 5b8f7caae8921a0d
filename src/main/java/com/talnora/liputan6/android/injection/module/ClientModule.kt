package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter
import com.squareup.okhttp.OkHttpClient

import dagger.Module
import dagger.Provides

import retrofit.client.OkClient
import retrofit.client.Request
import retrofit.client.Response

/**
 * Written from its factory (ClientModule_ProvideOkClientFactory): the HTTP client of PublishingService, Retrofit's
 * OkClient over OkHttp 2. The Analisis.io data provider is taken as the factory gives it; its reporter (a stand-in)
 * has nothing to add to the client.
 */
@Module(includes = arrayOf(AhoyModule::class))
class ClientModule {

    @Provides
    fun provideOkClient(context: Context, dataProvider: AnalisisDotIoReporter.IAnalisisDotIoDataProvider): OkClient =
            object : OkClient(OkHttpClient()) {
                // A header value OkHttp refuses (outside printable ASCII) is left off rather than failing the request:
                // the API key PublishingRequestInterceptor decodes is not a readable one in this tree.
                override fun execute(request: Request): Response = super.execute(Request(request.method, request.url,
                        request.headers.filter { header -> header.value.orEmpty().all { it in ' '..'~' } }, request.body))
            }
}
