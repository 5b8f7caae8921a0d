package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Written from its callers (controllers/BaseController, DaggerBaseController_ServiceFactory and its
 * PublishingModule_ProvidePublishingServiceFactory): the news API for the controllers, over the
 * graph's OkClient, with the signed-in user's token (AuthUtil) as the graph's PublishingRequestInterceptor
 * sends it. Its base URL is the stand-in's publishing/ under the setting liputan6.api (helper/APIUtils.baseUrl).
 */
@Module
public class PublishingModule {

    @Provides
    public PublishingService providePublishingService(OkClient client) {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://www.news-portal.example", "publishing"))
                .setClient(client)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The signed-in user's token, which the profile and password calls need.
                        request.addHeader("Accept", "application/json");
                        request.addHeader("X-API-Platform", "android");
                        String token = AuthUtil.getToken();
                        if (token != null) {
                            request.addHeader("Authorization", "Bearer " + token);
                        }
                    }
                })
                .build()
                .create(PublishingService.class);
    }
}
