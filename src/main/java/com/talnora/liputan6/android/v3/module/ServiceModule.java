/*
 * Binds the retrofit REST interfaces used by the app: the publishing service, the Ahoy service,
 * and two Vidio services, one plain and one that sends an Authorization header. Each method builds
 * a new RestAdapter with an endpoint from APIUtils.baseUrl and then creates the interface. Only
 * the publishing service gets the injected OkClient and a request interceptor; the others use
 * RestAdapter's default client.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * The included modules contribute inputs used here: OkClientModule the OkClient, and the others
 * presumably the versionCode and userToken bindings that providePublishingService names.
 */
@Module(includes = {OkClientModule.class, AndroidModule.class, PreferenceModule.class,
    PlentyModule.class})
public class ServiceModule {

    @Provides
    public PublishingService providePublishingService(OkClient client,
                                                      @Named("versionCode") int versionCode, @Named("userToken") final Provider<String> userToken) {
        // ExtendedRequestInterceptor receives the version code once, at construction, while the
        // token comes from the overridden provideUserToken.
        final RequestInterceptor interceptor = new ExtendedRequestInterceptor(versionCode){
            @Override
            String provideUserToken() {
                return userToken.get();
            }
        };
        // The injected client and interceptor are set on this builder only, so other services
        // built in this module do not share them.
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://www.news-portal.example", "publishing"))
                .setClient(client)
                .setRequestInterceptor(interceptor)
                .build()
                .create(PublishingService.class);
    }

    @Provides
    public AhoyService provideAhoyService() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://tracking.example/ahoy", "ahoy"))
                .build()
                .create(AhoyService.class);
    }

    @Provides
    VidioService provideVidioService() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://www.video-portal.example", "vidio"))
                .build()
                .create(VidioService.class);
    }

    // Injection points need @Named("vidioServiceWithAuth") to get this variant; without the
    // qualifier they receive the plain provideVidioService binding.
    @Provides
    @Named("vidioServiceWithAuth")
    VidioService provideVidioServiceWithAuth() {
        RequestInterceptor interceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestInterceptor.RequestFacade request) {
                // The same fixed header value is added to every request made through this service.
                request.addHeader("Authorization", "YOUR_AUTH_TOKEN");
            }
        };
        return new RestAdapter.Builder()
                .setRequestInterceptor(interceptor)
                .setEndpoint(APIUtils.baseUrl("https://www.video-portal.example", "vidio"))
                .build()
                .create(VidioService.class);
    }
}
