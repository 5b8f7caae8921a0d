package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Written from its callers (controllers/BaseController in test mode, DaggerBaseController_ServiceFactoryTest
 * and its AhoyTestModule_ProvideAhoyServiceFactory): the Ahoy tracking API.
 */
@Module
public class AhoyTestModule {

    @Provides
    public AhoyService provideAhoyService() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://tracking.example/ahoy", "ahoy"))
                .build()
                .create(AhoyService.class);
    }
}
