package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Written from its callers (controllers/BaseController, DaggerBaseController_ServiceFactory and its
 * PublishingModule_ProvidePublishingServiceFactory): the news API for the controllers, over the
 * graph's OkClient. Its base URL is the stand-in's publishing/ under the setting liputan6.api
 * (helper/APIUtils.baseUrl).
 */
@Module
public class PublishingModule {

    @Provides
    public PublishingService providePublishingService(OkClient client) {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://www.news-portal.example", "publishing"))
                .setClient(client)
                .build()
                .create(PublishingService.class);
    }
}
