package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Written from its callers (controllers/BaseController in test mode, DaggerBaseController_ServiceFactoryTest
 * and its PublishingTestModule_ProvidePublishingServiceFactory): the news API without the graph's client
 * (Retrofit's own).
 */
@Module
public class PublishingTestModule {

    @Provides
    public PublishingService providePublishingService() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://www.news-portal.example", "publishing"))
                .build()
                .create(PublishingService.class);
    }
}
