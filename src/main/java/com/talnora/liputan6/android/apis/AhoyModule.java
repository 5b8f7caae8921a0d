package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Written from its callers (controllers/BaseController, DaggerBaseController_ServiceFactory and its
 * AhoyModule_ProvideAhoyServiceFactory): the Ahoy tracking API, on Retrofit's own client.
 */
@Module
public class AhoyModule {

    @Provides
    public AhoyService provideAhoyService() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://tracking.example/ahoy", "ahoy"))
                .build()
                .create(AhoyService.class);
    }
}
