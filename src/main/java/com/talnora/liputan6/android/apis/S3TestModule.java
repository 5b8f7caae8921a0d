package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Written from its callers (controllers/BaseController in test mode, DaggerBaseController_ServiceFactoryTest
 * and its S3TestModule_ProvideS3ServiceFactory): the file storage service.
 */
@Module
public class S3TestModule {

    @Provides
    public S3Service provideS3Service() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://s3.news-portal.example", "s3"))
                .build()
                .create(S3Service.class);
    }
}
