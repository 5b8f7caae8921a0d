/*
 * Builds the three Retrofit 1 services the app calls, each on its own RestAdapter whose endpoint
 * is whatever APIUtils.baseUrl returns for a default URL and a key. PublishingService alone uses
 * the injected OkClient and the publishing interceptor. VidioService uses its own interceptor with
 * Retrofit's default client, and AhoyService gets neither. The two interceptors share the
 * RequestInterceptor type, so they are bound under @Named qualifiers to keep them apart.
 */
package com.talnora.liputan6.android.injection.module

import com.talnora.liputan6.android.apis.AhoyService
import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.apis.VidioService
import com.talnora.liputan6.android.helper.APIUtils

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.client.OkClient

@Module(includes = arrayOf(
    ClientModule::class,
    AppModule::class,
    AuthModule::class
))
class ServiceModule {

    /**
     * This method is unscoped, so every request for AhoyService builds a new RestAdapter with no
     * interceptor and no custom client.
     */
    @Provides
    fun provideAhoyService(): AhoyService {
        val ahoyRestAdapter = RestAdapter
                .Builder()
                .setEndpoint(APIUtils.baseUrl("https://tracking.example/ahoy", "ahoy"))
                .build()
        return ahoyRestAdapter.create(AhoyService::class.java)
    }

    /**
     * The client is set explicitly here, so publishing calls use whatever OkClient ClientModule
     * supplies.
     */
    @Provides
    fun providePublishingService(client: OkClient, @Named("publishingRequestInterceptor")
                                 publishingRequestInterceptor: RequestInterceptor): PublishingService {
        val restAdapterBuilder = RestAdapter.Builder().apply {
            setEndpoint(APIUtils.baseUrl("https://www.news.example", "publishing"))
            setClient(client)
            setRequestInterceptor(publishingRequestInterceptor)
        }
        return restAdapterBuilder.build().create(PublishingService::class.java)
    }

    @Provides
    fun provideVidioService(@Named("vidioRequestInterceptor") vidioRequestInterceptor: RequestInterceptor) : VidioService {
        val vidioRestAdapterBuilder = RestAdapter.Builder()
                .setRequestInterceptor(vidioRequestInterceptor)
                .setEndpoint(APIUtils.baseUrl("https://www.video.example", "vidio"))
                .build()

        return vidioRestAdapterBuilder.create(VidioService::class.java)
    }

    /**
     * The interceptor takes a Provider rather than a String so that the token is read at request
     * time. A plain String would freeze the token at the moment the service was built.
     */
    @Provides
    @Named("publishingRequestInterceptor")
    fun providePublishingRequestInterceptor(@Named("versionCode") versionCode: Int,
                                            @Named("userToken") userToken: Provider<String>): RequestInterceptor =
        PublishingRequestInterceptor(versionCode, userToken)

    /**
     * VidioRequestInterceptor is returned as is rather than constructed, so every call yields the
     * same value.
     */
    @Provides
    @Named("vidioRequestInterceptor")
    fun provideVidioRequestInterceptor(): RequestInterceptor = VidioRequestInterceptor
}
